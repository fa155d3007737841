/*
 * Estimates the percentage of body surface burned by adding a fixed share for each checked body
 * region, with the head and leg shares taken from one of two tables chosen by the spinner. setupUI
 * binds the check boxes, spinner and buttons; calculate runs calculateBurn and clear runs
 * clearAll. The menu shows a burn tip or finishes the activity. A PICK_REQUEST result that comes
 * back OK enables every control again.
 */
package com.cysario.fyi;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

public class Calc_Burns extends BaseActivity {

	final static int PICK_REQUEST = 1337;

	private Button calculateb, clear;

	private CheckBox head, genitals, lleg, rleg, larm, rarm, chest, back;

	private Spinner spinner;

	private TextView answer;

	private String[] navMenuTitles;

	private TypedArray navMenuIcons;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_calc_burns);

		navMenuTitles = getResources().getStringArray(
				R.array.nav_drawer_items); // Nav drawer
		navMenuIcons = getResources().obtainTypedArray(
				R.array.nav_drawer_icons);
		set(navMenuTitles, navMenuIcons);

		setupUI();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add(Menu.NONE, menu_about_burn, 0, "How to Calculate");
		menu.add(Menu.NONE, menu_quit, 1, "Quit");
		return true;
	}

	private final int menu_about_burn = 0;
	private final int menu_quit = 1;


	/**
	 * The views used here come from setupUI, which onCreate runs first; any other request code or
	 * result code leaves the controls as they are.
	 */
	protected void onActivityResult(final int requestCode,
			final int resultCode, final Intent data) {

		if (requestCode == PICK_REQUEST) {
			if (resultCode == RESULT_OK) {

				calculateb.setEnabled(true);
				answer.setEnabled(true);
				clear.setEnabled(true);
				head.setEnabled(true);
				genitals.setEnabled(true);
				lleg.setEnabled(true);
				rleg.setEnabled(true);
				larm.setEnabled(true);
				rarm.setEnabled(true);
				chest.setEnabled(true);
				back.setEnabled(true);
				spinner.setEnabled(true);

			}
		}
	}

	public void onConfigurationChanged(Configuration newConfig) {
		// Only the base handling runs; the views are not looked up again, so check marks and the
		// shown result stay.
		super.onConfigurationChanged(newConfig);

	}

	public void setupUI() {

		calculateb = (Button) findViewById(R.id.calculateb);
		clear = (Button) findViewById(R.id.clear);

		answer = (TextView) findViewById(R.id.answer);

		head = (CheckBox) findViewById(R.id.head);
		genitals = (CheckBox) findViewById(R.id.genitals);
		lleg = (CheckBox) findViewById(R.id.lleg);
		rleg = (CheckBox) findViewById(R.id.rleg);
		larm = (CheckBox) findViewById(R.id.larm);
		rarm = (CheckBox) findViewById(R.id.rarm);
		chest = (CheckBox) findViewById(R.id.chest);
		back = (CheckBox) findViewById(R.id.back);
		spinner = (Spinner) findViewById(R.id.spinner);

		ArrayAdapter<CharSequence> adapterb = ArrayAdapter
				.createFromResource(Calc_Burns.this, R.array.burn,
						R.layout.spinner);
		adapterb.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner.setAdapter(adapterb);

		calculateb.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Calc_Burns.this.calculateBurn();
			}

		});

		clear.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Calc_Burns.this.clearAll();
			}

		});
	}

	Button viewButton = null;
	TextView viewTextView = null;
	CheckBox viewCheckBox = null;

	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {

		case menu_about_burn: {

			getSharedPreferences("alert3", 0);

			tips.showBurnTip(this);
			return true;
		}

		case menu_quit: {
			finish();
			return true;
		}

		}
		return false;

	}

	/**
	 * Holds the last total; calculateBurn sets it to zero first, so pressing calculate again does
	 * not add onto the previous result.
	 */
	private double burnVal = 0;

	public void calculateBurn() {

		burnVal = 0;

		// Spinner position 1 uses head 18 and each leg 13.5; any other position uses head 9 and
		// each leg 18. With every box checked, both tables total 100.
		if (spinner.getSelectedItemPosition() == 1) {

			if (head.isChecked()) {
				burnVal += 18;
			}

			if (lleg.isChecked()) {
				burnVal += 13.5;
			}

			if (rleg.isChecked()) {
				burnVal += 13.5;
			}

		} else {

			if (head.isChecked()) {
				burnVal += 9;
			}

			if (lleg.isChecked()) {
				burnVal += 18;
			}

			if (rleg.isChecked()) {
				burnVal += 18;
			}

		}

		if (genitals.isChecked()) {
			burnVal += 1;
		}

		if (chest.isChecked()) {
			burnVal += 18;
		}

		if (back.isChecked()) {
			burnVal += 18;
		}

		if (larm.isChecked()) {
			burnVal += 9;
		}

		if (rarm.isChecked()) {
			burnVal += 9;
		}

		// Concatenating a double always shows a decimal; for example, head and chest at position 0
		// give 9 + 18 = "27.0% burned!".
		answer.setText(burnVal + "% burned!");

	}

	/**
	 * Unchecks all eight regions and empties the result but keeps the spinner's current choice.
	 */
	public void clearAll() {
		head.setChecked(false);
		genitals.setChecked(false);
		larm.setChecked(false);
		rarm.setChecked(false);
		lleg.setChecked(false);
		rleg.setChecked(false);
		back.setChecked(false);
		chest.setChecked(false);
		answer.setText("");
	}

}
