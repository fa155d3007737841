/*
 * Classifies arterial blood gas values: it reads pH, PaCO2 and HCO3 from three text fields, picks
 * an acid-base label and shows it in a text view. setupUI binds the views and wires the calculate
 * button to checkBlank, which calls answer only when all three fields hold text and otherwise
 * shows a dialog. onCreate and onConfigurationChanged both call setupUI, so the view fields are
 * bound before any click can reach answer. The options menu adds one item that shows the normal
 * ranges in a dialog.
 */
package com.cysario.fyi;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

public class ANC_Abg extends BaseActivity {
	
	/**
	 * Item ids given to menu.add and matched against getItemId in onOptionsItemSelected.
	 */
	private final int
		menu_about_abg = 0,
		menu_quit = 1;
	
	private Button calculate;
	private EditText ph;
	private EditText paco2;
	private EditText hco3;
	TextView answer;
	Button viewButton = null; 
	EditText viewEditText = null;
	/**
	 * Labels for the four plain disorders; answer puts one of these, or another literal, into
	 * type.
	 */
	String RespAcid = "Respiratory Acidosis";
	String RespAlk = "Respiratory Alkalosis";
	String MetaAcid = "Metabolic Acidosis";
	String MetaAlk = "Metabolic Alkalosis";
	/**
	 * Holds the label from the last successful answer call, which sets it before passing it to
	 * setText.
	 */
	String type;
	private String[] navMenuTitles;
    private TypedArray navMenuIcons;
    /**
     * Only a result with this request code and RESULT_OK enables the button and the three input
     * fields.
     */
    static final int PICK_REQUEST = 1337;      // The request code

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_anc_abg);
		navMenuTitles = getResources().getStringArray(R.array.nav_drawer_items);
		navMenuIcons = getResources().obtainTypedArray(R.array.nav_drawer_icons);
		set(navMenuTitles, navMenuIcons);
		// Runs after setContentView because findViewById needs the inflated layout.
		setupUI();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	    if (requestCode == PICK_REQUEST) {
	        // Make sure the request was successful
	        if (resultCode == RESULT_OK) {
	            calculate.setEnabled(true);
	            paco2.setEnabled(true);
	            ph.setEnabled(true);
	            hco3.setEnabled(true);
	        }
	    }
	}
	
	public boolean onCreateOptionsMenu(Menu menu) { 
			menu.add(0, menu_about_abg, 0, "How to Calculate"); 
	        return true; 
	    }
	
	public boolean onOptionsItemSelected(MenuItem item) {  
	        switch (item.getItemId()) { 
	        case menu_about_abg: 
	                AlertDialog.Builder dialog5 = new AlertDialog.Builder(this);
	                dialog5.setTitle("ABG Values");
	                dialog5.setMessage("Normal Values\npH: 7.35 - 7.45\nPaCO2: 35 - 45\nHCO3: 22 - 26\n\nFor more information please visit: http://www.rnceus.com/abgs/abgmethod.html");
	                dialog5.setPositiveButton("Back", null);
	                dialog5.show();
	                return true;
	        } 
	        // Any other id is reported as unhandled.
	        return false; 
	    }
	
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Runs when the activity handles a configuration change itself; setupUI looks the views up
        // again and reattaches the click listener.
        setupUI();
    }
	
	public void setupUI(){
		calculate = (Button)findViewById(R.id.calculate);
		ph = (EditText)findViewById(R.id.ph); 
		paco2 = (EditText)findViewById(R.id.paco2);
		hco3 = (EditText)findViewById(R.id.hco3);
		answer = (TextView)findViewById(R.id.answer);
	
		calculate.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v) {
				checkBlank();
			}	
		});
	
	}
	
	public void checkBlank(){
		// Only empty text is caught here; text that is not a number is caught when answer parses
		// it.
		if(!ph.getText().toString().equals("") && !paco2.getText().toString().equals("") && !hco3.getText().toString().equals("")){
			answer();
		}
		else {
			AlertDialog.Builder dialog3 = new AlertDialog.Builder(this);
			dialog3.setTitle("ABG Values");
			dialog3.setMessage("Please fill all values");
	        dialog3.setPositiveButton("Back", null);
	        dialog3.show();
		}	
	}
	
	/**
	 * Branches are tested top to bottom, and the first one that matches sets type. For example, pH
	 * 7.30, PaCO2 50, HCO3 24 gives Respiratory Acidosis, while pH 7.38, PaCO2 50, HCO3 30 gives
	 * compensated respiratory acidosis.
	 */
	public void answer(){	
		String ph_str = ph.getText().toString();
		String paco2_str = paco2.getText().toString();
		String hco3_str = hco3.getText().toString();
		
		// A field holding only spaces or a lone "." gets past checkBlank but is no number, so it
		// gets the same message as a blank field.
		double phd, pacod, hco3d;
		try {
			phd = new Double(ph_str).doubleValue();
			pacod = new Double(paco2_str).doubleValue();
			hco3d = new Double(hco3_str).doubleValue();
		} catch (NumberFormatException e) {
			AlertDialog.Builder dialog3 = new AlertDialog.Builder(this);
			dialog3.setTitle("ABG Values");
			dialog3.setMessage("Please fill all values");
			dialog3.setPositiveButton("Back", null);
			dialog3.show();
			return;
		}
		
		
		// The partly compensated test must come before the plain one, because its condition is the
		// plain one plus HCO3 above 26. For example, pH 7.30, PaCO2 50, HCO3 30 matches both, and
		// this order labels it partly compensated.
		if (phd < 7.35 && pacod > 45 && hco3d > 26){
			type = "Partly compensated respiratory acidosis";
		}
		else if (phd < 7.35 && pacod > 45){
			type = RespAcid;
		}
		else if (phd >= 7.35 && phd < 7.40 && pacod > 45 && hco3d > 26){
			type = "Compensated respiratory acidosis";
		}
		else if (phd > 7.45 && pacod < 35 && hco3d < 22){
			type = "Partly compensated respiratory alkalosis";
		}
		else if (phd > 7.45 && pacod < 35){
			type = RespAlk;
		}
		else if (phd > 7.40 && phd <= 7.45 && pacod < 35 && hco3d < 22){
			type = "Compensated respiratory alkalosis";
		}
		else if (phd < 7.35 && pacod < 35 && hco3d < 22){
			type = "Partly compensated metabolic acidosis";
		}
		else if (phd < 7.35 && hco3d < 22){
			type = MetaAcid;
		}
		else if (phd >= 7.35 && phd < 7.40 && pacod < 35 && hco3d < 22){
			type = "Compensated metabolic acidosis";
		}
		else if (phd > 7.45 && pacod > 45 && hco3d > 26){
			type = "Partly compensated metabolic alkalosis";
		}
		else if (phd > 7.45 && hco3d > 26){
			type = MetaAlk;
		}
		else if (phd > 7.40 && phd <= 7.45 && pacod > 45 && hco3d > 26){
			type = "Compensated metabolic alkalosis";
		}
		/*
		 * Normal ABG:
		 * 1) 7.35 - 7.45
			2) 35 - 45
			3) 22 - 26
		 */
		else if (phd >= 7.35 && phd <= 7.45 && pacod >= 35 && pacod <= 45 && hco3d >= 22 && hco3d <= 26){
			type = "Normal ABG";
		}
		else{
			// Anything else ends here. For example, pH 7.30 with PaCO2 40 and HCO3 24 has a low
			// pH, but neither gas is out of range, and the pH also rules out the normal case.
			type = "Mixed Disorder; unable to determine";
		}
		answer.setText(type);
		// Logs the parsed pH but the raw text of the other two fields, under the tag MN.
		Log.v("MN","pH:"+phd);
		Log.v("MN","PaCO2:"+paco2_str);
		Log.v("MN","HCO3:"+hco3_str);
	}
	
}
