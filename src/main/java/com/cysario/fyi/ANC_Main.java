/*
 * Shows a menu of thirteen assessment topics, each a text entry that opens its own screen.
 * onCreate installs the layout, reads the drawer title and icon arrays from resources and hands
 * them to BaseActivity.set. setupUI then looks up every entry and attaches a click listener that
 * starts the matching activity with a fade transition. Both set and setupUI find views in the
 * layout just installed, so they must run after setContentView.
 */
package com.cysario.fyi;

import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

public class ANC_Main extends BaseActivity {

	TextView labvalues;
	TextView blood;
	TextView glasgow;
	TextView abg;
	TextView apgar;
	TextView mmse;
	TextView lung_sounds;
	TextView heart_sounds;
	TextView cranial_nerves;
	TextView im_injection;
	TextView subq_injection;
	TextView hypovshyper;
	TextView dont_crush;
	
	 /**
	  * Obtained with obtainTypedArray; set() takes the icon for the title at index i from index i
	  * of this array.
	  */
	 private TypedArray navMenuIcons;
     private String[] navMenuTitles;
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
       
        // Replaces the layout that BaseActivity.onCreate installed, so activity_anc_main itself
        // must contain the toolbar, drawer_layout and left_drawer views that set() looks up.
        setContentView(R.layout.activity_anc_main);
        
        navMenuTitles = getResources().getStringArray(R.array.nav_drawer_items);
        navMenuIcons = getResources()
                .obtainTypedArray(R.array.nav_drawer_icons);

        set(navMenuTitles, navMenuIcons);        
        setupUI();       
    }
	
	/**
	 * Every block has one shape: find the view by id, then on click build an explicit Intent for
	 * the target activity and start it from this activity. Adding a topic means a field, a view
	 * with its id in the layout, and one more such block.
	 */
	public void setupUI() {
		
				
		// If activity_anc_main lacks this id the field is null, and setOnClickListener on the next
		// line then throws during onCreate.
		labvalues = (TextView) findViewById(R.id.labvalues);
		labvalues.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v){

				// The base context only names the package for the component; the launch itself
				// goes through this activity's startActivity, so no new-task flag is needed.
				Intent myIntent = new Intent(getBaseContext(), ANC_Lab_Values.class);
				startActivity(myIntent);		
				// Must come right after startActivity so that the fade pair replaces the default
				// transition of this launch.
				overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
				
			}
		});
		
		blood = (TextView) findViewById(R.id.blood);
		blood.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v){

				Intent myIntent = new Intent(getBaseContext(), ANC_Blood.class);
				startActivity(myIntent);		
				overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
			
			}
		});
		
		glasgow = (TextView) findViewById(R.id.glasgow);
		glasgow.setOnClickListener(new View.OnClickListener() {
					
			public void onClick(View v){

					Intent myIntent = new Intent(getBaseContext(), ANC_Glasgow.class);
					startActivity(myIntent);		
					overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
				
				}
		});
		
		abg = (TextView) findViewById(R.id.abg);
		abg.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v){

					Intent myIntent = new Intent(getBaseContext(), ANC_Abg.class);
					startActivity(myIntent);		
					overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
			
			}
		});
		
		apgar = (TextView) findViewById(R.id.apgar);
		apgar.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v){

					Intent myIntent = new Intent(getBaseContext(), ANC_Apgar.class);
					startActivity(myIntent);		
					overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
			
			}
		});
		
		mmse = (TextView) findViewById(R.id.mmse);
		mmse.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v){

					Intent myIntent = new Intent(getBaseContext(), ANC_Mmse.class);
					startActivity(myIntent);		
					overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
			
			}
		});
		
		// The layout id lungsounds is spelled differently from the field, as are im_injections,
		// subq_injections and dontcrush below; edits must match the layout ids.
		lung_sounds = (TextView) findViewById(R.id.lungsounds);
		lung_sounds.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v){

					Intent myIntent = new Intent(getBaseContext(), ANC_Lung_Sounds.class);
					startActivity(myIntent);		
					overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
			
			}
		});
		
		heart_sounds = (TextView) findViewById(R.id.heart_sounds);
		heart_sounds.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v){

					Intent myIntent = new Intent(getBaseContext(), ANC_Heart_Sounds.class);
					startActivity(myIntent);		
					overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
			
			}
		});
		
		cranial_nerves = (TextView) findViewById(R.id.cranial_nerves);
		cranial_nerves.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v){

					Intent myIntent = new Intent(getBaseContext(), ANC_Cranial_Nerves.class);
					startActivity(myIntent);		
					overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
			
			}
		});
						
		im_injection = (TextView) findViewById(R.id.im_injections);
		im_injection.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v){

					Intent myIntent = new Intent(getBaseContext(), ANC_Im_Injections.class);
					startActivity(myIntent);		
					overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
			
			}
		});
		
		subq_injection = (TextView) findViewById(R.id.subq_injections);
		subq_injection.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v){

					Intent myIntent = new Intent(getBaseContext(), ANC_Subq_Injections.class);
					startActivity(myIntent);		
					overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
			
			}
		});
		
		hypovshyper = (TextView) findViewById(R.id.hypovshyper);
		hypovshyper.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v){

					Intent myIntent = new Intent(getBaseContext(), ANC_Hypo_Vs_Hyper.class);
					startActivity(myIntent);		
					overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
			
			}
		});
		
		dont_crush = (TextView) findViewById(R.id.dontcrush);
		dont_crush.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v){

					Intent myIntent = new Intent(getBaseContext(), ANC_Dont_Crush.class);
					startActivity(myIntent);		
					overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
			
			}
		});
	
	}
	

	
}
