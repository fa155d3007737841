/*
 * Collects the five Apgar criteria for the first score through spinners and stores the results in
 * ANC_Apgar's static fields. Every selection change copies all five positions into one_1 to one_5,
 * so reopening the screen restores them. Pressing calculate runs getScore, which sums the
 * positions into score, then writes onescore, finishes and starts ANC_Apgar again. The Back key
 * and the Up button also lead back to ANC_Apgar by starting it.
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

public class ANC_Apgar_First extends BaseActivity {
	
	private Spinner spinner_breathing, spinner_hr, spinner_ir, spinner_skin, spinner_mt;
	private Button calculate;
	/**
	 * Sum of the five spinner positions from the last getScore call, 0 to 10, since only positions
	 * 0 to 2 add points.
	 */
	int score = 0;
	private String[] navMenuTitles;
    private TypedArray navMenuIcons;
	static final int PICK_REQUEST = 1337; // The request code

	@Override 
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState); 
		setContentView(R.layout.activity_anc_apgar_score);
		navMenuTitles = getResources().getStringArray(R.array.nav_drawer_items);
		navMenuIcons = getResources().obtainTypedArray(R.array.nav_drawer_icons);
		set(navMenuTitles, navMenuIcons);
		setupUI();
	}
	
	@Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        setupUI();
    }
	
	@Override 
	public boolean onOptionsItemSelected(MenuItem item) {
	    switch (item.getItemId()) {
	        case android.R.id.home:
	        	// FLAG_ACTIVITY_CLEAR_TOP clears any activities above an existing ANC_Apgar in the
	        	// task before delivering the intent.
	        	Intent parentIntent = new Intent(ANC_Apgar_First.this, ANC_Apgar.class);
	        	parentIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	        	startActivity(parentIntent);
        return true;
	    default:
	        return false;
	    }
	}
	
	/**
	 * Back finishes this screen and starts a new ANC_Apgar, because ANC_Apgar finished itself
	 * before opening this one. Other keys get the default handling.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
		this.finish();
		startActivityForResult(new Intent(this, ANC_Apgar.class), 0);
		return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	public void setupUI(){
		//find the spinners and the button
		spinner_breathing = (Spinner)findViewById(R.id.spinner_breathing);
		spinner_hr = (Spinner)findViewById(R.id.spinner_hr);
		spinner_ir = (Spinner)findViewById(R.id.spinner_ir);
		spinner_skin = (Spinner)findViewById(R.id.spinner_skin);
		spinner_mt = (Spinner)findViewById(R.id.spinner_mt);
		calculate = (Button)findViewById(R.id.calculate);
		
		//set listener on button
   		calculate.setOnClickListener(new View.OnClickListener(){
   			public void onClick(View v){
   				// getScore must run first, since it sets score and the stored positions that are
   				// copied next.
   				getScore();
   				//Reference ANC_Apgar class static variable to keep scores
   				ANC_Apgar.onescore = score;
   				Log.d("CYSARIO","score= " + ANC_Apgar.onescore);
   				// Finishing and restarting ANC_Apgar makes its setupUI read the new onescore.
   				finish();
				Intent intent = new Intent(ANC_Apgar_First.this, ANC_Apgar.class);
				startActivityForResult(intent, 0);
   			}
   		});	
		
		//set adapter for spinners
 		ArrayAdapter<CharSequence> adapter1 = ArrayAdapter.createFromResource(this, R.array.apgar_breath, R.layout.spinner);
		adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_breathing.setAdapter(adapter1);
        spinner_breathing.setOnItemSelectedListener(selectListener);
        
        ArrayAdapter<CharSequence> adapter2 = ArrayAdapter.createFromResource(this, R.array.apgar_hr, R.layout.spinner);
 		adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_hr.setAdapter(adapter2);
        spinner_hr.setOnItemSelectedListener(selectListener);
        
        ArrayAdapter<CharSequence> adapter3 = ArrayAdapter.createFromResource(this, R.array.apgar_ir, R.layout.spinner);
 		adapter3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_ir.setAdapter(adapter3);
        spinner_ir.setOnItemSelectedListener(selectListener);
        
        ArrayAdapter<CharSequence> adapter4 = ArrayAdapter.createFromResource(this, R.array.apgar_skin, R.layout.spinner);
 		adapter4.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_skin.setAdapter(adapter4);
        spinner_skin.setOnItemSelectedListener(selectListener);
        
        ArrayAdapter<CharSequence> adapter5 = ArrayAdapter.createFromResource(this, R.array.apgar_mt, R.layout.spinner);
 		adapter5.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_mt.setAdapter(adapter5);
        spinner_mt.setOnItemSelectedListener(selectListener);
        
        //set existing selections, if any
        spinner_breathing.setSelection(ANC_Apgar.one_1);
        spinner_hr.setSelection(ANC_Apgar.one_2);
        spinner_ir.setSelection(ANC_Apgar.one_3);
        spinner_mt.setSelection(ANC_Apgar.one_4);
        spinner_skin.setSelection(ANC_Apgar.one_5);
        
	}
	
	/**
	 * Shared by all five spinners. It ignores which spinner fired, reads all five positions and
	 * stores each one that is 0, 1 or 2. Any other position leaves the stored value as it was.
	 */
	private AdapterView.OnItemSelectedListener selectListener= new AdapterView.OnItemSelectedListener() {
		public void onItemSelected(AdapterView<?> parent,
				android.view.View v, int position, long id) {
			int one = spinner_breathing.getSelectedItemPosition();
			int two = spinner_hr.getSelectedItemPosition();
			int three = spinner_ir.getSelectedItemPosition();
			int four = spinner_mt.getSelectedItemPosition();
			int five = spinner_skin.getSelectedItemPosition();
			if (one == 0){
				ANC_Apgar.one_1 = 0;
			}
			else if (one == 1){
				ANC_Apgar.one_1 = 1;
			}
			else if (one == 2){
				ANC_Apgar.one_1 = 2;
			}
			if (two == 0){
				ANC_Apgar.one_2 = 0;
			}
			else if (two == 1){
				ANC_Apgar.one_2 = 1;
			}
			else if (two == 2){
				ANC_Apgar.one_2 = 2;
			}
			if (three == 0){
				ANC_Apgar.one_3 = 0;
			}
			else if (three == 1){
				ANC_Apgar.one_3 = 1;
			}
			else if (three == 2) {
				ANC_Apgar.one_3 = 2;
			}
			if (four == 0){
				ANC_Apgar.one_4 = 0;
			}
			else if (four == 1){
				ANC_Apgar.one_4 = 1;
			}
			else if (four == 2) {
				ANC_Apgar.one_4 = 2;
			}
			if (five == 0){
				ANC_Apgar.one_5 = 0;
			}
			else if (five == 1){
				ANC_Apgar.one_5 = 1;
			}
			else if (five == 2) {
				ANC_Apgar.one_5 = 2;
			}
		}
		public void onNothingSelected(AdapterView<?> parent) {
			//Listener must be implemented, but doesn't really need to do anything
	    }
	};
	 
   	/**
   	 * Each position counts as that many points and is also stored in ANC_Apgar. For example,
   	 * positions 2, 1, 2, 0, 1 give a score of 6. A position above 2 adds nothing and is not
   	 * stored.
   	 */
   	public void getScore(){
   		int one = spinner_breathing.getSelectedItemPosition();
   		int two = spinner_hr.getSelectedItemPosition();
   		int three = spinner_ir.getSelectedItemPosition();
   		int four = spinner_mt.getSelectedItemPosition();
   		int five = spinner_skin.getSelectedItemPosition();
   		int a = 0;
   		int b = 0;
   		int c = 0;
   		int d = 0;
   		int e = 0;
   		
   		if(one == 0){
   			a = 0;
   			ANC_Apgar.one_1 = 0;
   		}
   		else if(one == 1){
   			a = 1;
   			ANC_Apgar.one_1 = 1;
   		}
   		else if(one == 2){
   			a = 2;
   			ANC_Apgar.one_1 = 2;
   		}
   		
   		if(two == 0){
   			b = 0;
   			ANC_Apgar.one_2 = 0;
   		}
   		else if(two == 1){
   			b = 1;
   			ANC_Apgar.one_2 = 1;
   		}
   		else if(two == 2){
   			b = 2;
   			ANC_Apgar.one_2 = 2;
   		}
   		
   		if(three == 0){
   			c = 0;
   			ANC_Apgar.one_3 = 0;
   		}
   		else if(three == 1){
   			c = 1;
   			ANC_Apgar.one_3 = 1;
   		}
   		else if(three == 2){
   			c = 2;
   			ANC_Apgar.one_3 = 2;
   		}
   		
   		if(four == 0){
   			d = 0;
   			ANC_Apgar.one_4 = 0;
   		}
   		else if(four == 1){
   			d = 1;
   			ANC_Apgar.one_4 = 1;
   		}
   		else if(four == 2){
   			d = 2;
   			ANC_Apgar.one_4 = 2;
   		}
   		
   		if(five == 0){
   			e = 0;
   			ANC_Apgar.one_5 = 0;
   		}
   		else if(five == 1){
   			e = 1;
   			ANC_Apgar.one_5 = 1;
   		}
   		else if(five == 2){
   			e = 2;
   			ANC_Apgar.one_5 = 2;
   		}
  		score = a + b + c + d + e;
  	}
}
