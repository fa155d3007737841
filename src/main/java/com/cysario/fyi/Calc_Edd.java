/*
 * Turns one picked date into a second date nine months and seven days later, plus a weeks-and-days
 * count measured against today. The calculate button opens a DatePickerDialog seeded from mYear,
 * mMonth and mDay. Its listener stores the picked values and calls updateDisplay, which shows the
 * picked date and then calls updateDisplay2 to derive and show the two results. Each step copies
 * its displayed text into saved_DS, saved_EDD or saved_GA.
 */
package com.cysario.fyi;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class Calc_Edd extends BaseActivity {

	static final int PICK_REQUEST = 1337;
	/**
	 * The id passed to showDialog; onCreateDialog builds the date picker only for this value and
	 * returns null for any other.
	 */
	static final int DATE_DIALOG_ID = 0;
	private TextView answer, answer2;
	private TextView userinput;
	String saved_DS;
	String saved_EDD;
	String saved_GA;
	private Button calculate;
	private TypedArray navMenuIcons;
	private String[] navMenuTitles; 
	private final int menu_about_edd = 0, menu_quit = 1;
	private int mYear, mMonth, mDay;
	/**
	 * c is captured when the activity is created and seeds the picker's first date; d is reused by
	 * updateDisplay2 for every calculation.
	 */
	final Calendar c = Calendar.getInstance();
	Calendar d = Calendar.getInstance();
	Button viewButton = null;
	TextView viewTextView = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_calc_edd);
		navMenuTitles = getResources().getStringArray(R.array.nav_drawer_items); // load titles from strings.xml
		navMenuIcons = getResources().obtainTypedArray(R.array.nav_drawer_icons); // loading nav drawer icons
		set( navMenuTitles,  navMenuIcons);
		setupUI();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {  		
		menu.add(0, menu_about_edd, 0, "How to Calculate");    
		return true;
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == PICK_REQUEST)
		{   
			if (resultCode == RESULT_OK)
			{ 
				calculate.setEnabled(true);
				answer.setEnabled(true);
				userinput.setEnabled(true);
				answer2.setEnabled(true);
			}
		}
	}
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}
	
	public void setupUI() {
		calculate = (Button) findViewById(R.id.calculate);
		answer = (TextView) findViewById(R.id.answer);
		answer2 = (TextView) findViewById(R.id.answer2);
		userinput = (TextView) findViewById(R.id.userinput);

		calculate.setOnClickListener(
				new View.OnClickListener(){
					public void onClick(View v) {
						// With the managed dialog API, onCreateDialog runs only the first time for
						// this id and the same dialog is reused afterwards. Later openings
						// therefore keep the picker's last state rather than rereading mYear,
						// mMonth and mDay.
						showDialog(DATE_DIALOG_ID);
					}
				}
				);

		// Get the current date

		mYear = c.get(Calendar.YEAR);
		// Calendar months are zero based, so this holds 0 to 11; updateDisplay adds 1 only for
		// display.
		mMonth = c.get(Calendar.MONTH);
		mDay = c.get(Calendar.DAY_OF_MONTH);

	}

	private DatePickerDialog.OnDateSetListener mDateSetListener =
			new DatePickerDialog.OnDateSetListener() {
		// monthOfYear arrives zero based, the same convention as Calendar.MONTH, so it is stored
		// without adjustment.
		public void onDateSet(DatePicker view, int year, 
				int monthOfYear, int dayOfMonth) {
			mYear = year;
			mMonth = monthOfYear;
			mDay = dayOfMonth;
			updateDisplay();
		}
	};

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case menu_about_edd:
			getSharedPreferences("alert3", 0);
			tips.showPW(Calc_Edd.this);
			return true;
		default:
			return false;
		}
	}  

	private void updateDisplay() {
		// Shown as month-day-year with a trailing space; a month index of 0 shows as 1.
		userinput.setText(
				new StringBuilder()
				.append(mMonth + 1).append("-")
				.append(mDay).append("-")
				.append(mYear).append(" "));
		saved_DS = userinput.getText().toString();
		updateDisplay2();
	}
	
	private void updateDisplay2(){				
		// set changes only year, month and day, so d keeps the time of day it had at creation.
		// Calendar.add carries overflow into the larger fields, so day 1 of month index 0 becomes
		// day 8 of month index 9.
		d.set(mYear,mMonth,mDay); 		//set selected date
		d.add(Calendar.MONTH, 9);		//add 9 months
		d.add(Calendar.DAY_OF_MONTH, 7); //add 7 days
		int Month = d.get(Calendar.MONTH);
		int Day = d.get(Calendar.DAY_OF_MONTH);
		int Year = d.get(Calendar.YEAR);
		Log.v("Date:",  "" + c.get(Calendar.WEEK_OF_YEAR));
		answer.setText(Month+1 + "-" +Day+"-"+Year);

		saved_EDD = answer.getText().toString();
		// dateOne is the computed date at midnight, so the difference below counts from the start
		// of that day.
		Date dateOne = new GregorianCalendar(Year, Month, Day, 0, 0).getTime();
		Date Today = new Date();
		Long difference = Today.getTime() - dateOne.getTime();
		// Milliseconds become whole days, rounded down, plus 280 because the due date is 280 days
		// after the start: any time 14 days before the due date gives -14 + 280 = 266.
		long differenceInDays = (long) Math.floor(difference / 86400000.0) + 280L;
		long daysRoundedDown = (long) Math.round(differenceInDays);
		// Integer division truncates toward zero, so 266 days gives 38 weeks and 0 days. A
		// negative count such as -3 gives 0 weeks and -3 days, and the checks below clamp both
		// negatives to 0.
		int weeks = (int) Math.floor((double) (daysRoundedDown / 7));
		int days = (int) (daysRoundedDown % 7);
		if (days < 0) {
			days = 0;
		}
		if (weeks < 0) {
			weeks = 0;
		}
		//******************DEBUG - check date values************************
		Log.v("Date right now", "" + Today);
		Log.v("Date selected", "" + dateOne);

		answer2.setText(weeks + " weeks and " + days + " days");
		saved_GA = answer2.getText().toString();
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		switch (id) {
		case DATE_DIALOG_ID:
			return new DatePickerDialog(this,
					mDateSetListener,
					mYear, mMonth, mDay);
		}
		return null;
	}
}
