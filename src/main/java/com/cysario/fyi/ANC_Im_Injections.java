/*
 * Shows a picture and step text for one intramuscular injection site, picked from a spinner.
 * setupUI binds the image, text and spinner, shows the ventral gluteal text, fills the spinner
 * from the im_injection array and attaches selectListener. Each selection calls gotoSelected,
 * which maps the spinner position to a matching drawable and string. onConfigurationChanged
 * rebuilds the same views and adapter. onActivityResult re-enables all three views when a
 * PICK_REQUEST result comes back with RESULT_OK.
 */
package com.cysario.fyi;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

public class ANC_Im_Injections extends BaseActivity  {
    
	private String[] navMenuTitles;
    private TypedArray navMenuIcons;
	private ImageView image;
	private TextView steps;
	private Spinner spinner;
	ImageView viewImageView = null;
    Spinner viewSpinner = null;
    TextView viewTextView = null;
    
    /**
     * onActivityResult re-enables the views only for a result carrying this code together with
     * RESULT_OK.
     */
    static final int PICK_REQUEST = 1337;

	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);       
        setContentView(R.layout.activity_anc_im_injections);

        //Handle Navigation Drawer
        navMenuTitles = getResources().getStringArray(R.array.nav_drawer_items); 
        navMenuIcons = getResources().obtainTypedArray(R.array.nav_drawer_icons);
        set(navMenuTitles, navMenuIcons);
		
	    setupUI();
       
	}
	
	public void setupUI()
	{
		image = (ImageView) findViewById(R.id.imageview);
		steps = (TextView) findViewById(R.id.steps);
		spinner = (Spinner) findViewById(R.id.spinner);
        
       
        
        
        
        // Position 0 maps to ventral gluteal in gotoSelected, so this starting text matches the
        // spinner's first entry.
        steps.setText(R.string.ventral_gluteal);
        
        //Set spinner content
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
                R.array.im_injection, R.layout.spinner);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	 	spinner.setAdapter(adapter);
   	 	// Attached after setAdapter, so every later selection change runs gotoSelected against the
   	 	// filled spinner.
   	 	spinner.setOnItemSelectedListener(selectListener);
   	 
	}

	
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	    if (requestCode == PICK_REQUEST && resultCode == RESULT_OK) {
	        steps.setEnabled(true);
	        image.setEnabled(true);
	        spinner.setEnabled(true);
	    }
	}

    private OnItemSelectedListener selectListener = new OnItemSelectedListener(){
		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int pos,
				long arg3) {
			
			gotoSelected();
		}
	 	@Override
		public void onNothingSelected(AdapterView<?> arg0) {
		}
  	 };
  	 
  	/**
  	 * setupUI runs first, then the views and adapter are bound again; this second adapter uses the
  	 * platform simple_spinner_item layout rather than R.layout.spinner.
  	 */
  	public void onConfigurationChanged(Configuration newConfig) {
  		 setupUI();
        super.onConfigurationChanged(newConfig);
        image = (ImageView) findViewById(R.id.imageview);
	    
		steps = (TextView) findViewById(R.id.steps);
		spinner = (Spinner) findViewById(R.id.spinner);
		// The new adapter starts at position 0, so the text goes back to the ventral gluteal
		// steps.
		steps.setText(R.string.ventral_gluteal);
        
        //Set spinner content
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
                R.array.im_injection, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	 	spinner.setAdapter(adapter);
   	 	spinner.setOnItemSelectedListener(selectListener);
        
    }
  	 
  	 public void gotoSelected() {
   	 	// Each position sets the image and text together; for example, position 3 shows the vastus
   	 	// lateralis picture and steps. A position outside 0 to 4 leaves both unchanged.
   	 	int selected =  spinner.getSelectedItemPosition();
   	 	
   	 	if (selected == 1) {
            image.setImageResource(R.drawable.injection_im_deltoid);
            steps.setText(R.string.deltoid);
   	 	}
   	 	if (selected == 0) {
   	 		image.setImageResource(R.drawable.injection_im_ventralgluteal);
   	 		steps.setText(R.string.ventral_gluteal);
   	 	}   	 	
   	 	if (selected == 2) {
   	 		image.setImageResource(R.drawable.injection_im_dorsogluteal);
   	 		steps.setText(R.string.dorsal_gluteal);
   	 	}   	 	
   	 	if (selected == 3) {
   	 		image.setImageResource(R.drawable.injection_im_vastus_lateralis);
   	 		steps.setText(R.string.vastus_lateralis);
   	 	}  	 	
   	 	if (selected == 4) {
   	 		image.setImageResource(R.drawable.injection_im_rectusfemoris);
   	 		steps.setText(R.string.rectus_femoris);
   	 	}
   	 	
   	 	
   	 }
  	
  	
}
