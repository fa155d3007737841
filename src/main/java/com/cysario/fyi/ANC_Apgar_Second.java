/*
 * Collects five ratings from spinners and mirrors each chosen position into the static fields
 * ANC_Apgar.two_1 to two_5. On Calculate it adds positions 0 to 2 as points, stores the sum in
 * ANC_Apgar.twoscore, then closes and starts ANC_Apgar. setupUI binds the views, the adapters and
 * one shared listener, then restores each spinner from those static fields, so earlier choices
 * reappear when the screen is opened again. The listener keeps the static fields current on every
 * change, while getScore does the same mapping and also sums the points. Back and the home menu
 * item both leave for ANC_Apgar rather than returning to the previous screen.
 */
package com.cysario.fyi;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

public class ANC_Apgar_Second extends BaseActivity {

	private Spinner spinner_breathing, spinner_hr, spinner_ir, spinner_skin,
			spinner_mt;
	private Button calculate;
	/**
	 * Sum set by getScore; the click handler reads it right after calling getScore, so its value
	 * is only meaningful there.
	 */
	int score = 0;
	static final int PICK_REQUEST = 1337;

	// nav drawer title

	private String[] navMenuTitles;

	private TypedArray navMenuIcons;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_anc_apgar_score);
		// load slide menu items
		navMenuTitles = getResources().getStringArray(R.array.nav_drawer_items);

		// nav drawer icons from resources
		navMenuIcons = getResources()
				.obtainTypedArray(R.array.nav_drawer_icons);

		set(navMenuTitles, navMenuIcons);

		setupUI();
	}

	/**
	 * When called, it runs setupUI again without reinflating the layout, so views are looked up
	 * afresh and adapters and selections are reapplied from the static fields.
	 */
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		setupUI();

	}

	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			// FLAG_ACTIVITY_CLEAR_TOP makes the system remove any activities above an existing
			// ANC_Apgar in this task, so the back stack does not keep growing.
			Intent intent = new Intent(this, ANC_Apgar.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);

			return true;
		}

		// Other menu items are reported as not handled, and the superclass is not consulted.
		return false;
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back closes this screen and opens ANC_Apgar; returning true keeps the default back
			// handling from also running.
			finish();
			startActivityForResult(new Intent(this, ANC_Apgar.class), 0);

			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	public void setupUI() {

		spinner_breathing = (Spinner) findViewById(R.id.spinner_breathing);
		spinner_hr = (Spinner) findViewById(R.id.spinner_hr);
		spinner_ir = (Spinner) findViewById(R.id.spinner_ir);
		spinner_skin = (Spinner) findViewById(R.id.spinner_skin);
		spinner_mt = (Spinner) findViewById(R.id.spinner_mt);
		calculate = (Button) findViewById(R.id.calculate);

		calculate.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				getScore();
				// The total is left in a static field of ANC_Apgar before this screen finishes;
				// the Intent that follows carries no extras.
				ANC_Apgar.twoscore = score;
				Log.d("CYSARIO", "score= " + ANC_Apgar.twoscore);

				finish();
				Intent intent = new Intent(ANC_Apgar_Second.this,
						ANC_Apgar.class);

				startActivityForResult(intent, 0);

			}
		});

		// Breathing spinner and listener
		ArrayAdapter<CharSequence> adapter_spinner_breathing = ArrayAdapter
				.createFromResource(this, R.array.apgar_breath,
						R.layout.spinner);
		adapter_spinner_breathing
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner_breathing.setAdapter(adapter_spinner_breathing);
		spinner_breathing.setOnItemSelectedListener(selectListener);

		// Heart rate
		ArrayAdapter<CharSequence> adapter_spinner_hr = ArrayAdapter
				.createFromResource(this, R.array.apgar_hr, R.layout.spinner);
		adapter_spinner_hr
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner_hr.setAdapter(adapter_spinner_hr);
		spinner_hr.setOnItemSelectedListener(selectListener);

		// IR
		ArrayAdapter<CharSequence> adapter_spinner_ir = ArrayAdapter
				.createFromResource(this, R.array.apgar_ir, R.layout.spinner);
		adapter_spinner_ir
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner_ir.setAdapter(adapter_spinner_ir);
		spinner_ir.setOnItemSelectedListener(selectListener);

		// Skin
		ArrayAdapter<CharSequence> adapter_spinner_sc = ArrayAdapter
				.createFromResource(this, R.array.apgar_skin, R.layout.spinner);
		adapter_spinner_sc
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner_skin.setAdapter(adapter_spinner_sc);
		spinner_skin.setOnItemSelectedListener(selectListener);

		// Muscle Tone
		ArrayAdapter<CharSequence> adapter_spinner_mt = ArrayAdapter
				.createFromResource(this, R.array.apgar_mt, R.layout.spinner);
		adapter_spinner_mt
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner_mt.setAdapter(adapter_spinner_mt);
		spinner_mt.setOnItemSelectedListener(selectListener);

		// Restores choices from the static fields, in a fixed pairing: two_4 belongs to muscle
		// tone and two_5 to skin, the same pairing the listener and getScore use.
		spinner_breathing.setSelection(ANC_Apgar.two_1);
		spinner_hr.setSelection(ANC_Apgar.two_2);
		spinner_ir.setSelection(ANC_Apgar.two_3);
		spinner_mt.setSelection(ANC_Apgar.two_4);
		spinner_skin.setSelection(ANC_Apgar.two_5);
	}

	/**
	 * One listener serves all five spinners. Whichever one changed, it rereads every spinner and
	 * rewrites all five static fields, so the position argument is not needed. Positions other
	 * than 0, 1 or 2 leave the matching field as it was.
	 */
	private AdapterView.OnItemSelectedListener selectListener = new AdapterView.OnItemSelectedListener() {

		@Override
		public void onItemSelected(AdapterView<?> parent, View view,
				int position, long id) {

			int pos1 = spinner_breathing.getSelectedItemPosition();
			int pos2 = spinner_hr.getSelectedItemPosition();
			int pos3 = spinner_ir.getSelectedItemPosition();
			int pos4 = spinner_mt.getSelectedItemPosition();
			int pos5 = spinner_skin.getSelectedItemPosition();
			
			if (pos1 == 0) {
				ANC_Apgar.two_1 = 0;
			} else if (pos1 == 1) {
				ANC_Apgar.two_1 = 1;
			} else if (pos1 == 2) {
				ANC_Apgar.two_1 = 2;
			}

			if (pos2 == 0) {
				ANC_Apgar.two_2 = 0;
			} else if (pos2 == 1) {
				ANC_Apgar.two_2 = 1;
			} else if (pos2 == 2) {
				ANC_Apgar.two_2 = 2;
			}

			if (pos3 == 0) {
				ANC_Apgar.two_3 = 0;
			} else if (pos3 == 1) {
				ANC_Apgar.two_3 = 1;
			} else if (pos3 == 2) {
				ANC_Apgar.two_3 = 2;
			}

			if (pos4 == 0) {
				ANC_Apgar.two_4 = 0;
			} else if (pos4 == 1) {
				ANC_Apgar.two_4 = 1;
			} else if (pos4 == 2) {
				ANC_Apgar.two_4 = 2;
			}
			
			if (pos5 == 0) {
				ANC_Apgar.two_5 = 0;
			} else if (pos5 == 1) {
				ANC_Apgar.two_5 = 1;
			} else if (pos5 == 2) {
				ANC_Apgar.two_5 = 2;
			}

		}

		@Override
		public void onNothingSelected(AdapterView<?> arg0) {
		}
	};

	/**
	 * Turns each spinner position into points equal to the position, stores the positions in the
	 * static fields as the listener does, and sums them into score. For example, positions 2, 2,
	 * 1, 2 and 1 give 2+2+1+2+1 = 8, and all at 2 give the maximum of 10. A position outside 0 to
	 * 2 scores 0 and leaves its static field unchanged.
	 */
	public void getScore() {
		int pos1 = spinner_breathing.getSelectedItemPosition();
		int pos2 = spinner_hr.getSelectedItemPosition();
		int pos3 = spinner_ir.getSelectedItemPosition();
		int pos4 = spinner_mt.getSelectedItemPosition();
		int pos5 = spinner_skin.getSelectedItemPosition();

		int points1 = 0, points2 = 0, points3 = 0, points4 = 0, points5 = 0;

		if (pos1 == 0) {
			ANC_Apgar.two_1 = 0;
			points1 = 0;
		} else if (pos1 == 1) {
			ANC_Apgar.two_1 = 1;
			points1 = 1;
		} else if (pos1 == 2) {
			ANC_Apgar.two_1 = 2;
			points1 = 2;
		}
		
		if (pos2 == 0) {
			ANC_Apgar.two_2 = 0;
			points2 = 0;
		} else if (pos2 == 1) {
			ANC_Apgar.two_2 = 1;
			points2 = 1;
		} else if (pos2 == 2) {
			ANC_Apgar.two_2 = 2;
			points2 = 2;
		}

		if (pos3 == 0) {
			ANC_Apgar.two_3 = 0;
			points3 = 0;
		} else if (pos3 == 1) {
			ANC_Apgar.two_3 = 1;
			points3 = 1;
		} else if (pos3 == 2) {
			ANC_Apgar.two_3 = 2;
			points3 = 2;
		}
		
		if (pos4 == 0) {
			ANC_Apgar.two_4 = 0;
			points4 = 0;
		} else if (pos4 == 1) {
			ANC_Apgar.two_4 = 1;
			points4 = 1;
		} else if (pos4 == 2) {
			ANC_Apgar.two_4 = 2;
			points4 = 2;
		}

		if (pos5 == 0) {
			ANC_Apgar.two_5 = 0;
			points5 = 0;
		} else if (pos5 == 1) {
			ANC_Apgar.two_5 = 1;
			points5 = 1;
		} else if (pos5 == 2) {
			ANC_Apgar.two_5 = 2;
			points5 = 2;
		}
		
		score = points1 + points2 + points3 + points4 + points5;

	}

}
