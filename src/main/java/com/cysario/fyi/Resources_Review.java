/*
 * Runs a term-review quiz. A dialog sets the number of questions, and a background task then loads
 * prompt and answer pairs from the database into two parallel lists. Each round shows a random
 * unused prompt and keeps its lowercased answer in a hidden view. answer() checks the typed text
 * against that answer, or against either of its ";"-separated forms, and updates the score or the
 * miss counter before drawing the next prompt. When the question counter passes totalq, a dialog
 * shows the percentage correct. No question is drawn until the lists have loaded, which
 * arrayWordCount guards.
 */
package com.cysario.fyi;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TableRow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;

public class Resources_Review extends BaseActivity{
	private Random gen;
	/**
	 * Indices already shown in the current cycle; isAvailable checks them, and wipeInts clears
	 * them once every index has been used.
	 */
	private ArrayList<Integer> numbers;
	/**
	 * Prompts are in list and their answers are in list2 at the same index; getLists fills both.
	 */
	List <String> list = new ArrayList<String>();
	List <String> list2 = new ArrayList<String>();
	private int score;
	private int tries;
	/**
	 * Stays 0 until onPostExecute runs, so answer() and tapping the prompt do nothing before
	 * loading ends.
	 */
	private int arrayWordCount = 0;
	private int totalWordCount = 0;
	private Button answer_button;
	private Button playagain_button;
	private RadioGroup select;
	private Dialog Choice = null;
	private EditText answerbox;
	Cursor c1;
	/**
	 * Questions per session, chosen in the dialog; it is negative when "all" is picked before the
	 * lists load.
	 */
	public static int totalq;
	TableRow recaptable;
	TextView	title;
	TextView	theword;
	TextView	hiddenAnswer;
	TextView 	scores;
	TextView	inarow;
	TextView	answer_status;
	TextView	wrong;
	TextView	taskstatus;
	TextView	incorrect_titles;
	TextView	inarow_titles;
	TextView	recap;
	String	question2;
	/**
	 * Starts at 1 after onCreate and is raised by each answer; with totalq 10, the tenth answer
	 * brings it to 11 and ends the quiz.
	 */
	int			qnum;
	String[] theanswer;
	String new0;
	String new1;
	String split0;
	String split1;
	private TypedArray navMenuIcons;

	private String[] navMenuTitles;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_resources_review);

		// load slide menu items
		navMenuTitles = getResources().getStringArray(R.array.nav_drawer_items);
		// nav drawer icons from resources
		navMenuIcons = getResources()
				.obtainTypedArray(R.array.nav_drawer_icons);

		set( navMenuTitles, navMenuIcons);


		setupUI();
		qnum++;
		answer_button.setEnabled(true);
		String cont= hiddenAnswer.getText().toString().toLowerCase();
		hiddenAnswer.setText(""+cont);

		totalq =10;

		Choice = new Dialog(this);
		Choice.setContentView(R.layout.dialog_review);
		Choice.setCancelable(false);
		Choice.setTitle("Review: Select # of questions");

		select = (RadioGroup)Choice.findViewById(R.id.select);

		Choice.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {

			}
		});

		Button submit = (Button)Choice.findViewById(R.id.submit);
		submit.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if( ((RadioButton)Choice.findViewById(R.id.q10)).isChecked() ){
					totalq =10; 
				}else if( ((RadioButton)Choice.findViewById(R.id.q20)).isChecked() ){
					totalq =20; 

				}else if( ((RadioButton)Choice.findViewById(R.id.q35)).isChecked() ){
					totalq =35; 
				}else if( ((RadioButton)Choice.findViewById(R.id.q60)).isChecked() ){
					// Loading only starts after submit, so arrayWordCount is still 0 here and this
					// gives -1; onPostExecute replaces a negative value with the list size minus
					// one.
					totalq =arrayWordCount-1; 
				}
				Choice.dismiss();
				// The load starts after the choice is made, so onPostExecute always sees the
				// chosen count.
				new getLists().execute();
			}
		});
		Choice.show();

	}

	public void setupUI(){

		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

		recaptable = (TableRow)findViewById(R.id.recaptable);
		recaptable.setVisibility(View.INVISIBLE);

		theword = (TextView)findViewById(R.id.theword);
		hiddenAnswer = (TextView)findViewById(R.id.hiddenAnswer);
		answer_button = (Button)findViewById(R.id.answer_button);
		answerbox = (EditText)findViewById(R.id.answerbox);
		scores = (TextView)findViewById(R.id.scores);
		inarow = (TextView)findViewById(R.id.inarow);
		taskstatus = (TextView)findViewById(R.id.taskstatus);
		answer_status =(TextView)findViewById(R.id.answer_status);
		wrong = (TextView)findViewById(R.id.wrong);
		playagain_button = (Button)findViewById(R.id.playagain_button);
		inarow_titles = (TextView)findViewById(R.id.inarow_titles);
		incorrect_titles= (TextView)findViewById(R.id.incorrect_titles);

		inarow_titles.setText("Wrong:");
		inarow.setText("0");
		incorrect_titles.setText("");
		wrong.setText("");
		answer_button.setEnabled(false);

		taskstatus.setText(""+Resources_Main.task);

		answerbox.addTextChangedListener(new TextWatcher() {

			public void afterTextChanged(Editable s) {
			}
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			// Typing clears the feedback from the previous miss.
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				answer_status.setText("");
				incorrect_titles.setVisibility(View.INVISIBLE);
				wrong.setVisibility(View.INVISIBLE);
			}
		});

		numbers = new ArrayList<Integer>();
		gen = new Random();

		answer_button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				answer();

			}} 
				);

		playagain_button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Restarts by launching a fresh instance, which reopens the count dialog with
				// every field reset.
				finish();
				Intent	in = new Intent(Resources_Review.this, Resources_Review.class);
				startActivity(in);
			}} 
				);

		theword.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Nothing to skip to until the lists have loaded.
				if (arrayWordCount > 0) {
					// Skips to another random prompt without scoring or advancing qnum.
					getNextInt(arrayWordCount);   
				}
			}} 
				);



	}

	public void getNextInt(int count){
		// Generate random numbers until you generate a new one.  Add this new one to the 
		// used positions.  Then get the question and "hidden" answer. 
		int num = gen.nextInt(arrayWordCount);
		if(numbers.isEmpty()){
			numbers.add(num);   
		}else{
			// Once every index has been used, start over rather than search forever.
			if (new HashSet<Integer>(numbers).size() >= count) {
				wipeInts();
			}
			while (!isAvailable(num)) {
				num = gen.nextInt(count);
			}
		}
		numbers.add(num);
		// The same index reads both lists, so prompt and answer stay paired.
		theword.setText(""+list.get(num));
		hiddenAnswer.setText(""+list2.get(num));
		totalWordCount++;
		// Lowercased because answer() lowercases the typed text before comparing.
		String cont= hiddenAnswer.getText().toString().toLowerCase();
		hiddenAnswer.setText(""+cont);

		question2 = list.get(num);
		Log.v("GAME", "GETTING COUNTS: "+"Selected: " + totalWordCount +"Total: "+ arrayWordCount);
	}

	private boolean isAvailable(int num) {
		for (int i = 0; i < numbers.size(); i++) {
			if(num == numbers.get(i)){
				return false;
			}
		}
		return true;
	}

	public void wipeInts(){
		numbers.clear();
	}

	public void reset() {
		answerbox.setText("");

	}

	public void answer(){
		// No question is shown until the lists have loaded.
		if (arrayWordCount == 0) {
			return;
		}

		String theanswerer = answerbox.getText().toString().toLowerCase();
		String thehidden = hiddenAnswer.getText().toString();

		// The score is read back from its view, so that text must stay a plain integer.
		score = Integer.parseInt(scores.getText().toString());
		Integer.parseInt(inarow.getText().toString());

		splitanswer();


		// contains() accepts extra words around an answer; for hidden "a; b", typing "the b thing"
		// matches through new1.
		if (theanswerer.contains(thehidden)|| (new0 != null && theanswerer.contains(new0)) || (new1 != null && theanswerer.contains(new1))){
			recaptable.setVisibility(View.INVISIBLE);
			score++;
			scores.setText(""+score);
			reset();
			getNextInt(arrayWordCount);
			qnum++;

		}else{
			// Running count of misses, shown under the "Wrong:" label.
			tries++;
			inarow.setText(""+tries);
			reset();
			recaptable.setVisibility(View.VISIBLE);
			// question2 and hiddenAnswer still hold the missed term here, because getNextInt below
			// replaces them.
			incorrect_titles.setText("Term: "+question2);
			wrong.setText("Answer: "+hiddenAnswer.getText().toString());
			incorrect_titles.setVisibility(View.VISIBLE);
			wrong.setVisibility(View.VISIBLE);
			getNextInt(arrayWordCount);
			qnum++;
		}

		// Checked after the next prompt is drawn, so that prompt is blanked when the quiz ends.
		if(qnum == totalq+1){
			theword.setText("");
			status();
		}
	}
	private void status(){
		double finalscore = new Double(scores.getText().toString());
		double qtotal = totalq;
		// For example, 7 correct out of 10 gives 0.7, shown as 70.0%.
		double total = finalscore/qtotal;
		double last = total *100;

		answer_button.setVisibility(View.INVISIBLE);
		AlertDialog.Builder popup = new AlertDialog.Builder(Resources_Review.this);

		popup.setTitle("CysaRio");	
		popup.setCancelable(false);

		popup.setPositiveButton("Back", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog,
					int which) {
				finish();
			}
		});
		popup.setMessage("You got "+Double.toString(last)+"%");
		popup.create().show();
	}

	/**
	 * A hidden answer with ";" holds two accepted forms. Only the first two parts are used;
	 * without ";" new0/new1 are null.
	 */
	public void splitanswer(){
		String getanswer = hiddenAnswer.getText().toString();
		if(getanswer.contains(";")){
			theanswer = getanswer.split(";");
			trim();
			Log.v("CYSARIO ANSWER2", "|"+new0+"|");
			Log.v("CYSARIO ANSWER3", "|"+new1+"|");
		}else{
			new0 = null;
			new1 = null;
		}
	}

	public void trim(){
		split0 =  theanswer[0];
		split1 =  theanswer[1];
		new0 = split0.trim();
		new1 = split1.trim();
		Log.v("CYSARIO","trimming...");
	}


	/**
	 * Reads rows on a worker thread; onPostExecute then runs on the UI thread to set the count and
	 * show the first prompt.
	 */
	private class getLists extends AsyncTask<Void, Integer, Void>{
		ProgressDialog progress;

		@Override
		protected void onPreExecute() {

			super.onPreExecute();
		}

		@Override
		protected Void doInBackground(Void... params) {
			try{									
				Thread.sleep(300);
				DBAdapter adapter = new DBAdapter(Resources_Review.this);
				adapter.openDB();
				Cursor cursor = null;
				// Resources_Main.review picks the source: abbreviations_def prompts with column 1
				// and answers with column 2, abbreviations swaps the two, and terminology prompts
				// with column 3 and answers with column 2.
				if(Resources_Main.review == "abbreviations_def"){
					cursor = adapter.getAbbreviations();
				} else if (Resources_Main.review == "abbreviations"){
					cursor = adapter.getAbbreviations();
				} else if (Resources_Main.review == "terminology"){
					cursor = adapter.getTerminology();
				}
				if(Resources_Main.review == "abbreviations_def"){
					for(cursor.moveToFirst(); cursor.isAfterLast()==false; cursor.moveToNext()){		  
						cursor.getInt(0);
						String index1 = cursor.getString(1);
						String index2 = cursor.getString(2);
						list.add( index1);
						list2.add(index2);
						Log.d("MNR", "List:"+ list.size());
					}
				} else if (Resources_Main.review == "abbreviations"){
					for(cursor.moveToFirst(); cursor.isAfterLast()==false; cursor.moveToNext()){		  
						cursor.getInt(0);
						String index1 = cursor.getString(1);
						String index2 = cursor.getString(2);
						list2.add( index1);
						list.add(index2);
						Log.d("MNR", "List:"+ list.size());
					}
				} else if (Resources_Main.review == "terminology"){
					for(cursor.moveToFirst(); cursor.isAfterLast()==false; cursor.moveToNext()){		  
						cursor.getInt(0);
						String index2 = cursor.getString(2);
						String index3 = cursor.getString(3);
						list2.add( index2);
						list.add(index3);
						Log.d("MNR", "List:"+ list.size());
					}
				}

				Log.v("MNR", "Closing DB");
				// Both are closed after every row has been copied into the lists.
				cursor.close();
				adapter.close();

			}catch(InterruptedException e) {
				Log.d("MNR", "ERROR CAUGHT");
				e.printStackTrace();
			}	
			return null;
		}
		protected void onProgressUpdate(Integer... progresses) {
			progress.setProgress(progresses[0]);
		}

		@Override
		protected void onPostExecute(Void result) {	
			Log.v("MNR", "Picking Random Quote");

			// Setting this enables answering and skipping.
			arrayWordCount = list.size();
			// "All questions" was chosen before the list was loaded
			if (totalq < 0) {
				totalq = arrayWordCount - 1;
			}
			getNextInt(arrayWordCount);
		}

	}
}
