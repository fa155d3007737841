/*
 * Computes a weight-based medication dose on an Android screen and lets the user show the result
 * in other mass units. onCreate builds the navigation drawer through the base class and then calls
 * setupUI, which binds the views, disables the optional frequency, strength and per fields with
 * the text n/a, and attaches the spinner and button listeners. The Calculate button runs getit,
 * which picks the unit label, and then checkforblank, which shows an error dialog for blank or
 * unparsable input and otherwise runs calculate. calculate turns spinner positions into factors
 * through the get helpers, writes the Per Dose text and stores the value in originalresult and
 * copiedresult. The answer spinner's listener reads both the answer text and copiedresult, so
 * conversions always start from the last calculated or converted value.
 */
package com.cysario.fyi;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * The listeners read spinner positions from these fields rather than from their callback
 * arguments, so each one sees the current selection of every spinner.
 */
public class Calc_Dosing_Weight extends BaseActivity {

	//slide menu items
	private String[] navMenuTitles;
	private TypedArray navMenuIcons;

	/**
	 * onActivityResult re-enables the inputs only for this request code together with RESULT_OK.
	 */
	static final int PICK_REQUEST = 1337;
	private Button calculate;
	private RadioGroup radioForm;
	private RadioButton radioTabCap;
	private RadioButton radioLiquid;
	/**
	 * All five inputs are read as text and parsed in calculate; while an optional field is
	 * disabled it holds the text n/a.
	 */
	EditText dose, frequency, weight, strength, per;
	/**
	 * Disabled until Calculate is first pressed or a successful PICK_REQUEST result arrives.
	 */
	Spinner answerspin;


	TextView answer;
	TextView quant;
	Spinner dosespin;
	Spinner weightspin;
	Spinner frequencyspin;
	Spinner perspin;
	Spinner strengthspin;

	int firstresult; //actual result
	/**
	 * After each mass conversion, copiedresult is replaced by the parsed formatted value, so
	 * chained conversions start from the rounded number; originalresult keeps the raw calculate
	 * value for the units choice.
	 */
	double copiedresult, originalresult; //copied result - used for additional calculation. e.g (units to mL, units to mcg, etc)
	int num;

	public Calc_Dosing_Weight() {
		super();
	}

	/**
	 * Up to seven fraction digits with no trailing zeros, e.g. 15 mcg in grams formats as
	 * 0.000015. The '.' separator of Locale.US lets Double.parseDouble read the text back.
	 */
	DecimalFormat numberformat = new DecimalFormat("#.#######", DecimalFormatSymbols.getInstance(Locale.US)); //number format for converted results
	private Handler handler = new Handler();
	Dialog dialog;
	/**
	 * Menu.NONE is 0, so the single help item has id 0; as a final int set from a constant it is a
	 * constant variable and can serve as a case label in onOptionsItemSelected.
	 */
	private final int menu_about_dosing = Menu.NONE;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_calc_dosing_weight);

		//get item list and title list to create navigation drawer
		navMenuTitles = getResources().getStringArray(R.array.nav_drawer_items);

		//We get an TypedArray object that will consist of the drawer icon images
		navMenuIcons = getResources().obtainTypedArray(R.array.nav_drawer_icons);

		//base class set method
		set(navMenuTitles, navMenuIcons);

		// Runs after setContentView, because its findViewById calls need the inflated layout.
		setupUI();
	}

	/**
	 * Re-enables every input and the answer spinner, including the optional fields setupUI
	 * disabled, without changing any field's text.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// Check which request we're responding to
		if (requestCode == PICK_REQUEST) {
			// Make sure the request was successful
			if (resultCode == RESULT_OK) {
		          	calculate.setEnabled(true);
					answer.setEnabled(true);
					quant.setEnabled(true);
	
	
					radioForm.setEnabled(true);
					radioTabCap.setEnabled(true);
					radioLiquid.setEnabled(true);
	
					dose.setEnabled(true);
					weight.setEnabled(true);
					frequency.setEnabled(true);
					strength.setEnabled(true);
					per.setEnabled(true);
	
					dosespin.setEnabled(true);
					weightspin.setEnabled(true);
					frequencyspin.setEnabled(true);
					strengthspin.setEnabled(true);
					perspin.setEnabled(true);

					answerspin.setEnabled(true);
		        }
		}
	}
	
	/**
	 * Sets the starting state, with frequency, strength and per disabled and showing n/a and the
	 * answer spinner locked, then connects each spinner to its adapter and listener.
	 */
	public void setupUI() {

		calculate = (Button) findViewById(R.id.calculate);
		quant = (TextView) findViewById(R.id.quant);
		answer = (TextView) findViewById(R.id.answer);

		weightspin = (Spinner) findViewById(R.id.weightspin);
		dosespin = (Spinner) findViewById(R.id.dosespin);
		frequencyspin = (Spinner) findViewById(R.id.frequencyspin);
		strengthspin = (Spinner) findViewById(R.id.strengthspin);
		perspin = (Spinner) findViewById(R.id.perspin);

		dose = (EditText) findViewById(R.id.dose);
		weight = (EditText) findViewById(R.id.weight);
		frequency = (EditText) findViewById(R.id.frequency);
		strength = (EditText) findViewById(R.id.strength);
		per = (EditText) findViewById(R.id.per);

		radioForm = (RadioGroup) findViewById(R.id.radioForm);
		radioTabCap = (RadioButton) findViewById(R.id.radioTabCap);
		radioLiquid = (RadioButton) findViewById(R.id.radioLiquid);

		answerspin = (Spinner) findViewById(R.id.answerspin);

		//disable optional fields at start
		frequency.setEnabled(false);
		frequencyspin.setEnabled(false);
		// The n/a text is not empty, so checkforblank lets these fields through; calculate skips
		// strength and per while the tablet/capsule radio is checked, and skips frequency while
		// its field is disabled.
		frequency.setText("n/a");

		strength.setEnabled(false);
		strengthspin.setEnabled(false);
		strength.setText("n/a");

		per.setEnabled(false);
		perspin.setEnabled(false);
		per.setText("n/a");

		answerspin.setEnabled(false);

		//dosing spinner for dosage in mg/kg or mcg/kg
		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.dosespin, R.layout.spinner);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		dosespin.setAdapter(adapter);
		// selectListener2 toggles the frequency field and the strength unit whenever the dose unit
		// changes.
		dosespin.setOnItemSelectedListener(selectListener2);

		//dosing spinner for disabling options based on form type
		ArrayAdapter<CharSequence> adapter1 = ArrayAdapter.createFromResource(this, R.array.test, R.layout.spinner);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		// strengthspin gets setAdapter and setOnItemSelectedListener again below, with adapter4
		// and selectListener3, and those calls replace this adapter and listener.
		strengthspin.setAdapter(adapter1);
		strengthspin.setOnItemSelectedListener(selectListener2);

		//spinner weight
		ArrayAdapter<CharSequence> adapter2 = ArrayAdapter.createFromResource(this, R.array.weightspin, R.layout.spinner);
		adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		weightspin.setAdapter(adapter2);
		weightspin.setOnItemSelectedListener(selectListener);

		//spinner frequency
		ArrayAdapter<CharSequence> adapter3 = ArrayAdapter.createFromResource(this, R.array.frequencyspin, R.layout.spinner);
		adapter3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		frequencyspin.setAdapter(adapter3);
		frequencyspin.setOnItemSelectedListener(selectListener);

		ArrayAdapter<CharSequence> adapter4 = ArrayAdapter.createFromResource(this, R.array.strengthspin, R.layout.spinner);
		adapter4.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		strengthspin.setAdapter(adapter4);
		// selectListener3 warns when strength position 3 is picked for a liquid whose dose is not
		// a units position.
		strengthspin.setOnItemSelectedListener(selectListener3);

		//spinner per
		ArrayAdapter<CharSequence> adapter5 = ArrayAdapter.createFromResource(this, R.array.perspin, R.layout.spinner);
		adapter5.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		perspin.setAdapter(adapter5);
		perspin.setOnItemSelectedListener(selectListener);

		//answer spinner when calculation is done
		ArrayAdapter<CharSequence> adapter6 = ArrayAdapter.createFromResource(this, R.array.dosing_answers, R.layout.spinner);
		adapter6.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		answerspin.setAdapter(adapter6);
		// answerListener rewrites the shown result when another unit is picked; position 0 matches
		// none of its branches and changes nothing.
		answerspin.setOnItemSelectedListener(answerListener);

		calculate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// getit runs the whole label, check and calculate chain; the answer spinner is
				// enabled afterwards even when the check fails and an error dialog appears.
				getit();
				answerspin.setEnabled(true);

			}
		});

		radioTabCap.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (radioTabCap.isChecked()){

					// While this radio is checked, calculate ignores these fields and uses 1 for
					// both strength and per.
					strength.setText("n/a");
					per.setText("n/a");
					strength.setEnabled(false);
					per.setEnabled(false);
					strengthspin.setEnabled(false);
					perspin.setEnabled(false);
				}


			}
		});

		radioLiquid.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (radioLiquid.isChecked()){

					strength.setText("");
					per.setText("");
					strength.setEnabled(true);
					per.setEnabled(true);
					strengthspin.setEnabled(true);
					perspin.setEnabled(true);

					// Puts the dose unit back at position 0, a per-dose position with factor 1 in
					// getDosage.
					dosespin.setSelection(0);
				}


			}
		});

	}

	//create options menu
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add(0, menu_about_dosing, Menu.NONE, "How to Calculate");
		return true;
	}

	//handle actions for options menu item
	public boolean onOptionsItemSelected(MenuItem item) {
		// Any id other than the help item returns false, meaning the item is not handled here.
		switch(item.getItemId()) {
		case menu_about_dosing: 
			menu_dialog();
			return true;

		}
		return false;
	}

	//creating our onitemselected listener
	private OnItemSelectedListener selectListener = new OnItemSelectedListener() {
		//first defining the onItemSelected method
		public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {	       	
		}

		@Override
		public void onNothingSelected(AdapterView<?> arg0) {
		}
	};

	/**
	 * Keeps the form consistent with the dose unit. Odd positions (1, 3, 5, 7) are per-hour and
	 * need a frequency, while even positions are per-dose and get n/a. For a liquid, the units
	 * positions 6 and 7 force strength to position 3 and lock it, and moving to another dose
	 * position while strength is 3 returns it to 0 and unlocks it.
	 */
	private OnItemSelectedListener selectListener2 = new OnItemSelectedListener() {

		@Override
		public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
				long arg3) {
			int DoseSpinID = dosespin.getSelectedItemPosition();
			
			int StrengthSpinID = strengthspin.getSelectedItemPosition();
		
			//if dose spinner is a per-hour rate
			if ((DoseSpinID ==1) | (DoseSpinID ==3) | (DoseSpinID ==5) | (DoseSpinID ==7)){
				
				// Clearing n/a leaves the field empty, so checkforblank will demand a number
				// before calculating.
				frequency.setEnabled(true);
				frequency.setText("");
				frequencyspin.setEnabled(true);
				
			}else if ((DoseSpinID ==0) | (DoseSpinID ==2) | (DoseSpinID ==4) | (DoseSpinID ==6)){
				frequency.setEnabled(false);
				frequency.setText("n/a");
				frequencyspin.setEnabled(false);
			}
			
		
		
			// Example: a liquid with dose position 7 and strength at 0 selects strength 3 and
			// disables the spinner, so it cannot change while units are chosen.
			if (((DoseSpinID ==7) | (DoseSpinID==6)) & (StrengthSpinID != 3) & (radioLiquid.isChecked())){
				strengthspin.setSelection(3);
				strengthspin.setEnabled(false);
				
			}else if (((DoseSpinID !=7) & (DoseSpinID !=6)&(StrengthSpinID == 3) & (radioLiquid.isChecked()))){
				strengthspin.setSelection(0);
				strengthspin.setEnabled(true);
			}
		


		}

		// Clears and disables the frequency text but, unlike the even-position branch, leaves
		// frequencyspin's enabled state as it was.
		@Override
		public void onNothingSelected(AdapterView<?> arg0) {
			//make it start off with n/a even though it starts off visible
			frequency.setEnabled(false);
			frequency.setText("n/a");
		}
	};

	/**
	 * Only strengthspin uses this listener. It shows dialog_err when a liquid's strength is set to
	 * position 3 while the dose position is neither 6 nor 7.
	 */
	private OnItemSelectedListener selectListener3 = new OnItemSelectedListener() {

		@Override
		public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
				long arg3) {
			int DoseSpinID = dosespin.getSelectedItemPosition();
			int StrengthSpinID = strengthspin.getSelectedItemPosition();
			
			if (((DoseSpinID !=7) & (DoseSpinID !=6))&(StrengthSpinID == 3) & (radioLiquid.isChecked())){
				dialog_err();
			}
		}

		@Override
		public void onNothingSelected(AdapterView<?> arg0) {

		}

	}; 

	/**
	 * Picks a branch from the unit word in the answer text and the spinner position (1 mcg, 2 mg,
	 * 3 gm, 4 units, per the branch comments). Mass changes scale copiedresult by powers of 1000,
	 * show it with numberformat and store the formatted value back. mcg is tested first, and the
	 * mg and gm labels do not contain mcg. A result labelled mL or units matches no branch and is
	 * left unchanged.
	 */
	private OnItemSelectedListener answerListener = new OnItemSelectedListener() {

		@Override
		public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
				long arg3) {
			int answerspinID = answerspin.getSelectedItemPosition();
			double result = 0;

			
			// Choosing the same unit only logs and leaves the text as it is.
			if ((answer.getText().toString().contains("mcg")) && (answerspinID ==1)){
				//if from mcg to mcg
				Log.d("MN", "test result: "+ firstresult);
			}else if ((answer.getText().toString().contains("mcg")) && (answerspinID ==2)){
				//if from mcg to mg
					Log.d("MN", "test result: "+ copiedresult);
					// Example: 40000 mcg at position 2 gives 40000/1000 = 40, shown as Per Dose:
					// 40 mg.
					result = copiedresult/1000;
					answer.setText("Per Dose: " + numberformat.format(result) + " mg");
					Log.d("MN", "checking result: " + numberformat.format(result));
					
					copiedresult = Double.parseDouble(numberformat.format(result));
			}else if ((answer.getText().toString().contains("mcg")) && (answerspinID ==3)){
				//if from mcg to gm
				result = copiedresult/1000000;
				answer.setText("Per Dose: " + numberformat.format(result) + " gm");
				
				// Example: 15 mcg becomes 0.000015 gm, while 0.04 mcg formats to seven digits as
				// 0, so copiedresult would then be 0.
				copiedresult = Double.parseDouble(numberformat.format(result));
			}else if ((answer.getText().toString().contains("mcg")) && (answerspinID ==4)){
				// if from mcg to units
				answer.setText("Per Dose: " + originalresult + " units");
			}else if ((answer.getText().toString().contains("mg")) && (answerspinID ==1)){
			//if from mg to mcg

				Log.d("MN", "Changing MG TO MCG");
				// Example: 40 mg at position 1 gives 40*1000 = 40000, shown as Per Dose: 40000
				// mcg.
				result = copiedresult*1000;
			
				Log.d("MN", "new result: " + result);
				answer.setText("Per Dose: " + numberformat.format(result) + " mcg");
				copiedresult = Double.parseDouble(numberformat.format(result));
			
			}else if (answer.getText().toString().contains("mg") && (answerspinID ==2)){
			//if from mg to mg
			}else if ((answer.getText().toString().contains("mg")) && (answerspinID ==3)){
			//if from mg to grams
				result = copiedresult/1000;

				answer.setText("Per Dose: " + numberformat.format(result) + " gm");
				copiedresult = Double.parseDouble(numberformat.format(result));
			
			}else if (answer.getText().toString().contains("mg") && (answerspinID ==4)){
			// if from mg to units
				answer.setText("Per Dose: " + originalresult + " units");
			}else if (answer.getText().toString().contains("gm") && (answerspinID ==1)){
			//if from gm to mcg
				Log.d("MN", "Changing G TO MCG");

				// Example: 0.04 gm gives 0.04*1000000 = 40000 mcg; any tiny double error in the
				// product is hidden by numberformat's seven fraction digits.
				result = copiedresult*1000000;

				Log.d("MN", "Copiedreuslt: "+copiedresult);
				Log.d("MN", "new result: " + result);
				answer.setText("Per Dose: " + numberformat.format(result) + " mcg");

				copiedresult = Double.parseDouble(numberformat.format(result));

			}else if (answer.getText().toString().contains("gm") && (answerspinID ==2)){
			//if from gm to mg
				result = copiedresult*1000;

				answer.setText("Per Dose: " + numberformat.format(result) + " mg");

				copiedresult = Double.parseDouble(numberformat.format(result));
			
			}else if (answer.getText().toString().contains("gm") && (answerspinID ==3)){
			//if from gm to g
			}else if (answer.getText().toString().contains("gm") && (answerspinID ==4)){
			// if from gm to units
				answer.setText("Per Dose: " + originalresult + " units");
			}

		}

		@Override
		public void onNothingSelected(AdapterView<?> arg0) {

		}

	};	    

	// set the unit label of the answer from the form and spinners
	private void getit() {

		
		// Chooses the answer's unit label. A liquid with per position 0 or 1 is labelled mL;
		// otherwise the dose position decides: 0 or 1 mcg, 2 or 3 mg, 4 or 5 gm, 6 or 7 units.
		// When no branch matches, quant keeps its earlier text.
		int PerSpinID = perspin.getSelectedItemPosition();
		int DoseSpinID = dosespin.getSelectedItemPosition();
		
		if ((radioLiquid.isChecked() & (PerSpinID == 0))){
			quant.setText(" mL");

		}else if ((PerSpinID == 1 & radioLiquid.isChecked())){
			quant.setText(" mL");
			
		}else if ((radioTabCap.isChecked() & (DoseSpinID == 0)) | (DoseSpinID == 1)){
			quant.setText(" mcg");

		}else if ((radioTabCap.isChecked() & (DoseSpinID == 2)) | (DoseSpinID == 3)){
			quant.setText(" mg");

		}else if ((radioTabCap.isChecked() & (DoseSpinID == 4)) | (DoseSpinID == 5)){
			quant.setText(" gm");

		}else if ((radioTabCap.isChecked() & (DoseSpinID == 6)) | (DoseSpinID == 7)){
			quant.setText(" units");
		}

		// The label has to be set first, because calculate appends quant's text to the answer.
		checkforblank();
	}

	/**
	 * When a field is blank or a number will not parse, dialog_err2 appears and the result fields
	 * keep their earlier values, since parsing happens before anything is stored.
	 */
	private void checkforblank(){
		

		Log.d("MN", "Checking for bad values");
		// Fields showing n/a are not empty and pass; any blank field shows dialog_err2 and skips
		// calculate.
		if (weight.getText().toString().equals("") || dose.getText().toString().equals("") || strength.getText().toString().equals("") 
				|| per.getText().toString().equals("") || frequency.getText().toString().equals("")){

			Log.d("MN", "Bad Values found");
			dialog_err2();

		}else {

			Log.d("MN", "All is good. Continue");
			// new Double throws NumberFormatException for text such as n/a or a stray letter, and
			// catching it here turns that into dialog_err2 instead of a crash.
			try {
				calculate();
			} catch (NumberFormatException e) {
				dialog_err2();
			}
		}
	}

	/**
	 * Reads every field and spinner position, turns positions into factors with getDosage,
	 * getWeight, getStrength, getPer and getFrequency, and applies one of four formulas chosen by
	 * the form radio and by whether the dose position is odd (per hour). The answer shows the raw
	 * double followed by quant's text.
	 */
	private void calculate(){

		int DoseSpinID = dosespin.getSelectedItemPosition();
		int WeightSpinID = weightspin.getSelectedItemPosition();
		int FrequencySpinID = frequencyspin.getSelectedItemPosition();	    	
		int StrengthSpinID = strengthspin.getSelectedItemPosition();
		int PerSpinID = perspin.getSelectedItemPosition();

		// Defaults of 1 leave strength, per and frequency neutral in the formulas when they are
		// not read.
		double SampleWeight = 0.0;
		double SampleQam = 0.0;
		double SampleStrength = 1;
		double SamplePer = 1;
		double SampleFrequency = 1;
		double result = 0.0;

		// The empty-text branches here cannot run through checkforblank, which stops on any blank
		// field before calling calculate.
		if (!(weight.getText().toString().equals("")))
		{
			SampleWeight = (new Double((weight.getText().toString())));
		}else {
			SampleWeight = 0;
		}

		if (!(dose.getText().toString().equals(""))){
			SampleQam = (new Double( (dose.getText().toString())));

		}else {
			SampleQam = 0;
		}

		// Strength and per are parsed unless the tablet/capsule radio is checked; with it checked
		// they stay 1.
		if (!(radioTabCap.isChecked())){
			if (!(strength.getText().toString().equals("")))
			{
				SampleStrength = (new Double((strength.getText().toString())));
			}else {
				SampleStrength = 1;
			}

			if (!(per.getText().toString().equals("")))
			{
				SamplePer = (new Double((per.getText().toString())));
			}else {
				SamplePer = 1;
			}
		}else {
			SampleStrength = 1;
			SamplePer = 1;
		}

		// Frequency is parsed only while its field is enabled, which selectListener2 does for odd
		// dose positions; otherwise it stays 1.
		if ((frequency.isEnabled()) & !(frequency.getText().toString().equals("") ))
		{
			SampleFrequency = (new Double((frequency.getText().toString())));
		}else {
			SampleFrequency = 1;
		}

		// The inner expression is false only for odd positions, so this branch covers the per-dose
		// positions 0, 2, 4 and 6. Tablets skip getDosage and stay in the dose's own unit: 8
		// mcg/kg for 10 kg at weight position 0 gives 8*10/1 = 80.0.
		if (radioTabCap.isChecked() & (((!(DoseSpinID == 0)) && !((DoseSpinID % 2) == 0)) == false)){

			result = ((SampleQam*(SampleWeight/(getWeight(WeightSpinID))))); 
			answer.setText("Per Dose: " + result + quant.getText().toString());

			//per-hour dosing
		}else if ((radioTabCap.isChecked() & (((!(DoseSpinID == 0)) && !((DoseSpinID % 2) == 0)) == true))){

			// Example: 2 per kg per hour, 10 kg, frequency 6 at position 0 gives 20/(24/6) = 20/4
			// = 5.0.
			result = (((SampleQam*(SampleWeight/(getWeight(WeightSpinID))))))/
					(getFrequency(FrequencySpinID)/SampleFrequency); 
			answer.setText("Per Dose: " + result + quant.getText().toString());

		}else if (!(radioTabCap.isChecked()) && (((!(DoseSpinID == 0)) && !((DoseSpinID % 2) == 0)) == false)) {

			// Liquid dose, evaluated left to right: (qty * dosage factor * weight / weight
			// divisor) / strength * per / strength factor * per factor. Example: 10 kg, 8 mg/kg
			// (factor 1000), 2 per 1 with strength index 1 (factor 1000) and per index 0 (factor
			// 1) gives 8*1000*10/2*1/1000*1 = 40, matching the help dialog.
			result = (((SampleQam*getDosage(DoseSpinID)*(SampleWeight/(getWeight(WeightSpinID)))))/
					SampleStrength*SamplePer)/
					getStrength(StrengthSpinID)*
							getPer(PerSpinID);

			answer.setText("Per Dose: " + result + quant.getText().toString());


		}else if (!(radioTabCap.isChecked())){

			// The liquid per-dose formula, then divided by getFrequency over the entered
			// frequency; the 40 example with frequency 6 at position 0 gives 40/(24/6) = 10.
			result = (((SampleQam*getDosage(DoseSpinID)*(SampleWeight/(getWeight(WeightSpinID)))))/ 
					SampleStrength*SamplePer)/getStrength(StrengthSpinID)*
							getPer(PerSpinID)/
							(getFrequency(FrequencySpinID)/
									SampleFrequency);

			answer.setText("Per Dose: " + result + quant.getText().toString());
		} 


		Log.d("MN", "Clicked Answer and got: " + result);
		// The answer spinner converts from these values, not from the displayed result.
		originalresult = result;
		copiedresult = result; 	

	}


	/**
	 * Builds the help dialog from the dialog_2 layout and keeps it in the dialog field so the Done
	 * listener can dismiss it; setCancelable(false) leaves Done as the way to close it.
	 */
	public void menu_dialog(){  
		dialog = new Dialog(this);

		// remove the title bar
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

		dialog.setContentView(R.layout.dialog_2);
		dialog.setCancelable(false);

		TextView header = (TextView) dialog.findViewById(R.id.dialog_header);
		header.setText("More Info");
		TextView body = (TextView) dialog.findViewById(R.id.dialog_text);
		body.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
		body.setText(" 1) Eq: Dose = Weight * Dosage\n" +
				" 2) Eq: With Liquids: (Weight * Dosage / Strength) * per mL\n" +
				" 3) Ex: Patient weighs 10kg and needs 8 mg/kg once a day. On hand is 2mg/mL\n" +
				" 4) Eq: ((10kg * 8mg/kg)/2mg)*1mL = 40mL per dose\n");

		Button dialogButton = (Button) dialog.findViewById(R.id.dialog_button);
		Button dialogButton2 = (Button) dialog.findViewById(R.id.dialog_button2);
		dialogButton.setText("Done");
		dialogButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		dialog.show();
	}

	/**
	 * Display dialog to user
	 */
	public void dialog_err(){  
		// Replaces whatever the shared dialog field held before; the Done listener dismisses the
		// dialog in the field at the time of the click.
		dialog = new Dialog(this);

		// remove the title bar
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

		dialog.setContentView(R.layout.dialog_2);
		dialog.setCancelable(false);

		TextView header = (TextView) dialog.findViewById(R.id.dialog_header);
		header.setText("Error!");
		TextView body = (TextView) dialog.findViewById(R.id.dialog_text);
		body.setText("Please set the dosage to Units before continuing.");
	
		Button dialogButton = (Button) dialog.findViewById(R.id.dialog_button);
		Button dialogButton2 = (Button) dialog.findViewById(R.id.dialog_button2);
		dialogButton.setText("Done");
		dialogButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		dialog.show();
		
		DisplayMetrics dm = new DisplayMetrics();
		WindowManager manager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		manager.getDefaultDisplay().getMetrics(dm);

		// Sizes the window to 90% of the display width and half its height, truncated to whole
		// pixels; 1080x1920 gives 972 wide and 960 high.
		int height =(int) ((dm.heightPixels) * 0.5);
		int width = (int) ((dm.widthPixels) * 0.9);

		dialog.getWindow().setLayout(width, height);

		
	}

	
	
	/**
	 * The local final Dialog hides the dialog field, so Done dismisses this dialog and the field
	 * is left untouched.
	 */
	public void dialog_err2(){  
		final Dialog dialog = new Dialog(this);

		// remove the title bar
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

		dialog.setContentView(R.layout.dialog_2);
		dialog.setCancelable(false);

		TextView header = (TextView) dialog.findViewById(R.id.dialog_header);
		header.setText("Error!");
		TextView body = (TextView) dialog.findViewById(R.id.dialog_text);

		body.setText("Check your values, something is not entered correctly!");

		Button dialogButton = (Button) dialog.findViewById(R.id.dialog_button);
		dialogButton.setText("Done");
		dialogButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		dialog.show();
		
		
		
		DisplayMetrics dm = new DisplayMetrics();
		WindowManager manager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		manager.getDefaultDisplay().getMetrics(dm);

		// Same sizing as dialog_err: half the display height and 90% of its width.
		int height =(int) ((dm.heightPixels) * 0.5);
		int width = (int) ((dm.widthPixels) * 0.9);

		dialog.getWindow().setLayout(width, height);

		
	}

	
	
	//convert index into values. Value is used in calculation
	public double getDosage(int DoseSpinID){
		// Scales the dose in the liquid formulas only: mcg and units positions give 1, mg gives
		// 1000 and g gives 1000000. Each per-hour position shares its per-dose neighbour's factor,
		// and positions past 7 give 1.
		double result = 0;
		if (DoseSpinID == 0){
			result = 1; //mcg/kg
		}else if (DoseSpinID == 1){
			result = 1; //mcg/kg/hour
		}else if (DoseSpinID == 2){
			result = 1000; //mg/kg
		}else if (DoseSpinID == 3){
			result = 1000; //mg/kg/hour
		}else if (DoseSpinID == 4){
			result = 1000000; //g/kg
		}else if (DoseSpinID == 5){
			result = 1000000; //g/kg/hour
		}else if (DoseSpinID == 6){
			result = 1; //units/kg
		}else if (DoseSpinID == 7){
			result = 1; //units/kg/hour

		}else {
			result = 1;
		}
		return result;
	}

	/**
	 * Position 0 gives 24 and any other 1440. calculate divides by this over the entered
	 * frequency, so entering 24 at position 0 makes the divisor 1.
	 */
	public double getFrequency(int FrequencySpinID){	
		double result = 0;
		if (FrequencySpinID == 0){
			result = 24;
		}else if (FrequencySpinID == 1){
			result = 1440;
		}else {
			result = 1440;
		}
		return result;
	}	

	/**
	 * Multiplies the liquid result: position 0 gives 1 and any other position 1000.
	 */
	public double getPer(int PerSpinID){	
		double result = 0;
		if (PerSpinID == 0){
			result = 1;

		}else {
			result = 1000;
		}
		return result;
	}	

	/**
	 * Divides the liquid result: positions 0 and 3 give 1, position 1 gives 1000, and every other
	 * position, including 2, gives 1000000. With dose in mg (1000) and strength position 1, the
	 * two factors cancel, as in the 40 example.
	 */
	public double getStrength(int StrengthSpinID){	
		double result = 0;
		if (StrengthSpinID == 0){
			result = 1;
		}else if (StrengthSpinID == 3){
			result = 1;
		}else if (StrengthSpinID == 1){
			result = 1000;
		}else {
			result = 1000000;
		}
		return result;
	}	

	/**
	 * Divides the weight entry: position 0 by 1, any other by 2.2, so 22 at position 1 counts as
	 * about 10.
	 */
	public double getWeight(int WeightSpinID){	
		double result = 0;

		if (WeightSpinID == 0){
			result = 1; //kg
		}else {
			result = 2.2; //lbs
		}
		return result;
	}
}
