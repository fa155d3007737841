/*
 * Computes a rate shown as "mL/hr: " from two typed numbers, with radio buttons choosing between
 * an hours formula and a minutes formula. onCreate sets up the drawer through the base class and
 * calls setupUI, which binds the views and attaches the listeners. The calculate listener checks
 * for empty fields and otherwise calls calculate, showing alert.showAlert when parsing fails.
 * Tapping either radio button clears both inputs.
 */
package com.cysario.fyi;

import android.app.Dialog;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

public class Calc_IV_Infusiontimes extends BaseActivity {

	private RadioButton radioHours;
	private RadioButton radioMinutes;

	static final int PICK_REQUEST = 1337;
	private TextView answer;
	private Dialog dialog;
	private EditText volume;
	private EditText xfactor;
	private TypedArray navMenuIcons;
	private String[] navMenuTitles; 
	private Button calculate;
	private final int menu_flow = 0, menu_quit = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_calc_iv_infusiontimes);
		navMenuTitles = getResources().getStringArray(R.array.nav_drawer_items); // load titles from strings.xml
		navMenuIcons = getResources().obtainTypedArray(R.array.nav_drawer_icons); // loading nav drawer icons
		set( navMenuTitles,  navMenuIcons);
		setupUI();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {  		
		// menu_flow is the id matched in onOptionsItemSelected.
		menu.add(0, menu_flow, 0, "How to Calculate"); 
		return true;
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case menu_flow:
			// Kept in a field so the Done listener can dismiss it. It is not cancelable, so only
			// Done closes it, and its text comes from the R.string.iv_flow resource, aligned to
			// the start.
			dialog = new Dialog(Calc_IV_Infusiontimes.this); 
			dialog.requestWindowFeature(dialog.getWindow().FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.dialog_2);
			dialog.setCancelable(false);
			TextView mTextView = (TextView) dialog.findViewById(R.id.dialog_header);
			mTextView.setText("How to Calculate");
			TextView txt = (TextView) dialog.findViewById(R.id.dialog_text);
			txt.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
			txt.setText(R.string.iv_flow);
			final Button c4 = (Button) dialog.findViewById(R.id.dialog_button);
			final Button t4 = (Button) dialog.findViewById(R.id.dialog_button2);
			c4.setText("Done");
			c4.setOnClickListener(new Button.OnClickListener(){
				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
			dialog.show();

			return true;		
		default:
			return false;
		}
	}  
	@Override
	public void onConfigurationChanged(Configuration newConfig) {    
		super.onConfigurationChanged(newConfig);
		// Looks up the views again and re-attaches every listener; the layout set in onCreate
		// stays in place.
		setupUI(); 
	}
	public void setupUI() {
		calculate = (Button) findViewById(R.id.calculate);
		answer = (TextView) findViewById(R.id.answer);
		xfactor = (EditText) findViewById(R.id.xfactor);
		volume = (EditText) findViewById(R.id.volume);
		radioHours = (RadioButton) findViewById(R.id.radioHours);
		radioMinutes = (RadioButton) findViewById(R.id.radioMinutes);
		calculate.setOnClickListener(
				new View.OnClickListener(){

					public void onClick(View v){
						// Empty fields go to the alert instead of the parser; other non-numeric
						// text throws NumberFormatException in calculate and gets the same alert.
						if(xfactor.getText().toString().equals("")||volume.getText().toString().equals("")){
							getSharedPreferences("alert", 0);
							alert.showAlert(Calc_IV_Infusiontimes.this);
						}
						else try {
							calculate();
						} catch (NumberFormatException e) {
							alert.showAlert(Calc_IV_Infusiontimes.this);
						}
					}
				}
				);
		radioHours.setOnClickListener(
				new View.OnClickListener(){
					public void onClick(View v){
						// Switching modes clears the fields so that numbers typed for one formula
						// are not reused by the other.
						if(radioHours.isChecked()){ 
							volume.setText(""); 
							xfactor.setText("");
							volume.setText("");					
						}
					}
				}
				);
		radioMinutes.setOnClickListener(
                new View.OnClickListener(){
					public void onClick(View v){
						if(radioMinutes.isChecked()){ 
							volume.setText(""); 
							xfactor.setText("");							
						}
					}
		}
				);
	}
	/**
	 * If no radio button is checked, neither branch runs and the answer stays unchanged. In hours
	 * mode the result is xfactor / volume, so xfactor 100 and volume 4 give 25.0.
	 */
	private void calculate() {
		if (radioHours.isChecked()){
			double flow_hrs = new Double(xfactor.getText().toString()) / new Double(volume.getText().toString());
			answer.setText("mL/hr: " + flow_hrs);
		}
		else if (radioMinutes.isChecked()){
			// In minutes mode volume is first divided by 60, then xfactor is divided by that:
			// volume 30 and xfactor 100 give 100 / 0.5 = 200.0. These are double divisions, so a
			// volume of 0 gives Infinity rather than an exception.
			double hrs = new Double(volume.getText().toString()) / new Double("60"); 
			double flow_mins = new Double(xfactor.getText().toString()) / hrs;
			answer.setText("mL/hr: " + flow_mins);
		}
	}
}
