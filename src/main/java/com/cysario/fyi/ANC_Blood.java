/*
 * Shows in rec2 a list of blood types matched to the pair picked in two spinners, one for blood
 * type and one for Rh factor. Both spinners share one listener that calls gotoSelected on every
 * change; gotoSelected reads the two current positions and picks one fixed string.
 */
package com.cysario.fyi;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

public class ANC_Blood extends BaseActivity {
	private Spinner donor_recip, donor_rhfactor;
	private TextView rec2, info;
	static final int PICK_REQUEST = 1337;
	// nav drawer title
	private String[] navMenuTitles;
	private TypedArray navMenuIcons;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_anc_blood);

		navMenuTitles = getResources().getStringArray(R.array.nav_drawer_items);
		navMenuIcons = getResources()
				.obtainTypedArray(R.array.nav_drawer_icons);

		set(navMenuTitles, navMenuIcons);

		setupUI();
	}

	public void setupUI() {

		rec2 = (TextView) findViewById(R.id.rec2);
		info = (TextView) findViewById(R.id.info);
		donor_recip = (Spinner) findViewById(R.id.donor_recip);
		donor_rhfactor = (Spinner) findViewById(R.id.donor_rhfactor);

		ArrayAdapter<CharSequence> adapter_dr1 = ArrayAdapter
				.createFromResource(this, R.array.bloodtypes, R.layout.spinner);
		adapter_dr1
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		donor_recip.setAdapter(adapter_dr1);
		donor_recip.setOnItemSelectedListener(selectListener);

		ArrayAdapter<CharSequence> adapter_dr2 = ArrayAdapter
				.createFromResource(this, R.array.rh_factor, R.layout.spinner);
		adapter_dr2
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		donor_rhfactor.setAdapter(adapter_dr2);
		donor_rhfactor.setOnItemSelectedListener(selectListener);

	}

	/**
	 * Shared by both spinners, so a change in either one recomputes the text from both positions.
	 */
	private AdapterView.OnItemSelectedListener selectListener = new AdapterView.OnItemSelectedListener() {

		@Override
		public void onItemSelected(AdapterView parent, View v, int position,
				long id) {

			gotoSelected();

		}

		@Override
		public void onNothingSelected(AdapterView arg0) {

		}};

		/**
		 * Position 0 in either spinner gives a prompt; otherwise blood-type positions 1 to 4 with
		 * Rh positions 1 or 2 select one of eight texts. The tests are separate ifs, but their
		 * conditions never overlap, so at most one setText runs per call, and any other pair
		 * leaves the previous text in place. For example, blood type 2 with Rh 1 shows A+ and AB+.
		 */
		public void gotoSelected() {

			int bloodType = donor_recip.getSelectedItemPosition();
			int rhFactor = donor_rhfactor.getSelectedItemPosition();

			if (bloodType == 0 || rhFactor == 0)
				rec2.setText("Check Blood Type and Rh factor");

			if (bloodType == 1 && rhFactor == 1) {
				rec2.setText("Blood Type(s): A+, B+, AB+, and O+");
			}

			if (bloodType == 1 && rhFactor == 2) {
				rec2.setText("Blood Type(s): A+, A-, B+, B-, AB+, AB-, O+ and O-");
			}

			if (bloodType == 2 && rhFactor == 1) {
				rec2.setText("Blood Type(s): A+ and AB+");
			}

			if (bloodType == 2 && rhFactor == 2) {
				rec2.setText("Blood Type(s): A+, A-, AB+ and AB-");
			}

			if (bloodType == 3 && rhFactor == 1) {
				rec2.setText("Blood Type(s): B+ and AB+");
			}

			if (bloodType == 3 && rhFactor == 2) {
				rec2.setText("Blood Type(s):  B+, B-, AB+ and AB-");
			}

			if (bloodType == 4 && rhFactor == 1) {
				rec2.setText("Blood Type(s):  AB+");
			}

			if (bloodType == 4 && rhFactor == 2) {
				rec2.setText("Blood Type(s): AB+ and AB-");
			}

		}
	}
