/*
 * Shows two Apgar scores kept in static fields and opens the screens that compute them. Static
 * fields outlive each instance. ANC_Apgar_First writes onescore and the one_ spinner positions,
 * then finishes and starts this activity again, and its setupUI reads them back. A stored score of
 * 0 is shown as a prompt instead of a number. The options menu shows score ranges and can open a
 * web page.
 */
package com.cysario.fyi;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class ANC_Apgar extends BaseActivity {
	
	private final int menu_moreinfo = 0;
	private Button button1;
	private TextView firstscore, secondscore;
	/**
	 * Spinner positions, 0 to 2, from the first-score screen. ANC_Apgar_First writes them on every
	 * selection and reads them back to restore its spinners.
	 */
	static int one_1 = 0;
	static int one_2 = 0;
	static int one_3 = 0;
	static int one_4 = 0;
	static int one_5 = 0;
	static int two_1 = 0;
	static int two_2 = 0;
	static int two_3 = 0;
	static int two_4 = 0;
	static int two_5 = 0;
	/**
	 * Summed scores. The value 0 means "no score" to setupUI, so a computed total of 0 shows the
	 * same prompt.
	 */
	static int onescore = 0;
	static int twoscore = 0;
	
	private String[] navMenuTitles;
    private TypedArray navMenuIcons;
	static final int PICK_REQUEST = 1337; // The request code
	
    @Override 
	protected void onCreate(Bundle savedInstanceState) { 
        super.onCreate(savedInstanceState); 
        setContentView(R.layout.activity_anc_apgar);
        navMenuTitles = getResources().getStringArray(R.array.nav_drawer_items);
		navMenuIcons = getResources().obtainTypedArray(R.array.nav_drawer_icons);
        set(navMenuTitles, navMenuIcons);
        setupUI();
    } 
    
    public boolean onCreateOptionsMenu(Menu menu) { 
        menu.add(0, menu_moreinfo, 0, "For more info...");
        return true; 
    }
    
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        setupUI();
        // Logs both static scores after the views are rebound.
        Log.d("CYSARIO","Score1 is = "+ onescore);
        Log.d("CYSARIO","Score2 = "+ twoscore);
    }

      public void setupUI(){
      
      	// find the score views and the button
        firstscore = (TextView)findViewById(R.id.apgar_firstscore);
   		secondscore = (TextView)findViewById(R.id.apgar_secondscore);
   		button1 = (Button)findViewById(R.id.button1);
   		  		
		if(onescore == 0){
			firstscore.setText("No Score -- Press to add");
		} else {
			firstscore.setText(""+onescore);
		}
		if(twoscore == 0){
			secondscore.setText("No Score -- Press to add");
		} else {
			secondscore.setText(""+twoscore);
		}
		
   		//Disable second APGAR button
   		button1.setOnClickListener(new View.OnClickListener(){
   			// Shows a dialog whose negative button opens an app-store page through an ACTION_VIEW
   			// intent; Back just dismisses it.
   			public void onClick(View v){
				AlertDialog.Builder dialog1 = new AlertDialog.Builder(ANC_Apgar.this);
				dialog1.setTitle("APGAR");
				dialog1.setMessage("This feature is not enabled for the lite version. Would you like to upgrade? Press menu > more info for score interpretation");
				dialog1.setPositiveButton("Back", null);
				dialog1.setNegativeButton("Upgrade", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						Intent intent = new Intent(Intent.ACTION_VIEW);
						intent.setData(Uri.parse("market://details?id=com.cysario.full"));
						startActivity(intent); 
					}  
				});
				dialog1.show();
			}
		});
			
   		firstscore.setOnClickListener(new View.OnClickListener(){
   			public void onClick(View v){
   				// This activity finishes before opening the scoring screen, so that screen returns
   				// by starting a new ANC_Apgar rather than going back to this one.
   				finish();
   				Intent intent = new Intent(ANC_Apgar.this, ANC_Apgar_First.class);
				startActivityForResult(intent, 0);
   			}
   		});	
   		
   		// Opens ANC_Apgar_Second in the same way, finishing this activity first.
   		secondscore.setOnClickListener(new View.OnClickListener(){
   			public void onClick(View v){
   				finish();
   				Intent intent = new Intent(ANC_Apgar.this, ANC_Apgar_Second.class);
				startActivityForResult(intent, 0);
   			}
   		});	
   		
      }
    
    public boolean onOptionsItemSelected(MenuItem item) {  
        switch (item.getItemId()) { 
        case menu_moreinfo: 
                AlertDialog.Builder dialog1 = new AlertDialog.Builder(this);
                dialog1.setTitle("APGAR");
                dialog1.setMessage("8-10: Supportive care\n\n5-7: Moderate care\n\n0-4: Aggressive care");
                dialog1.setPositiveButton("Back", null);
                dialog1.setNegativeButton("More Info...", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse("http://www.nlm.nih.gov/medlineplus/ency/article/003402.htm"));
                            startActivity(intent);   
                    }
                });
                dialog1.show();
                return true;
        }    
        return false; 
    }
    

	
}
