/*
 * Shows a cognitive-screening checklist of 35 checkboxes and three buttons, with the drawer
 * supplied by BaseActivity.set. setupUI binds every box and wires the buttons. The drawing button
 * opens a dialog with the bundled draw.html page, the reading button shows the text CLOSE YOUR
 * EYES, and Calculate shows the scoring rules with an offer to open a store page. checkAttention
 * and showScore share the check flag and totalscore: checkAttention refuses to score while both
 * attention groups have ticks, and showScore displays the total and then resets it. A Source menu
 * item hands off to eula.mmse.
 */
package com.cysario.fyi;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

public class ANC_Mmse extends BaseActivity {
	
	 private TypedArray navMenuIcons;
     private String[] navMenuTitles;
    
    private Button drawingbutton;
    private Button readbutton;
    private Button calculate;
   
    private CheckBox datebox;
    private CheckBox monthbox;
    private CheckBox yearbox;
    private CheckBox dayofweekbox;
    private CheckBox seasonbox;
    private CheckBox countrybox;
    private CheckBox statebox;
    private CheckBox citybox;
    private CheckBox locationbox;
    private CheckBox roombox;
    private CheckBox recall01box;
    private CheckBox recall01box2;
    private CheckBox recall01box3;
    private CheckBox attention1box;
    private CheckBox attention2box;
    private CheckBox attention3box;
    private CheckBox attention4box;
    private CheckBox attention5box;
    private CheckBox attention6box;
    private CheckBox attention7box;
    private CheckBox attention8box;
    private CheckBox attention9box;
    private CheckBox attention10box;
    private CheckBox recall1box;
    private CheckBox recall2box;
    private CheckBox recall3box;
    private CheckBox naming1box;
    private CheckBox naming2box;
    private CheckBox repetition2box;
    private CheckBox command1box;
    private CheckBox command2box;
    private CheckBox command3box;
    private CheckBox reading1box;
    private CheckBox sentencebox;
    private CheckBox drawingbox;
    
    /**
     * Set to 1 while checkAttention's error dialog is open and back to 0 by its Okay button;
     * showScore shows nothing while it is 1.
     */
    int check = 0;
	int myString;
	
	/**
	 * Read by showScore, then reset to 0 both by showScore itself and by the Okay button of the
	 * attention error dialog.
	 */
	int totalscore=0;
	
	TextView viewTextView=null;
	private Dialog updates3 = null;
	private Dialog updates2 = null;
	private Dialog drawDialog = null;
		
	/**
	 * Id of the single Source menu item; it is a compile-time constant so it can serve as the case
	 * label below.
	 */
	private final int menu_rules=0;
	static final int PICK_REQUEST = 1337;

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
       
        setContentView(R.layout.activity_anc_mmse);
        
        
        navMenuTitles = getResources().getStringArray(R.array.nav_drawer_items);
        navMenuIcons = getResources()
                .obtainTypedArray(R.array.nav_drawer_icons);
        
        set(navMenuTitles, navMenuIcons);        
        setupUI();	
      
    }

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Does not call super, so this menu holds only the Source item.
		menu.add(0, menu_rules, 0, "Source");
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case menu_rules:
				getSharedPreferences("eula_alert6", MODE_PRIVATE);
				// The Source item passes this activity to eula.mmse, which decides what is shown.
				eula.mmse(this);
				return true;
		}
		// Any other id, including the toolbar home button, returns false here without passing
		// through BaseActivity.onOptionsItemSelected.
		return false;
	}
    
	 public void setupUI() {
		 
		// Each lookup assumes activity_anc_main holds that id; a missing button id leaves its
		// field null, and the setOnClickListener calls below then throw.
		drawingbutton = (Button) findViewById(R.id.drawingbutton);  
		readbutton = (Button) findViewById(R.id.readbutton);
		calculate = (Button) findViewById(R.id.calculate);
		
		datebox = (CheckBox) findViewById(R.id.datebox);
		monthbox = (CheckBox) findViewById(R.id.monthbox);
		yearbox = (CheckBox) findViewById(R.id.yearbox);
		dayofweekbox = (CheckBox) findViewById(R.id.dayofweekbox);
		seasonbox = (CheckBox) findViewById(R.id.seasonbox);
		countrybox = (CheckBox) findViewById(R.id.countrybox);
		statebox = (CheckBox) findViewById(R.id.statebox);
		citybox = (CheckBox) findViewById(R.id.citybox);
		locationbox = (CheckBox) findViewById(R.id.locationbox);
		roombox = (CheckBox) findViewById(R.id.roombox);
		recall01box= (CheckBox) findViewById(R.id.recall01box);
		recall01box2= (CheckBox) findViewById(R.id.recall01box2);
		recall01box3= (CheckBox) findViewById(R.id.recall01box3);
		attention1box = (CheckBox) findViewById(R.id.attention1box);
		attention2box = (CheckBox) findViewById(R.id.attention2box);
		attention3box = (CheckBox) findViewById(R.id.attention3box);
		attention4box = (CheckBox) findViewById(R.id.attention4box);
		attention5box = (CheckBox) findViewById(R.id.attention5box);
		attention6box = (CheckBox) findViewById(R.id.attention6box);
		attention7box = (CheckBox) findViewById(R.id.attention7box);
		attention8box = (CheckBox) findViewById(R.id.attention8box);
		attention9box = (CheckBox) findViewById(R.id.attention9box);
		attention10box = (CheckBox) findViewById(R.id.attention10box);
		recall1box= (CheckBox) findViewById(R.id.recall1box);
		recall2box= (CheckBox) findViewById(R.id.recall2box);
		recall3box= (CheckBox) findViewById(R.id.recall3box);
		naming1box= (CheckBox) findViewById(R.id.naming1box);
		naming2box= (CheckBox) findViewById(R.id.naming2box);
		repetition2box= (CheckBox) findViewById(R.id.repetition2box);
		command1box= (CheckBox) findViewById(R.id.command1box);
		command2box= (CheckBox) findViewById(R.id.command2box);
		command3box= (CheckBox) findViewById(R.id.command3box);
		reading1box= (CheckBox) findViewById(R.id.reading1box);
		sentencebox= (CheckBox) findViewById(R.id.sentencebox);
		drawingbox= (CheckBox) findViewById(R.id.drawingbox);
		
		drawingbutton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				draw();
			}
		});
		
		readbutton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				showReadingDialog();
			}
		});
		
		calculate.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				
				calculate();
				
			}
		});
	 }
	 
	 public void calculate() {
		AlertDialog.Builder builder = new AlertDialog.Builder(ANC_Mmse.this);
	    builder.setTitle("Upgrade Today");	        
	    builder.setCancelable(false);
	    builder.setPositiveButton("Okay", new DialogInterface.OnClickListener() {
	    public void onClick(DialogInterface dialog, int whichButton) {
	    	
	    	final String appPackageName = "com.cysario.full";
	    	
	    	Intent  intent = new Intent(Intent.ACTION_VIEW); intent.setData(Uri.parse("market://details?id="+appPackageName ));
	    	startActivity(intent);
	    	
        }});
 		builder.setNegativeButton("Maybe Later", new DialogInterface.OnClickListener()
		{
        	 public void onClick(DialogInterface dialog, int whichButton) {
             // cancel() closes the dialog; setCancelable(false) only blocks Back and taps outside
             // the dialog, not this button.
             dialog.cancel();
             }
		});

	    
	    builder.setMessage("Get the donate version and have the app add the points! "
	    + "Each checkbox is worth 1 point and there are 30 points total.\n\n"
	    + "Interpretation:\n\n"
	    
		+"24 - 30: No cognitive impairment\n"
		+"18-23: Mild cognitive impairment\n"
		+"0-17: Severe cognitive impairment");
	  
		builder.create().show();	    
	 }
	
	 /**
	  * Copies each attention box into a flag and lets scoring go ahead only if at most one of the
	  * two five-box groups has a tick. Otherwise it raises check and shows a non-cancelable error
	  * dialog whose Okay button clears check and totalscore.
	  */
	 public void checkAttention(){
		 
		 int skip=0;
		 
		 boolean a1=false;
		 boolean a2=false;
		 boolean a3=false;
		 boolean a4=false;
		 boolean a5=false;
		 
		 boolean a6=false;
		 boolean a7=false;
		 boolean a8=false;
		 boolean a9=false;
		 boolean a10=false;
		 
		if (attention1box.isChecked()){
			a1=true;
			}
		if (attention2box.isChecked()){
			a2=true;
			}
		if (attention3box.isChecked()){
			a3=true;
			}
		if (attention4box.isChecked()){
			a4=true;
			}
		if (attention5box.isChecked()){
			a5=true;
			}
		if (attention6box.isChecked()){
			a6=true;
			}
		if (attention7box.isChecked()){
			a7=true;
			}
		if (attention8box.isChecked()){
			a8=true;
			}
		if (attention9box.isChecked()){
			a9=true;
			}
		if (attention10box.isChecked()){
			a10=true;
			}
		
		// both attention groups answered is an error
		skip=skip|(a1?1:0)|(a2?1:0)|(a3?1:0)|(a4?1:0)|(a5?1:0);
		// After the OR above, skip is 0 or 1, and ANDing it with the second group's OR keeps 1
		// only when both groups hold a tick. Boxes 2 and 7 give 1 & 1 = 1, an error; boxes 2 and 3
		// give 1 & 0 = 0. No ticks at all also give 0, so an empty sheet goes on to showScore.
		skip=skip&((a6?1:0)|(a7?1:0)|(a8?1:0)|(a9?1:0)|(a10?1:0));
		
		 if (skip!=0){
			 // Raised before the dialog appears, so showScore shows nothing until Okay is pressed.
			 check=1;
			 AlertDialog.Builder builder = new AlertDialog.Builder(ANC_Mmse.this);
			    builder.setTitle("Error...");	        
			    builder.setCancelable(false);
			    builder.setPositiveButton("Okay", new DialogInterface.OnClickListener() {
			    public void onClick(DialogInterface dialog, int whichButton) {
			    	check=0;
		    	totalscore = 0;
	        }});
			    
			    builder.setMessage("Please check Attention questions. Either count backwards or spell World backwards --not both!");
			    
				builder.create().show();
		 }
		 else{ 
			 showScore();
		 
		 }
	}
	 
	 
	 public void draw() {
		 
         drawDialog = new Dialog(ANC_Mmse.this);
         drawDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
         drawDialog.setContentView(R.layout.webview);
         drawDialog.setCancelable(true);
        
         WebView drawView = (WebView) drawDialog.findViewById(R.id.MyWebview);
         drawView.getSettings().setJavaScriptEnabled(true);
         drawView.loadUrl("file:///android_asset/draw.html");    
         drawDialog.show();
     }
	 
 	/**
 	 * Non-cancelable, so Back is the only way out; AlertDialog buttons close the dialog on their
 	 * own, which lets the handler stay empty.
 	 */
 	protected void showReadingDialog() {
		
 		AlertDialog.Builder builder = new AlertDialog.Builder(ANC_Mmse.this);
 		builder.setTitle("Mini Nurse");	        
 		builder.setCancelable(false);
 	    builder.setPositiveButton("Back", new DialogInterface.OnClickListener() {
		            	
 	    public void onClick(DialogInterface dialog, int whichButton) {
			            
			    }});
 		builder.setMessage("CLOSE YOUR EYES");
 		
 		builder.create().show();
		}

 	/**
 	 * Shows totalscore with the score bands only while check is not 1, and resets totalscore to 0
 	 * in either case so each call starts from zero.
 	 */
 	protected void showScore() {
		
 		if(check !=1){
 		AlertDialog.Builder builder = new AlertDialog.Builder(ANC_Mmse.this);
 		builder.setTitle("Mini Nurse");	        
 		builder.setCancelable(false);
 	    builder.setPositiveButton("Back", new DialogInterface.OnClickListener() {
		         		
 	    public void onClick(DialogInterface dialog, int whichButton) {
			
			    }});
 	    
 		builder.setMessage("Score: "+totalscore+"\n\n"	       
        + "Interpretation:\n\n"
		+"24 - 30: No cognitive impairment\n"
		+"18-23: Mild cognitive impairment\n"
		+"0-17: Severe cognitive impairment");
 		
 		builder.create().show();
 		}
 		
		totalscore=0;
	
		}
}
