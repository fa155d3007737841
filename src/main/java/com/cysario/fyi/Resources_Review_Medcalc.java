/*
 * Runs a medication-calculation quiz. A dialog asks how many questions to ask, then a background
 * task loads question, answer and solution rows from the database into three index-aligned lists.
 * getNextInt draws a row index not yet used, shows its question and keeps the lowercased answer in
 * a hidden view. Each tap of the answer button runs answer(), which appends the spinner's unit
 * word to the typed number and compares the result with the stored answer or its "or"
 * alternatives. It then updates the on-screen counts and either draws the next question or shows
 * the final score.
 */
package com.cysario.fyi;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;

public class Resources_Review_Medcalc extends BaseActivity{
    TextView correct, wrong, question, problem, wrong_answer, hiddenanswer;
    int score, incorrect, tries;
    Spinner spinner;
    EditText answer_box;
    Button answer_button;
    String answer;
    Cursor c1;
    Random gen;
    /**
     * Row indices already shown; getNextInt adds to this list and wipeInts empties it so indices
     * can repeat.
     */
    private ArrayList<Integer> numbers;
    String[] theanswer, theQuestion;
    String finalAnswer, split0, split1, new0, new1;
    String finalQuestion, split2, split3, new3, new4, question2, thesolution;
    /**
     * Set to 1 when the largest option is chosen, telling onPostExecute to size the quiz from the
     * loaded row count instead of a fixed number.
     */
    int flag = 0;
    private int arrayWordCount = 0;
    int totalWordCount = 0;
    /**
     * One-based number of the question on screen; the quiz ends when it passes totalq.
     */
    int qnum = 1;
    ListView lv1;
    /**
     * All three lists are filled in the same cursor loop, so one index selects a question together
     * with its own answer and solution.
     */
    List<String> question_list = new ArrayList<String>();
    List<String> answer_list = new ArrayList<String>();
    List<String> solution_list = new ArrayList<String>();
    private Dialog Choice = null;
    int totalq = 0;
    private RadioGroup select;
    private String[] navMenuTitles;
    private TypedArray navMenuIcons;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resources_review_medcalc);

        navMenuTitles = getResources().getStringArray(R.array.nav_drawer_items);

        navMenuIcons = getResources()
                .obtainTypedArray(R.array.nav_drawer_icons);

        set(navMenuTitles, navMenuIcons);

        setupUI();

        // The dialog cannot be cancelled, so the quiz only starts through its submit button.
        Choice = new Dialog(this);
        Choice.setContentView(R.layout.dialog_review);
        Choice.setCancelable(false);
        Choice.setTitle("Review: Select # of questions");
        select = (RadioGroup) Choice.findViewById(R.id.select);
        Choice.setOnDismissListener(new DialogInterface.OnDismissListener() {
            public void onDismiss(DialogInterface dialog) {

            }
        });

        Button submit = (Button) Choice.findViewById(R.id.submit);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count is read when submit is pressed; the largest option leaves totalq to be
                // set later from the number of loaded rows.
                if(((RadioButton)Choice.findViewById(R.id.q10)).isChecked()){
                    totalq = 10;
                    flag = 0;
                }else if(((RadioButton)Choice.findViewById(R.id.q20)).isChecked()){
                    totalq = 20;
                    flag = 0;
                }
                else if(((RadioButton)Choice.findViewById(R.id.q35)).isChecked()){
                    totalq = 35;
                    flag = 0;
                }
                else if(((RadioButton)Choice.findViewById(R.id.q60)).isChecked()){
                    flag = 1;
                }

                Choice.dismiss();
                // Loading starts only after the choice, so totalq and flag are already set when
                // onPostExecute reads them.
                new getLists().execute();
            }
        });
        Choice.show();
    }

    public void setupUI(){

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        correct = (TextView)findViewById(R.id.correct);
        wrong = (TextView)findViewById(R.id.wrong);
        question = (TextView)findViewById(R.id.question);
        problem = (TextView)findViewById(R.id.problem);
        wrong_answer = (TextView)findViewById(R.id.wrong_answer);
        hiddenanswer = (TextView)findViewById(R.id.hiddenanswer);
        spinner = (Spinner)findViewById(R.id.spinner);
        answer_button = (Button)findViewById(R.id.answer_button);
        answer_box = (EditText)findViewById(R.id.answer_box);
        lv1 = (ListView)findViewById(R.id.lv1);
        answer_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                answer();
            }
        });

        // check() turns positions 0 to 3 of this list into "tablets", "capsules", "ml" and
        // "units", so the order of the medcalc array decides which unit word is appended.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.medcalc, R.layout.spinner);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(selectListener);

        answer_box.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clears the previous correction as soon as the user starts typing the next
                // answer.
                wrong_answer.setText("");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        numbers = new ArrayList<Integer>();
        gen = new Random();
    }

    /**
     * Picks a random row index not used yet and shows that question. With an empty table
     * arrayWordCount is 0 and nextInt throws. Once every index has been used, the used list is
     * wiped and questions repeat.
     */
    public void getNextInt(int array_wordcount) {
        // The first draw uses the field arrayWordCount, while the wipe check and the redraws use
        // the parameter; every call here passes the field, so both bounds are the same.
        int number = gen.nextInt(arrayWordCount);

        Log.d("MN", "Selected: " +number);
        //if number list is already empty, then iteration is fine.
        if(numbers.isEmpty())
        {
            numbers.add(number);
        }
        else
        {
            // Counts distinct used indices; with a 10-row table, once all 10 have appeared the
            // list is cleared and any index becomes available again.
            if(new HashSet<Integer>(numbers).size() >= array_wordcount)
            {
                wipeInts();
            }
            //this code checks if generated number is already in list or not.
            while(!isAvailable(number))
            {
                //if returned isAvailable value is false, that means number is already in list, so create a new number again until equals with 'true'
                number = gen.nextInt(array_wordcount);
            }
        }

        //add generated number into list so next time we can check it in our list to prevent duplicates.
        numbers.add(number);

        problem.setText("" +question_list.get(number));
        hiddenanswer.setText("" +answer_list.get(number));
        totalWordCount++;
        // The stored answer is lowercased, so the built guess must match in lowercase, e.g. "2
        // tablets" rather than "2 Tablets".
        String holder = hiddenanswer.getText().toString();
        String answer_lowercase = holder.toLowerCase();
        hiddenanswer.setText(""+answer_lowercase);
        // question2 keeps the unsplit question text for the correction message, because
        // splitQuestion may reformat what the problem view shows.
        question2 = question_list.get(number);
        thesolution = solution_list.get(number);
        splitQuestion();

        Log.v("GAME", "GETTING COUNTS: Selected: " + totalWordCount + "Total: "+arrayWordCount);

    }

    private boolean isAvailable(int num)
    {
        //iterate all list, if generated number is already present in list then compare condition will return false
        for(int i=0;i < numbers.size(); i++)
        {
            if(num == numbers.get(i))
            {
                return false;
            }
        }
        //generated number is not in list, so return true
        return true;
    }

    public void wipeInts(){
        numbers.clear();
    }

    public void reset(){
        answer_box.setText("");
    }

    //Determine if you're correct or not
    public void answer(){
        // No question is shown until the lists have loaded.
        if (arrayWordCount == 0) {
            return;
        }
        qnum++;
        // Counts are read back from the on-screen text, so those views must hold integers before
        // the first answer.
        score = Integer.parseInt(correct.getText().toString());
        incorrect = Integer.parseInt(wrong.getText().toString());
        String get = hiddenanswer.getText().toString();

        // check() must run before the comparison because it builds finalAnswer; splitanswer then
        // fills new0 and new1 from the current hidden answer.
        check();    //Check which option spinner is selected
        splitanswer();    //Split the answer
        Log.v("CYSARIO GUESS", "|"+finalAnswer+"|");
        Log.v("CYSARIO ANSWER", "|"+hiddenanswer.getText().toString()+"|");
        Log.v("CYSARIO NEW0", "|"+new0+"|");
        Log.v("CYSARIO NEW1", "|"+new1+"|");
        // For a stored answer "5 ml or 1 tsp", typing 5 with ml selected builds "5 ml", which
        // fails the full-string match but equals new0 and is counted correct.
        if (finalAnswer.equals(get) || finalAnswer.equals(""+new0) || finalAnswer.equals(""+new1)) {
            score++;
            correct.setText(score + "");
            question.setText(qnum + " of " +totalq);
            reset();

        }else{
            // The wrong count comes from tries, which starts at 0 and rises only here, not from
            // the number parsed out of the view.
            tries++;
            wrong.setText(tries +"");
            question.setText(qnum + " of " +totalq);
            reset();
            wrong_answer.setText("Correct answer was: "+hiddenanswer.getText().toString() +" for \n\n"+question2+"\n\nSolution:\n" +thesolution);
            // Hides the keyboard after a miss, leaving the correction text in view.
            InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(answer_box.getWindowToken(), 0);
        }
        // Graded first; the last answer ends the quiz without drawing another question.
        if (qnum == totalq+1) {
            problem.setText("");
            question.setText("Completed");
            status();
        } else {
            getNextInt(arrayWordCount);
        }
    }

    private void status(){
        double c,r;
        double percent;
        c = new Double(correct.getText().toString());
        // The percentage is correct answers over totalq, e.g. 7 out of 10 gives 70.0, shown as
        // "70.0%".
        r = c/totalq;
        percent = r * 100;
        // Hiding the button stops further calls to answer() once the quiz is over.
        answer_button.setVisibility(View.INVISIBLE);
        answer_box.setText("No more Questions");

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("CysaRio");
        builder.setCancelable(false);
        // The dialog cannot be cancelled, so Back is the only way out, and it closes the activity.
        builder.setPositiveButton("Back", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });

        builder.setMessage("You got " +correct.getText().toString() +" out of "+totalq +" correct: " + Double.toString(percent) + "%");
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    private AdapterView.OnItemSelectedListener selectListener = new AdapterView.OnItemSelectedListener(){
        public void onItemSelected(
                AdapterView<?> parent, View view, int pos, long id) {

        }
        public void onNothingSelected(AdapterView parent) {

        }
    };

    /**
     * Reads the quiz rows off the UI thread, then onPostExecute sets the question count and shows
     * the first question.
     */
    private class getLists extends AsyncTask<Void, Integer, Void> {
        ProgressDialog progress;

        protected void onPreExecute(){
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            try{
                Thread.sleep(300);
                DBAdapter db = new DBAdapter(Resources_Review_Medcalc.this);
                db.openDB();
                Cursor c = db.getMedCalc();
                // Rows are read in cursor order from the first row until the cursor passes the
                // last; columns 2, 3 and 4 hold question, answer and solution.
                c.moveToFirst();
                while(!c.isAfterLast()){
                    int ID = c.getInt(0);
                    String question = c.getString(2);
                    String answer = c.getString(3);
                    String solution = c.getString(4);
                    question_list.add(question);
                    answer_list.add(answer);
                    solution_list.add(solution);
                    Log.d("MNR", "List:" +question_list.size());
                    c.moveToNext();
                }//end while
                Log.v("MNR", "Closing DB");
                c.close();
                db.close();
            }catch (InterruptedException e){
                Log.d("MNR", "ERROR CAUGHT");
                e.printStackTrace();
            }
            return null;
        }

        protected void onProgressUpdate(Integer... progress) {
            this.progress.setProgress(progress[0]);
        }

        protected void onPostExecute(Void result)
        {
            //After the information is loaded, this will execute
            arrayWordCount = question_list.size();
            if(flag == 1){
                // For the largest option the quiz asks one fewer question than there are rows,
                // e.g. 40 rows give 39 questions.
                totalq = arrayWordCount -1;
            }
            Log.d("MN", "Size: " +arrayWordCount);
            // The first question is drawn only after the lists are filled, and the counter shows
            // "1 of totalq".
            getNextInt(arrayWordCount);
            question.setText(qnum + " of " +totalq);
        }
    }

    public void check(){
        String anstr = answer_box.getText().toString();
        int pos = spinner.getSelectedItemPosition();
        if (pos == 0) {
            // The guess becomes the typed text plus a space and the unit, e.g. 2 with position 2
            // gives "2 ml".
            finalAnswer = anstr + " tablets";

        } else if (pos == 1) {
            finalAnswer = anstr + " capsules";

        } else if (pos == 2) {
            finalAnswer = anstr + " ml";

        } else if (pos == 3) {
            finalAnswer = anstr + " units";
        }
    }
    /**
     * Splits on the word "or" only, not on "or" inside a word. Only the first two pieces are used.
     */
    public void splitanswer(){
        String anstr = hiddenanswer.getText().toString();
        // For example, "5 ml or 1 tsp" splits into "5 ml" and "1 tsp", and trim() strips any
        // spaces left at the ends.
        theanswer = anstr.split("\\s+or\\s+");
        if(theanswer.length > 1){
            trim();
            Log.v("CYSARIO ANSWER2", "|"+split0+"|");
            Log.v("CYSARIO ANSWER3", "|"+split1+"|");
        }else
        {
            // no alternative answers for this question
            new0 = null;
            new1 = null;
        }
    }

    public void trim(){
        // Reads only the first two pieces; callers reach this only when there are at least two.
        split0 = theanswer[0];
        split1 = theanswer[1];
        new0 = split0.trim();
        new1 = split1.trim();
        Log.v("CYSARIO", "trimming...");
    }

    public void splitQuestion(){
        // Question text containing the word "or" is shown as its first two pieces on separate
        // lines, and any later pieces are dropped.
        String anstr = problem.getText().toString();
        theQuestion = anstr.split("\\s+or\\s+");
        if(theQuestion.length > 1){
            trim2();
            String fix = new3 +"\n" +new4;
            problem.setText(fix);
            // finalQuestion holds the text exactly as displayed after any reformatting.
            finalQuestion = problem.getText().toString();
        }else
        {
            finalQuestion =problem.getText().toString();
        }
    }
    public void trim2(){
        // Called only when theQuestion has at least two pieces.
        split2 = theQuestion[0];
        split3 = theQuestion[1];
        new3 = split2.trim();
        new4 = split3.trim();
        Log.v("CYSARIO", "trimming...");
    }
}
