/*
 * Shows a Glasgow Coma Scale form with three spinners, for eye, verbal and motor responses, inside
 * the shared navigation-drawer activity. setupUI binds the views and fills each spinner from a
 * string-array resource. It also attaches a listener to each spinner that turns the chosen
 * position into a point value stored in eyes, verbal or motor. The calculate button opens a dialog
 * whose Yes button opens an app-market details page. The options menu opens two information
 * dialogs, one with score bands and one with a source reference.
 */
package com.cysario.fyi;

import android.app.ProgressDialog;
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
import android.widget.Spinner;
import android.widget.TextView;

public class ANC_Glasgow extends BaseActivity {
/**
 * These ids are final with constant initializers, so they can serve both as menu item ids in
 * onCreateOptionsMenu and as case labels in onOptionsItemSelected.
 */
private final int menu_facts = 0;
private final int menu_source = 1;
                  
		private String[] navMenuTitles;
		private TypedArray navMenuIcons;
		private ProgressDialog progressDialog;
    private Spinner spinner01;
    private Spinner spinner02;
    private Spinner spinner03;
    private Button calculate;
    private TextView totalscore;
    /**
     * Point values from the latest spinner selections; each stays 0 until its listener has run at
     * least once.
     */
    private int eyes;
    private int verbal;
    private int motor;
    private int total_score;
    String results;
    String myString = null;
    	
  /**
   * The layout must be set before the drawer setup and setupUI, because every findViewById lookup
   * depends on it.
   */
  @Override
  protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_anc_glasgow);
      
			//Navigation Drawer
			navMenuTitles = getResources().getStringArray(R.array.nav_drawer_items); 
			navMenuIcons = getResources().obtainTypedArray(R.array.nav_drawer_icons);
			set(navMenuTitles, navMenuIcons);
			setupUI();
  } 
  
	/**
	 * Binds the views by id and attaches all listeners; onCreate, onConfigurationChanged and
	 * onActivityResult each call it again, and each call builds fresh adapters and listeners.
	 */
	public void setupUI() {
		totalscore = (TextView) findViewById(R.id.totalscore);
		spinner01 = (Spinner) findViewById(R.id.spinner01);
		spinner02 = (Spinner) findViewById(R.id.spinner02);
		spinner03 = (Spinner) findViewById(R.id.spinner03);
		calculate = (Button) findViewById(R.id.calculate);
		calculate.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v) {
				AlertDialog.Builder alert = new AlertDialog.Builder(ANC_Glasgow.this);
				alert.setTitle("Mini Nurse - Lite");
				// With cancelling off, the dialog closes only through one of its two buttons, not
				// through back or an outside tap.
				alert.setCancelable(false);
				// Yes dismisses first and then fires an ACTION_VIEW intent for a market URI;
				// startActivity throws ActivityNotFoundException if no installed app handles that
				// scheme.
				alert.setPositiveButton("Yes",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int whichButton) {
								dialog.dismiss();
								//Open link to full app
								Intent intent = new Intent(Intent.ACTION_VIEW);
								intent.setData(Uri.parse("market://details?id=com.cysario.full"));
								startActivity(intent);
							}
						});

				alert.setNegativeButton("Maybe Later",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int whichButton) {
								dialog.dismiss();
							}
				});
				alert.setMessage("Upgrade Mini Nurse - Lite and have the calculator " +
							"add the points and give you the results instantly!" +
							" Upgrade now? ");
				AlertDialog alerti = alert.create();
				alerti.show();
			}
    });
   	  //Glasgow Eyes Opening	    	
    	ArrayAdapter<CharSequence> adapter01 = ArrayAdapter.createFromResource(
                this, R.array.glasgow_eye, R.layout.spinner);
		// R.layout.spinner styles the closed spinner, while the platform dropdown layout styles
		// the open list.
		adapter01.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner01.setAdapter(adapter01);
        // Each selection change reruns glasgow_eyes, which reads the spinner again instead of
        // using the listener's position argument.
        spinner01.setOnItemSelectedListener(eyesListener);
     // Glasgow Verbal Response
    	ArrayAdapter<CharSequence> adapter02 = ArrayAdapter.createFromResource(
            this, R.array.glasgow_verbal, R.layout.spinner);
		adapter02.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner02.setAdapter(adapter02);
        spinner02.setOnItemSelectedListener(verbalListener);
	     // Glasgow Motor Response
    	ArrayAdapter<CharSequence> adapter03 = ArrayAdapter.createFromResource(
                this, R.array.glasgow_motor, R.layout.spinner);
		adapter03.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner03.setAdapter(adapter03);
        spinner03.setOnItemSelectedListener(motorListener);
	}
	
  @Override
  public boolean onCreateOptionsMenu(Menu menu) {   
  	menu.add(0, menu_facts,  0, "Score Interpretation");
  	menu.add(0, menu_source ,  1, "Source");
  
  	return true;
  } 
  /**
   * Returns true only for the two known ids; any other item returns false, so it is not consumed
   * here.
   */
  @Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {
			case menu_facts: 		
				AlertDialog.Builder alert = new AlertDialog.Builder(ANC_Glasgow.this);
				alert.setTitle("Mini Nurse - Lite");
				alert.setCancelable(false);
				alert.setPositiveButton("Back",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int whichButton) {
								dialog.dismiss();
							}
						});
		
				// The bands cover every total: up to 8, 9 to 12, and 13 or more.
				alert.setMessage("Severe brain damage: <= 8"
						+ "\n\n" + "Moderate brain damge: 9-12" + "\n\n" + "Minor brain damage: >= 13");
				AlertDialog alerti = alert.create();
				alerti.show();		
				return true;
			case menu_source:

				AlertDialog.Builder alert2 = new AlertDialog.Builder(ANC_Glasgow.this);
				alert2.setTitle("Mini Nurse - Lite");
				alert2.setCancelable(false);
				alert2.setPositiveButton("Back",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int whichButton) {
								dialog.dismiss();
							}
						});
		
				alert2.setMessage("https://www.cdc.gov/masstrauma/resources/gcs.pdf");
				AlertDialog alerti2 = alert2.create();
				alerti2.show();		
				return true;
		}
		return false;
	}
   @Override
   public void onConfigurationChanged(Configuration newConfig) {
   		super.onConfigurationChanged(newConfig);
   		setupUI();
   }
   /**
    * Rebuilds the UI for any request code and result code; the returned data is not read.
    */
   protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		setupUI();
	} 
   /**
    * The three listeners ignore their arguments and only trigger the matching scoring method.
    */
   private AdapterView.OnItemSelectedListener eyesListener = new AdapterView.OnItemSelectedListener() {
       
		  public void onItemSelected(AdapterView<?> parent,View view, int position, long id) {
			  glasgow_eyes();
		  }
		  
		  public void onNothingSelected(AdapterView<?> parent) {
		  }
	 };
	 private AdapterView.OnItemSelectedListener verbalListener = new AdapterView.OnItemSelectedListener() {
			     
				  public void onItemSelected(AdapterView<?> parent,View view, int position, long id) {
					  glasgow_verbal();
				  }
				  
				  public void onNothingSelected(AdapterView<?> parent) {
				  }
			 };
			 private AdapterView.OnItemSelectedListener motorListener = new AdapterView.OnItemSelectedListener() {
					      
					  public void onItemSelected(AdapterView<?> parent,View view, int position, long id) {
						  glasgow_motor();
					  }
					  
					  public void onNothingSelected(AdapterView<?> parent) {
					  }
				 };	
    /**
     * Maps position p in 0..3 to 4 - p; for example, position 1 (the second entry) gives 3 points.
     * Any other position, such as -1 when nothing is selected, leaves eyes at its previous value.
     */
    public void glasgow_eyes(){
    	int selectedPosition;
    	  selectedPosition = spinner01.getSelectedItemPosition();
    	  if (selectedPosition == 0) {

               	eyes = 4;
    		}
    	if (selectedPosition == 1) {
                	eyes = 3;
    		}
    	
    	if (selectedPosition == 2) {
    		eyes = 2;
    		}
    	if (selectedPosition == 3) {
    		eyes = 1;
    		}
    }
    
    /**
     * Maps position p in 0..4 to 5 - p, so the verbal range is 1 to 5; for example, position 3
     * gives 2. Positions outside that range leave verbal unchanged.
     */
    public void glasgow_verbal(){
      int selectedPosition;
    	  selectedPosition = spinner02.getSelectedItemPosition();
    	  if (selectedPosition == 0) {
               	verbal = 5;
    		}
    	if (selectedPosition == 1) {
                	verbal = 4;
    		}
    	if (selectedPosition == 2) {
    		verbal = 3;
    		}
    	if (selectedPosition == 3) {
    		verbal = 2;
    		}
    	if (selectedPosition == 4) {
    		verbal = 1;
    		}	
    }
    /**
     * Maps position p in 0..5 to 6 - p, so the motor range is 1 to 6; for example, position 0
     * gives 6. Positions outside that range leave motor unchanged.
     */
    public void glasgow_motor(){
      int selectedPosition;
  	  selectedPosition = spinner03.getSelectedItemPosition();
  	  if (selectedPosition == 0) {
          	motor = 6;
		}
	if (selectedPosition == 1) {
       	motor = 5;
		}
	if (selectedPosition == 2) {
		motor = 4;
		}
	if (selectedPosition == 3) {
		motor = 3;
		}
	if (selectedPosition == 4) {
		motor = 2;
		}	
	if (selectedPosition == 5) {
		motor = 1;
		}
}


}
