/*
 * Computes body mass index from feet, inches and pounds or from meters and kilograms, chosen with
 * a spinner, and shows the result rounded to one decimal. setupUI binds the views and listeners.
 * Picking a unit system runs gotoSelected, which clears and relabels the fields. The calculate
 * button runs check, which tests the fields and applies the matching formula. The options menu
 * opens alert dialogs with the formulas, the result ranges, or an upgrade prompt that opens a
 * store listing.
 */
package com.cysario.fyi;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.Locale;

public class Calc_Bmi extends BaseActivity {

	final static int PICK_REQUEST = 1337;

	private TextView answer2;

	private Button calculate;

	private Spinner spinner;

	private EditText weight, feet, inches;

	private String[] navMenuTitles;

	private TypedArray navMenuIcons;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_calc_bmi);

		navMenuTitles = getResources().getStringArray(
				R.array.nav_drawer_items); // Nav drawer
		navMenuIcons = getResources().obtainTypedArray(
				R.array.nav_drawer_icons);
		set(navMenuTitles, navMenuIcons);

		setupUI();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add(Menu.NONE, menu_about_bmi, 0, "How to Calculate");
		menu.add(Menu.NONE, menu_results, 1, "Results");
		menu.add(Menu.NONE, menu_table, 2, "BMI Table");
		return true;
	}

	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Looks up every view and sets the adapter and listeners again; a new spinner adapter can
		// fire the selection listener and so gotoSelected, which empties the fields.
		setupUI();
	}

	/**
	 * These are compile-time constants, which lets them serve as case labels in
	 * onOptionsItemSelected; they must match the ids given to menu.add.
	 */
	private final int menu_about_bmi = 0;
	private final int menu_results = 1;
	private final int menu_table = 2;

	private Dialog WebView = null;

	public void setupUI() {

		calculate = (Button) findViewById(R.id.calculate);

		answer2 = (TextView) findViewById(R.id.answer2);

		weight = (EditText) findViewById(R.id.weight);
		feet = (EditText) findViewById(R.id.feet);
		inches = (EditText) findViewById(R.id.inches);

		spinner = (Spinner) findViewById(R.id.spinner);
		ArrayAdapter<CharSequence> adapter = ArrayAdapter
				.createFromResource(Calc_Bmi.this, R.array.bmi,
						R.layout.spinner);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner.setAdapter(adapter);
		spinner.setOnItemSelectedListener(selectListener);

		calculate.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				try {
					Calc_Bmi.this.check();
				} catch (NumberFormatException e) {
					// Text such as "." or "-" gets the same alert as an empty field.
					new AlertDialog.Builder(Calc_Bmi.this).setTitle("Oops!").setCancelable(false)
							.setPositiveButton("Okay", null).setMessage("Something is missing..").show();
				}
			}

		});

	}

	/**
	 * Each selection reaches gotoSelected, so changing units discards any entered values.
	 */
	private AdapterView.OnItemSelectedListener selectListener = new AdapterView.OnItemSelectedListener() {
		public void onItemSelected(AdapterView parent, View v, int position,
								   long id) {

			gotoSelected();

		}

		public void onNothingSelected(AdapterView parent) {

		}
	};

	public void gotoSelected() {
		int listItemIndex = spinner.getSelectedItemPosition();

		// Position 0 is the imperial layout, with the inches field shown and emptied again after a
		// metric selection left "n/a" in it.
		if (listItemIndex == 0) {
			feet.setText("");
			feet.setHint("Feet");
			inches.setText("");
			inches.setHint("Inches");
			inches.setVisibility(View.VISIBLE);
			weight.setText("");
			weight.setHint("Pounds");

		}

		// Position 1 is metric: the feet field holds meters, and inches is hidden but filled with
		// "n/a" so that check's empty-field test passes; the metric formula never parses it.
		if (listItemIndex == 1) {
			feet.setText("");
			feet.setHint("Meters");
			inches.setVisibility(View.INVISIBLE);
			inches.setText("n/a");
			weight.setText("");
			weight.setHint("Kilograms");
		}
	}

	/**
	 * Text that is not a number makes new Double throw NumberFormatException, which the calculate
	 * listener answers with the same "Oops!" alert as an empty field. A zero height
	 * divides by zero and shows Infinity, or NaN when the weight is also zero, instead of raising
	 * an error.
	 */
	public void check() {

		// All three fields are tested in both unit systems, which is why metric mode keeps "n/a"
		// in the hidden inches field.
		if (feet.getText().toString().equals("")
				|| inches.getText().toString().equals("")
				|| weight.getText().toString().equals("")) {
			AlertDialog.Builder builder3 = new AlertDialog.Builder(Calc_Bmi.this);
			builder3.setTitle("Oops!");
			builder3.setCancelable(false);
			builder3.setPositiveButton("Okay",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface firstcheck,
											int id) {

						}
					});
			builder3.setMessage("Something is missing..");

			AlertDialog alert3 = builder3.create();
			alert3.show();
		} else {
			// A position other than 0 or 1 leaves the answer unchanged.
			int bmisel = spinner.getSelectedItemPosition();

			if (bmisel == 0) {
				// Standard (English) Units Formula:
				// weight(lb) / [height(in)]2 x 703
				// 12 inches = 1 foot;703 is a conversion factor.

				double inches_foot = 12;
				double height_feet = new Double(feet.getText().toString());
				double feet_inches = height_feet * inches_foot;
				double height_inches = new Double(inches.getText().toString());
				// Example: 5 ft 10 in gives 5 x 12 + 10 = 70 inches, so inches_squared is 4900.
				double total_inches = height_inches + feet_inches;
				double pounds = new Double(weight.getText().toString());

				double inches_squared = total_inches * total_inches;
				double pounds_sq_in = pounds / inches_squared;
				double factor = 703;
				// Continuing the example with 160 lb: 160 / 4900 = 0.03265, times 703 is about
				// 22.96.
				double bmi = pounds_sq_in * factor;

				// Formatting to one decimal and parsing back rounds the value (22.96 becomes
				// 23.0); Locale.US keeps a dot as the separator so Double.valueOf can read it in
				// any device locale.
				double rounded2 = Double.valueOf(String.format(Locale.US, "%1$.1f", bmi));

				answer2.setText("" + rounded2);

			} else if (bmisel == 1) {
				// Metric (SI) Units Formula: weight(kg) / [height(m)]2

				double meters = new Double(feet.getText().toString());
				double meters_squared = meters * meters;
				double kilograms = new Double(weight.getText().toString());

				// Example: 70 kg at 1.75 m gives 70 / 3.0625 = 22.857, shown as 22.9.
				double bmi = kilograms / meters_squared;
				double rounded3 = Double.valueOf(String.format(Locale.US, "%1$.1f", bmi));

				answer2.setText("" + rounded3);

			}
		}

	}

	public boolean onOptionsItemSelected(MenuItem item) {

		// The formula and results items return true; the table item breaks out and returns false
		// after showing its dialog, as unknown ids do.
		switch (item.getItemId()) {

		case menu_about_bmi: {
			AlertDialog.Builder builder3 = new AlertDialog.Builder(Calc_Bmi.this);
			builder3.setTitle("Formula");
			builder3.setCancelable(false);
			builder3.setPositiveButton("Back",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface firstcheck,
								int id) {

						}
					});
			builder3.setMessage(""
					+ "Standard (English):" + "\n1) Convert height to inches "
					+ "([Feet] x 12inches + [Inches])" + "" + "" + "\n2) Weight(lbs) / [height(inches)]^2 x 703"
					+ "" + "" + "" + "\n\nMetric:"
					+ "\n1) Weight(kg) / [height(meters)]^2"

					+ "");

			AlertDialog alert3 = builder3.create();
			alert3.show();

			return true;
		}
		case menu_table: {
			final AlertDialog.Builder builder3 = new AlertDialog.Builder(Calc_Bmi.this);
			builder3.setTitle("Results");
			builder3.setCancelable(false);
			builder3.setPositiveButton("Okay",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface firstcheck,
								int id) {
							// Choosing Okay opens the upgrade listing through an ACTION_VIEW
							// intent on a market URI.
							final Intent marketURL = new Intent(
									Intent.ACTION_VIEW, Uri
											.parse("market://details?id=com.cysario.full"));
							startActivity(marketURL);

						}
					});
			builder3.setNegativeButton("Maybe Later", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					dialog.cancel();
				}
			});
			builder3.setMessage("This feature is not enabled for the lite version. Would you like to upgrade?");
			final AlertDialog alert3 = builder3.create();
			alert3.show();
			break;
		}

		case menu_results: {
			final AlertDialog.Builder builder3 = new AlertDialog.Builder(
					Calc_Bmi.this);
			builder3.setTitle("Results");
			builder3.setCancelable(false);
			builder3.setPositiveButton("Back",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface firstcheck,
								int id) {

						}
					});
			builder3.setMessage(""
					+ "Underweight: = < 18.5" + "\nNormal weight: 18.5 - 24.9"
					+ "\nOverweight: 25 - 29.9" + "\nObesity: 30 or higher");
			final AlertDialog alert3 = builder3.create();
			alert3.show();
			return true;
		}

		}
		return false;

	}

}
