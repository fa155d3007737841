/*
 * Downloads the app's reference text files into its package data directory on a background thread
 * and reports the outcome to a splash screen. A caller builds a Payload whose taskType picks a
 * route and whose data holds the splash instance and a step count. doInBackground runs that
 * route's downloaders in a fixed order; each one fetches one remote text file, drops its first
 * line and saves the rest. A failed download sets a public static *_fail flag instead of stopping
 * the route, and onProgressUpdate moves the splash progress bar after every step. Finally
 * onPostExecute reads the shared static Payload.result and the flags and calls one of
 * redownloadAll, retryUpdate, firstrunDL, SaveAndRead or moveOn on the splash.
 */
package com.cysario.fyi;

import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.util.concurrent.TimeoutException;

import org.apache.http.util.ByteArrayBuffer;

/**
 * The task takes one Payload in, publishes Object triples of route code, splash instance and step
 * number as progress, and returns the same Payload it received, so onPostExecute sees the route
 * and any caught exception.
 */
public class AppTask  extends AsyncTask<AppTask.Payload,Object,AppTask.Payload> {

    // Names for Task Types the Task can Handle (Task Routes)
    public static final int APPTASK_1 = 1001; 
    /**
     * 1002 repeats the update check; 1003 to 1009 each refresh one pair of related files, as laid
     * out in doInBackground. 1001 refreshes everything.
     */
    public static final int APPTASK_2 = 1002;
    public static final int APPTASK_3 = 1003;
    public static final int APPTASK_4 = 1004;
    public static final int APPTASK_5 = 1005;
    public static final int APPTASK_6 = 1006;
    public static final int APPTASK_7 = 1007;
    public static final int APPTASK_8 = 1008;
    public static final int APPTASK_9 = 1009;
    /**
     * doInBackground has no case for this code and falls to default, onProgressUpdate does nothing
     * for it and onPostExecute has no case for it, so a task started with it downloads nothing and
     * calls nothing on the splash.
     */
    public static final int APPTASK_10 = 1010;

	/**
	 * The log calls in this class pass their own literal tags rather than this constant.
	 */
	public static final String TAG ="AppTask";
	
	/**
	 * Per-file failure flags: 0 until the matching download throws, then 1. This class only ever
	 * sets them to 1, so a flag raised in one run is still 1 in any later run in the same process
	 * unless other code clears it. onPostExecute treats any relevant 1 as a reason to call
	 * redownloadAll or retryUpdate.
	 */
	static public int terms_fail=0;
	static public int definitions_fail=0;
	static public int medfacts_titles_fail=0;
	static public int medfacts_facts_fail =0;
	static public int labs_fail=0;
	static public int lab_value_fail=0;
	static public int suffix_def_fail=0;
	static public int suffix_term_fail=0;
	static public int prefix_def_fail=0;
	static public int prefix_term_fail=0;
	/**
	 * The two calc flags are part of route 1001's first test in onPostExecute but not of its
	 * second test; reaching that second test already implies they are 0.
	 */
	static public int calc_question_fail=0;
	static public int calc_answer_fail=0;
	static public int gloss_term_fail=0;
	static public int gloss_def_fail=0;
	/**
	 * Read by route 1002 alone and by the first test of route 1001 in onPostExecute; it is set
	 * whenever check_updates throws, whichever route ran it.
	 */
	static public int check_updates_fail=0;
	/**
	 * Count of route 1001 steps attempted, success or not. Every route resets it to 0 at its
	 * start, but only route 1001 increments it, so after a full route 1001 run with a count of 15
	 * it reads 15, and after any other route it reads 0. It is public so other code can read it
	 * while the task runs.
	 */
	static public int loadprogress=0;
    static public int plscancel=0;
    /**
     * onProgressUpdate declares a local named progress that hides this field, so the progress bar
     * updates there never read or write it.
     */
    protected static int progress;
    protected static int progress2;

	/**
	 * Limits in milliseconds, 15000 each, applied to every URLConnection the downloaders open. An
	 * expired limit surfaces as java.net.SocketTimeoutException, a subclass of IOException, so it
	 * lands in the callers' IOException branches and sets the file's fail flag.
	 */
	int connectimeout = 15000;
	int readtimeout = 15000;
	// Downloads are read as ISO-8859-1, one char per byte, so the (byte) casts below save each
	// file exactly as it was sent.

	
	public static class Payload {
        /**
         * Carries the route and inputs into doInBackground and back out to onPostExecute. taskType
         * must be one of the APPTASK_ codes, and routes 1001 to 1009 need data[0] to be the splash
         * instance and data[1] an Integer step count.
         */
        public int taskType;       // Route      
        public Object[] data;      // Input
        public Exception exception; // Error processing
        /**
         * Static, so one value is shared by every Payload and every AppTask. Routes 1001 to 1009
         * set it to 10 on completion, and only an AppException sets it back to null. onPostExecute
         * reads this shared value, not anything held by the payload it is given, so a null left by
         * a failed task stays until a later task completes.
         */
        public static Object result;        // Result
        
        /**
         * Keeps the given array reference as is; exception starts null, and the static result
         * keeps whatever the last task left there.
         */
        public Payload(int taskType, Object[] data) {
            super();
            this.taskType = taskType;
            this.data = data;
            
        }
        
        
    }
	
	/**
	 * Nothing is prepared on the UI thread before the background work starts; the splash is
	 * expected to be showing already.
	 */
	@Override
	protected void onPreExecute() {
       }	
	
	/**
	 * Runs on the UI thread with the payload doInBackground returned. For each route a non-null
	 * Payload.result means the loop finished, and the relevant fail flags then pick the splash
	 * callback. A null result means an AppException was caught, and the status line shows its
	 * toString. Route 1010 and unknown codes match no case, so nothing happens.
	 */
	@Override
	public void onPostExecute(AppTask.Payload payload) {
	
        // Let's check what kind of task we recently executed
        switch(payload.taskType) {
            
        case APPTASK_1:
        		 
          
        	 // data[0] must be the splash instance that started the task; any other type throws
        	 // ClassCastException here on the UI thread.
        	 splash app = (splash)payload.data[0]; // Get the Context
            
        
             // Let's check if we were successful. Payload.result is null if things didn't complete properly
                 
            
            if (Payload.result != null) {
            	// a download failed, fetch everything again
            	if(terms_fail == 1 || definitions_fail == 1 || medfacts_facts_fail == 1 ||medfacts_titles_fail == 1 || labs_fail == 1 || lab_value_fail == 1 || suffix_term_fail == 1 || suffix_def_fail ==1 || prefix_term_fail ==1 || prefix_def_fail == 1 || check_updates_fail == 1 || gloss_term_fail == 1 || gloss_def_fail == 1 || calc_question_fail == 1 || calc_answer_fail == 1){
            		
            		// Any one of the fifteen flags at 1 sends every file back for download, even
            		// if only one of them failed.
            		app.redownloadAll();
               
              }
            	
            	else if(  ((terms_fail == 0 && definitions_fail == 0 && medfacts_facts_fail == 0 && medfacts_titles_fail == 0 && labs_fail == 0 && lab_value_fail == 0 && suffix_term_fail == 0 && suffix_def_fail == 0 && prefix_term_fail == 0 && prefix_def_fail == 0 && check_updates_fail == 0 && gloss_def_fail == 0 && gloss_term_fail == 0)) && (splash.downloadAll ==1)){
            	
            		// Reaching this branch means the first test was false, so every flag is
            		// already 0 and only splash.downloadAll decides: a value of 1 leads here to
            		// firstrunDL, and any other value leads to moveOn.
            		app.firstrunDL();
            	
            	}
            else{
            	// Reached when every flag is 0 and splash.downloadAll is not 1.
            	app.moveOn();	
            	
            	}
                    
            }
            else {
            	// Starting from an empty string means a null exception still yields the bare
            	// "Failure: error =" text rather than the word null.
            	String error ="";
            	    if (payload.exception != null) {
                    // There was an error. You can get a more detailed error description in the payload.exception
                    	error = payload.exception.toString();
                    
            	    }
            
            	    // taskStatus is reached through the splash class rather than through app, so
            	    // it is a static member shared by all splash instances.
            	    splash.taskStatus.setText("Failure: error ="+error);  
            	    
        	}
            break;
       
        
        
        case APPTASK_2:
       		 
            
            // A new local name is needed because app, declared in the 1001 case, is still in scope
            // for the rest of the switch; the later cases reuse app by assignment instead.
            splash app1 = (splash)payload.data[0]; // Get the Context
                
            
                // Let's check if we were successful. Payload.result is null if things didn't complete properly
                     
                
                if (Payload.result != null) {
                    
                	// Route 1002 looks only at check_updates_fail: a failure goes to retryUpdate
                	// rather than redownloadAll, and success goes to SaveAndRead.
                	if (check_updates_fail == 1){
                		
                		app1.retryUpdate();
                   
                	}
                	
                	else{
                	app1.SaveAndRead();	
              		
                	}
                        
                }
                else {
                	String error ="";
                	    if (payload.exception != null) {
                        // There was an error. You can get a more detailed error description in the payload.exception
                        	error = payload.exception.toString();
                        
                	    }
                
                	    // Same failure report as route 1001; no retry is started from here.
                	    splash.taskStatus.setText("Failure: error ="+error);  
                	    
            	}
                break;
           
        
        case APPTASK_3:
       		 
            
            // Assigning rather than declaring works because Java scopes a local declared in one
            // case to the rest of the switch block.
            app = (splash)payload.data[0]; // Get the Context
                
            
                // Let's check if we were successful. Payload.result is null if things didn't complete properly
                     
                
                if (Payload.result != null) {
                	// Only the two medfacts flags decide here, so a flag from another file still
                	// at 1 from an earlier run does not trigger a redownload on this route.
                	if (medfacts_facts_fail == 1 || medfacts_titles_fail == 1){
                    		app.redownloadAll();
                		}
                	else{
                    	app.SaveAndRead();	
                  		
                        	}
                    	        
                }
                else {
                	String error ="";
                	    if (payload.exception != null) {
                        // There was an error. You can get a more detailed error description in the payload.exception
                        	error = payload.exception.toString();
                        
                	    }
                
                	    // The failure text does not say which route failed; the route is known
                	    // only from the payload.
                	    splash.taskStatus.setText("Failure: error ="+error);  
                	    
            	}
                break;
            
            
        case APPTASK_4:
       		 
            
            app = (splash)payload.data[0]; // Get the Context
                
            
                // Let's check if we were successful. Payload.result is null if things didn't complete properly
                     
                
                if (Payload.result != null) {
                	// Either lab file failing sends everything back through redownloadAll, not
                	// just the two lab files.
                	if (labs_fail == 1 || lab_value_fail == 1){
                                  
                		Log.v("CysaRio","Redownloading Labs");
                		app.redownloadAll();
                		
                   
                		}
                	else{
                		
                		Log.v("CysaRio","Labs updated, moving on");
                		
                    	// Both lab flags at 0 means lab_values and labs both completed, or that
                    	// the count was too small for them to run at all.
                    	app.SaveAndRead();	
                  		
                        	}
                    	        
                }
                else {
                	String error ="";
                	    if (payload.exception != null) {
                        // There was an error. You can get a more detailed error description in the payload.exception
                        	error = payload.exception.toString();
                        
                	    }
                
                	    splash.taskStatus.setText("Failure: error ="+error);  
                	    
            	}
                break;
                
       
        case APPTASK_5:
       		 
            
            app = (splash)payload.data[0]; // Get the Context
                
            
                // Let's check if we were successful. Payload.result is null if things didn't complete properly
                     
                
                if (Payload.result != null) {
                	// The terms pair decides here; for example, terms succeeding and definitions
                	// failing still calls redownloadAll.
                	if (terms_fail == 1  || definitions_fail == 1)
                	{
                		app.redownloadAll();
                		}
                	else{
                		
                    	app.SaveAndRead();	
                  		
                        	}
                    	        
                }
                else {
                	String error ="";
                	    if (payload.exception != null) {
                        // There was an error. You can get a more detailed error description in the payload.exception
                        	error = payload.exception.toString();
                        
                	    }
                
                	    splash.taskStatus.setText("Failure: error ="+error);  
                	    
            	}
                break;
                
        case APPTASK_6:
       		 
            
            app = (splash)payload.data[0]; // Get the Context
                
            
                // Let's check if we were successful. Payload.result is null if things didn't complete properly
                     
                
                if (Payload.result != null) {
                	// Only the two prefix flags decide this route's callback.
                	if (prefix_term_fail == 1  || prefix_def_fail == 1)
                	{
                		app.redownloadAll();
                		}
                	else{
                		
                    	app.SaveAndRead();	
                  		
                        	}
                    	        
                }
                else {
                	String error ="";
                	    if (payload.exception != null) {
                        // There was an error. You can get a more detailed error description in the payload.exception
                        	error = payload.exception.toString();
                        
                	    }
                
                	    splash.taskStatus.setText("Failure: error ="+error);  
                	    
            	}
                break;
            
        case APPTASK_7:
       		 
            
            app = (splash)payload.data[0]; // Get the Context
                
            
                // Let's check if we were successful. Payload.result is null if things didn't complete properly
                     
                
                if (Payload.result != null) {
                	// Only the two suffix flags decide this route's callback.
                	if (suffix_term_fail == 1  || suffix_def_fail == 1)
                	{
                		app.redownloadAll();
                		}
                	else{
                		
                    	app.SaveAndRead();	
                  		
                        	}
                    	        
                }
                else {
                	String error ="";
                	    if (payload.exception != null) {
                        // There was an error. You can get a more detailed error description in the payload.exception
                        	error = payload.exception.toString();
                        
                	    }
                
                	    splash.taskStatus.setText("Failure: error ="+error);  
                	    
            	}
                break;
        case APPTASK_8:
       		 
            
            app = (splash)payload.data[0]; // Get the Context
                
            
                // Let's check if we were successful. Payload.result is null if things didn't complete properly
                     
                
                if (Payload.result != null) {
                	// calc_answer_fail covers both files calc_answer fetches, so a failure on
                	// either one leads here.
                	if (calc_question_fail == 1  || calc_answer_fail == 1)
                	{
                		app.redownloadAll();
                		}
                	else{
                		
                    	app.SaveAndRead();	
                  		
                        	}
                    	        
                }
                else {
                	String error ="";
                	    if (payload.exception != null) {
                        // There was an error. You can get a more detailed error description in the payload.exception
                        	error = payload.exception.toString();
                        
                	    }
                
                	    splash.taskStatus.setText("Failure: error ="+error);  
                	    
            	}
                break;

        case APPTASK_9:
       		 
            
            app = (splash)payload.data[0]; // Get the Context
                
            
                // Let's check if we were successful. Payload.result is null if things didn't complete properly
                     
                
                if (Payload.result != null) {
                	// The flags are tested in the order the route downloads them, gloss_def first;
                	// either one at 1 is enough.
                	if (gloss_def_fail == 1  || gloss_term_fail == 1)
                	{
                		app.redownloadAll();
                		}
                	else{
                		
                    	app.SaveAndRead();	
                  		
                        	}
                    	        
                }
                else {
                	String error ="";
                	    if (payload.exception != null) {
                        // There was an error. You can get a more detailed error description in the payload.exception
                        	error = payload.exception.toString();
                        
                	    }
                
                	    splash.taskStatus.setText("Failure: error ="+error);  
                	    
            	}
                break;
            
            
        }
	}
	
	
	/**
	 * Runs on the UI thread for each publishProgress call. value[0] is the route code, value[1]
	 * the splash and value[2] the step number. Every route except 1010 writes that step straight
	 * into progressBar, so the bar reaches its end only if its maximum equals the last step the
	 * route publishes: 15 for a full route 1001 run, 14 for routes 1003 to 1009 called with 14.
	 */
	@Override
		public void onProgressUpdate(Object... value) {
			
		int type;
	    // The cast and unboxing need an Integer first argument; every publishProgress call in
	    // doInBackground boxes the route code for that reason.
	    type = (Integer)value[0];
	    // This local hides the static field of the same name, so the static progress is never
	    // touched here.
	    int progress;

	    switch(type){
	    
	    case APPTASK_1:
	    	progress = (Integer)value[2];
	        splash app = (splash)value[1];
	        app.progressBar.setProgress(progress);
	    	// Route 1001 alone hands status text to the splash's statusupdates; every other route
	    	// sets taskStatus directly.
	    	app.statusupdates();
	        
	        break;
	    
	    case APPTASK_2:
	    	app = (splash)value[1];
	    	progress = (Integer)value[2];
	        
	        app.progressBar.setProgress(progress);
	    	// Update checks get their own text so the user can tell them apart from file
	    	// downloads.
	    	splash.taskStatus.setText("Checking for udpates..");
	        
	        break;
	        
	    case APPTASK_3:
	    	app = (splash)value[1];
	    	progress = (Integer)value[2];
	        app.progressBar.setProgress(progress);
	    	// Routes 1003 to 1009 all show this same text, so the screen does not say which pair
	    	// is downloading.
	    	splash.taskStatus.setText("Downloading files..");
	        
	        break;
	        
	     
	    case APPTASK_4:
	    	app = (splash)value[1];
	    	progress = (Integer)value[2];
	        app.progressBar.setProgress(progress);
	    	splash.taskStatus.setText("Downloading files..");
	          
	        break;
	        
	        
	    case APPTASK_5:
	    	app = (splash)value[1];
	    	progress = (Integer)value[2];
	        app.progressBar.setProgress(progress);
	    	splash.taskStatus.setText("Downloading files..");
	        	
	        break;    
	        
	    case APPTASK_6:
	    	app = (splash)value[1];
	    	progress = (Integer)value[2];
	        app.progressBar.setProgress(progress);
	    	splash.taskStatus.setText("Downloading files..");
	        	
	        break;
	        
	        
	    case APPTASK_7:
	    	app = (splash)value[1];
	    	progress = (Integer)value[2];
	        app.progressBar.setProgress(progress);
	    	splash.taskStatus.setText("Downloading files..");
	        	
	         
	        break; 
	        
	    case APPTASK_8:
	    	app = (splash)value[1];
	    	progress = (Integer)value[2];
	        app.progressBar.setProgress(progress);
	    	splash.taskStatus.setText("Downloading files..");
	        	
	        break;
	        
	    case APPTASK_9:
	    	app = (splash)value[1];
	    	progress = (Integer)value[2];
	        app.progressBar.setProgress(progress);
	    	splash.taskStatus.setText("Downloading files..");
	        
	        break;
	        
	    // Route 1010 is listed but changes nothing on screen.
	    case APPTASK_10:
	    
	        
	        break;    
	        
	        
	    }
	      
	    }
		
	
	/**
	 * Runs on a worker thread, so it reaches the splash only through publishProgress; only data[0]
	 * of the varargs is used. Each route resets loadprogress, checks the step count, runs its
	 * downloads in order, publishes the step after each loop pass and once more after the loop,
	 * then sets Payload.result to 10. Download failures become flags; only AppException reaches
	 * the outer catch.
	 */
	@Override
    public AppTask.Payload doInBackground(AppTask.Payload ... data) {  
        
    	// One counter per route; each stays 0 until its route overwrites it from data[1].
    	int numSteps=0, numSteps2=0, numSteps3=0, numSteps4=0, numSteps5=0, numSteps6=0, numSteps7=0, numSteps8=0, numSteps9=0;
        
    	
        // Get the payload that have been passed to to the task by way of execute()
        Payload payload = data[0];
       
        try {
            
            switch(payload.taskType) {
            
           
            
            case APPTASK_1:
            	
                // Reset first so a status reader sees 0 before the first file finishes.
                loadprogress=0;
                splash app = (splash)payload.data[0]; // Get the Context
                // data[1] must be an Integer; a wrong type throws ClassCastException, which the
                // AppException catch below does not catch.
                numSteps = (Integer)payload.data[1]; // Get the number of steps 
                
                // A negative count throws AppException, which the outer catch turns into
                // payload.exception plus a null Payload.result, so onPostExecute shows the failure
                // text. A count of 0 passes and simply skips the loop.
                if (numSteps < 0) throw new AppException("Invalid input"); 
                
                int location;
                // Each pass runs the download tied to its index, 0 to 14 in the order below. A
                // count of 15 runs them all, a count of 3 runs only terms, definitions and labs,
                // and a count above 15 runs nothing extra but still publishes the extra steps.
                for (location = 0; location <numSteps; location++) {
                   
                
                	if(location == 0){
                	try {
                		
            			// Any IOException or TimeoutException from a download is caught here, so
            			// one failed file never stops the rest of the route.
            			terms();
            			
            		} catch (TimeoutException e) {
            			terms_fail=1;
            			Log.v("CysaRio", "APPTASK 1 TimeoutException");
            			
            		}  catch (IOException e) {
            			terms_fail=1;
            			Log.v("CysaRio", "APPTASK 1 IOException");
            		}
                    
                    // Counted after the try, so it advances whether the download succeeded or
                    // failed.
                    loadprogress++;
                    
                	}
                	
                	else if (location ==1){
                	try {
                		definitions();
            			
            		} catch (TimeoutException e) {
            			definitions_fail=1;
            			Log.v("CysaRio", "APPTASK 1 TimeoutException");
            			
            		}  catch (IOException e) {
            			definitions_fail=1;
            			Log.v("CysaRio", "APPTASK 1 IOException");
            		}
                    
                    loadprogress++;
                	}
                	
                	
            	else if (location ==2){
                	try {
            			// Index 2 fetches the lab type list and index 3 the lab values; route 1004
            			// runs the same pair in the reverse order.
            			labs();
            			
            		} catch (TimeoutException e) {
            			e.printStackTrace();
            			labs_fail=1;
            			Log.v("CysaRio", "APPTASK 1 TimeoutException");
            			
            		}  catch (IOException e) {
            			e.printStackTrace();
            			
            			
            			labs_fail=1;
            			Log.v("CysaRio", "APPTASK 1 IOException");
            		}
                            
                    loadprogress++;
                   
                	}
            	
            	else if (location ==3){
                	try {
            			lab_values();
            			
            		} catch (TimeoutException e) {
            			e.printStackTrace();
            			lab_value_fail=1;
            			Log.v("CysaRio", "APPTASK 1 TimeoutException");
            			
            		}  catch (IOException e) {
            			e.printStackTrace();
            			
            			
            			lab_value_fail=1;
            			Log.v("CysaRio", "APPTASK 1 IOException");
            		}
                            
                    loadprogress++;
                   
                	}
            	
            	else if (location ==4){
                	try {
                		// Titles come before facts here, while route 1003 fetches facts first.
                		medfacts_title();
            			
            		} catch (TimeoutException e) {
            			e.printStackTrace();
            			Log.v("CysaRio", "APPTASK 1 TimeoutException");
            			
            			medfacts_titles_fail=1;
            			
            		}  catch (IOException e) {
            			e.printStackTrace();
            			Log.v("CysaRio", "APPTASK 1 IOException");
            			medfacts_titles_fail=1;
            		}
                            
                    loadprogress++;
                   
                	}
            	
            	else if (location ==5){
                	try {
            			medfacts_facts();
            			
            		} catch (TimeoutException e) {
            			e.printStackTrace();
            			
            			Log.v("CysaRio", "APPTASK 1 TimeOutException");
            			medfacts_facts_fail=1;
            			
            		}  catch (IOException e) {
            			e.printStackTrace();
            			Log.v("CysaRio", "APPTASK 1 IOException");
            			medfacts_facts_fail=1;
            		}
                           
                    loadprogress++;
                   
                	}
            	
			else if (location ==6){
				try {
					// Prefix files take indices 6 and 7, before the suffix files at 8 and 9.
					prefix_term();

				} catch (TimeoutException e) {
					e.printStackTrace();

					Log.v("CysaRio", "APPTASK 1 TimeOutException");
					prefix_term_fail = 1;

				} catch (IOException e) {
					e.printStackTrace();
					Log.v("CysaRio", "APPTASK 1 IOException");
					prefix_term_fail = 1;
				}

				loadprogress++;

			}
			
			else if (location ==7){
				try {
					prefix_def();

				} catch (TimeoutException e) {
					e.printStackTrace();

					Log.v("CysaRio", "APPTASK 1 TimeOutException");
					prefix_def_fail = 1;

				} catch (IOException e) {
					e.printStackTrace();
					Log.v("CysaRio", "APPTASK 1 IOException");
					prefix_def_fail = 1;
				}

				loadprogress++;

			}
            	
			else if (location ==8){
				try {
					 suffix_term();

				} catch (TimeoutException e) {
					e.printStackTrace();

					Log.v("CysaRio", "APPTASK 1 TimeOutException");
					suffix_term_fail = 1;

				} catch (IOException e) {
					e.printStackTrace();
					Log.v("CysaRio", "APPTASK 1 IOException");
					suffix_term_fail = 1;
				}

				loadprogress++;

			}
			
			else if (location ==9){
				try {
					suffix_def();

				} catch (TimeoutException e) {
					e.printStackTrace();

					Log.v("CysaRio", "APPTASK 1 TimeOutException");
					suffix_def_fail = 1;

				} catch (IOException e) {
					e.printStackTrace();
					Log.v("CysaRio", "APPTASK 1 IOException");
					suffix_def_fail = 1;
				}

				loadprogress++;

			}
            	
			else if (location ==10){
				try {
					 // Both catch branches set the same flag, so their order does not change the
					 // outcome.
					 calc_question();

				}  catch (IOException e) {
					
					Log.v("CysaRio", "APPTASK 1 IOException");
					calc_question_fail = 1;
				} catch (TimeoutException e) {
					e.printStackTrace();

					Log.v("CysaRio", "APPTASK 1 TimeoutException");
					
					calc_question_fail = 1;

				} 

				loadprogress++;

			}
            	
			else if (location ==11){
				try {
					// calc_answer fetches two remote files, answers and solutions, and a failure
					// in either sets this one flag.
					calc_answer();
			
				} catch (IOException e) {
					
					Log.v("CysaRio", "APPTASK 1 IOException");
					calc_answer_fail = 1;
				} catch (TimeoutException e) {
					e.printStackTrace();

					Log.v("CysaRio", "APPTASK 1 TimeoutException");
					
					calc_answer_fail = 1;

				} 
				

				loadprogress++;

			}
            	
			else if (location ==12){
				try {
					 // The glossary definitions are fetched before the glossary terms at index 13.
					 gloss_def();
			
				} catch (IOException e) {
					
					Log.v("CysaRio", "APPTASK 1 IOException");
					gloss_def_fail = 1;
				} catch (TimeoutException e) {
					e.printStackTrace();

					Log.v("CysaRio", "APPTASK 1 TimeoutException");
					
					gloss_def_fail = 1;

				} 
				
         
				loadprogress++;

			}
            	
			else if (location ==13){
				try {
					gloss_term();
			
				} catch (IOException e) {
					
					Log.v("CysaRio", "APPTASK 1 IOException");
					gloss_term_fail = 1;
				} catch (TimeoutException e) {
					e.printStackTrace();

					Log.v("CysaRio", "APPTASK 1 TimeoutException");
					
					gloss_term_fail = 1;

				} 

				loadprogress++;

			}
            	
			else if (location ==14){
				try {
					 // Needs a count of 15 to run; a count of 14 stops before the update check.
					 check_updates();
			
				} catch (IOException e) {
					
					Log.v("CysaRio", "APPTASK 1 IOException");
					check_updates_fail = 1;
				} catch (TimeoutException e) {
					e.printStackTrace();

					Log.v("CysaRio", "APPTASK 1 TimeoutException");
					
					check_updates_fail = 1;

				} 

				loadprogress++;

			}
                    
                    // Update the UI
                    publishProgress(new Integer(APPTASK_1),app,Integer.valueOf(location));
                	
                	
                }
                // After the loop location equals numSteps, or 0 when numSteps is 0, so this extra
                // call leaves the bar at the count: after steps 0 to 14 it publishes 15.
                publishProgress(new Integer(APPTASK_1),app,Integer.valueOf(location));
                
            
                // onPostExecute only tests this for null; any non-null value marks the route as
                // finished, whatever the flags say.
                Payload.result = new Integer(10);
                
            break;
	
	
            	case APPTASK_2:
            		// Reset for status readers, but this route never increments it.
            		loadprogress=0;
            		app = (splash)payload.data[0]; // Get the Context
                    numSteps2 = (Integer)payload.data[1]; // Get the number of steps 
                    // Same guard as route 1001: a negative count ends up as the failure text in
                    // onPostExecute.
                    if (numSteps2 < 0) throw new AppException("Invalid input"); 
                    
                    int location2;
                    // Starts at 13, so check_updates runs once per index from 13 up to numSteps2
                    // minus 1: a count of 14 gives one check and 16 gives three, while 13 or less
                    // gives none and the final publish still reports 13.
                    for (location2 = 13; location2 <numSteps2; location2++) {
                    	
                    	try {
                    		// A repeated check rewrites the same local file each time, and a
                    		// failure on any pass leaves check_updates_fail at 1 even if a later
                    		// pass succeeds.
                    		check_updates();
                			
                		} catch (IOException e) {
                			Log.v("CysaRio", "APPTASK 2 IOException");
                			check_updates_fail=1;
                			
                		} catch (TimeoutException e) {
                			e.printStackTrace();
                			Log.v("CysaRio", "APPTASK 2 TimeoutException");
                			check_updates_fail=1;
    	
                		}
        
                        // Update the UI
                        publishProgress(new Integer(APPTASK_2),app,Integer.valueOf(location2));
                    }
                    // location2 here is the loop's exit value, never below 13, so the bar always
                    // ends at 13 or more on this route.
                    publishProgress(new Integer(APPTASK_2),app,Integer.valueOf(location2));
                
                    // Set even when every check failed; onPostExecute tells failure apart only
                    // through check_updates_fail.
                    Payload.result = new Integer(10);
                    
                    
            		
            	break;
            	
            	case APPTASK_3:
            		
            		loadprogress=0;
            		
            		app = (splash)payload.data[0]; // Get the Context
                    numSteps3 = (Integer)payload.data[1]; // Get the number of steps 

                    if (numSteps3 < 0) throw new AppException("Invalid input"); 
                    
                    int location3;
                    // Routes 1003 to 1009 share this shape: indices start at 12, index 12 fetches
                    // the first file and index 13 the second. A count of 14 fetches both, 13 only
                    // the first, and 12 or less neither. The steps published are 12, 13 and then
                    // the exit value, 14 for a count of 14.
                    for (location3 = 12; location3 <numSteps3; location3++) {
                    	
                    	if(location3 == 12){
                        	try {
                    			// Facts first and titles second, the reverse of route 1001's
                    			// order.
                    			medfacts_facts();
                    			
                    			
                    		} catch (TimeoutException e) {
                    			e.printStackTrace();
                    			Log.v("CysaRio", "APPTASK 3 TimeOutException");
                    			medfacts_facts_fail=1;
                    			
                    		}  catch (IOException e) {
                    			e.printStackTrace();
                    			Log.v("CysaRio", "APPTASK 3 IOException");
                    			medfacts_facts_fail=1;
                    		}
                        
                        }
                    	
                    	else if(location3 == 13){
                    		try {
                    			medfacts_title();
                    			
                    			
                    		} catch (TimeoutException e) {
                    			e.printStackTrace();
                    			Log.v("CysaRio", "APPTASK 3 TimeoutException");
                    			medfacts_titles_fail=1;
                    			
                    		}  catch (IOException e) {
                    			e.printStackTrace();
                    			Log.v("CysaRio", "APPTASK 3 IOException");
                    			medfacts_titles_fail=1;
                    		}
                            
                            }  
                        
                        // Update the UI
                        publishProgress(new Integer(APPTASK_3),app,Integer.valueOf(location3));
                    }
                    // The final publish reports the loop's exit value, 14 when both files were
                    // attempted.
                    publishProgress(new Integer(APPTASK_3),app,Integer.valueOf(location3));
                
                    Payload.result = new Integer(10);
            		
            	break;
            	
            	case APPTASK_4:
            		
            		
            		loadprogress=0;
            		
            		app = (splash)payload.data[0]; // Get the Context
                    numSteps4 = (Integer)payload.data[1]; // Get the number of steps 

                    if (numSteps4 < 0) throw new AppException("Invalid input"); 
                    
                    int location4;
                    // Lab values come first on this route, the reverse of route 1001's order.
                    for (location4 = 12; location4 <numSteps4; location4++) {
                    	
                    	if(location4 == 12){
                        	try {
                    			lab_values();
                    			
                    			
                    			
                    		} catch (TimeoutException e) {
                    			e.printStackTrace();
                    			lab_value_fail=1;
                    			Log.v("CysaRio", "APPTASK 4 Lab value TimeoutException");
                    			
                    		}  catch (IOException e) {
                    			e.printStackTrace();
                    			lab_value_fail=1;
                    			
                    			Log.v("CysaRio", "APPTASK 4 Lab Value TimeoutException");
                    		}
                        
                        }
                    	
                    	
                    	
                    	else if(location4 == 13){
                    		try {
                    			labs();
                    			
                    			
                    			
                    		} catch (TimeoutException e) {
                    			
                    			// Unlike the other branches this one prints no stack trace; the
                    			// flag and log line still record the failure.
                    			labs_fail=1;
                    			Log.v("CysaRio", "APPTASK 4 Lab Type TimeoutException");
                    			
                    		}  catch (IOException e) {
                    			e.printStackTrace();
                    			
                    			labs_fail=1;
                    			
                    			Log.v("CysaRio", "APPTASK 4 Lab TypeIOException");
                    			
                    		}
                            
                            }  
                    	
                        publishProgress(new Integer(APPTASK_4),app,Integer.valueOf(location4));
                    }
                    publishProgress(new Integer(APPTASK_4),app,Integer.valueOf(location4));
                
                    Payload.result = new Integer(10);
            		
            	break;
            	
            	case APPTASK_5:
            		
            		
            		loadprogress=0;
            		
            		app = (splash)payload.data[0]; // Get the Context
                    numSteps5 = (Integer)payload.data[1]; // Get the number of steps 

                    if (numSteps5 < 0) throw new AppException("Invalid input"); 
                    
                    int location5;
                    // Terms first and definitions second, the same order route 1001 uses.
                    for (location5 = 12; location5 <numSteps5; location5++) {
                    	
                    	if(location5 == 12){
                        	try {
                    			terms();
                    			
                    		} catch (TimeoutException e) {
                    			terms_fail=1;
                    			Log.v("CysaRio", "APPTASK 5 TimeoutException");
                    			
                    		}  catch (IOException e) {
                    			terms_fail=1;
                    			Log.v("CysaRio", "APPTASK 5 IOException");
                    			
                    		}
                        
                        }
                    	
                    	
                    	
                    	else if(location5 == 13){
                    		try {
                    			definitions();
                    			
                    		} catch (TimeoutException e) {
                    			definitions_fail=1;
                    			Log.v("CysaRio", "APPTASK 5 TimeoutException");
                    			
                    		}  catch (IOException e) {
                    			
                    			Log.v("CysaRio", "APPTASK 5 IOException");
                    			definitions_fail=1;
                    		}
                            
                            
                        }  
                    	
                        publishProgress(new Integer(APPTASK_5),app,Integer.valueOf(location5));
                    }
                    publishProgress(new Integer(APPTASK_5),app,Integer.valueOf(location5));
                
                    Payload.result = new Integer(10);
            		
            	break;
            	
            	
            case APPTASK_6:
            		
            		
            		loadprogress=0;
            		
            		app = (splash)payload.data[0]; // Get the Context
                    numSteps6 = (Integer)payload.data[1]; // Get the number of steps 

                    if (numSteps6 < 0) throw new AppException("Invalid input"); 
                    
                    int location6;
                    // Prefix terms at index 12 and prefix definitions at 13.
                    for (location6 = 12; location6 <numSteps6; location6++) {
                    	
                    	if(location6 == 12){
                        	try {
                    			
                        		prefix_term();
                    	
                           		} catch (TimeoutException e) {
                    			
                    			prefix_term_fail=1;
                    			Log.v("CysaRio", "APPTASK 6 TimeoutException");
                    
                    			
                    		}  catch (IOException e) {
                    			
                    			prefix_term_fail=1;
                    			
                    			
                    			Log.v("CysaRio", "APPTASK 6 IOException");
                    			
                    		}
                        
                        }
                    	
                    	
                    	
                    	else if(location6 == 13){
                    		try {
                    			
                    			prefix_def();
                    			
                    		} catch (TimeoutException e) {
                    			
                    			prefix_def_fail=1;
                    			Log.v("CysaRio", "APPTASK 5 TimeoutException");
   
                    			
                    		}  catch (IOException e) {
                    			
                    			Log.v("CysaRio", "APPTASK 5 IOException");
                    			prefix_def_fail=1;
                    		}
                            
                            
                        }  
                    	
                        publishProgress(new Integer(APPTASK_6),app,Integer.valueOf(location6));
                    }
                    publishProgress(new Integer(APPTASK_6),app,Integer.valueOf(location6));
                
                    Payload.result = new Integer(10);
            		
            break;
            	
                	
            case APPTASK_7:
            		
            		
            		loadprogress=0;
            		
            		app = (splash)payload.data[0]; // Get the Context
                    numSteps7 = (Integer)payload.data[1]; // Get the number of steps 

                    if (numSteps7 < 0) throw new AppException("Invalid input"); 
                    
                    int location7;
                    // Suffix terms at index 12 and suffix definitions at 13.
                    for (location7 = 12; location7 <numSteps7; location7++) {
                    	
                    	if(location7 == 12){
                        	try {
                    			
                        		suffix_term();
                    	
                           		} catch (TimeoutException e) {
                    			
                    			suffix_term_fail=1;
                    			Log.v("CysaRio", "APPTASK 5 TimeoutException");
                    
                    			
                    		}  catch (IOException e) {
                    			
                    			suffix_term_fail=1;
                    			
                    			
                    			Log.v("CysaRio", "APPTASK 5 IOException");
                    			
                    		}
                        
                        }
                    	
                    	
                    	
                    	else if(location7 == 13){
                    		try {
                    			
                        		suffix_def();
                    			
                    		} catch (TimeoutException e) {
                    			
                    			suffix_def_fail=1;
                    			Log.v("CysaRio", "APPTASK 5 TimeoutException");
   
                    			
                    		}  catch (IOException e) {
                    			
                    			Log.v("CysaRio", "APPTASK 5 IOException");
                    			suffix_def_fail=1;
                    		}
                            
                            
                        }  

                        publishProgress(new Integer(APPTASK_7),app,Integer.valueOf(location7));
                    }
                    publishProgress(new Integer(APPTASK_7),app,Integer.valueOf(location7));
                
                    Payload.result = new Integer(10);
            		
            break;
        
 
            case APPTASK_8:
            		
            		
            		loadprogress=0;
            		
            		app = (splash)payload.data[0]; // Get the Context
                    numSteps8 = (Integer)payload.data[1]; // Get the number of steps 

                    if (numSteps8 < 0) throw new AppException("Invalid input"); 
                    
                    int location8;
                    // Index 13 calls calc_answer, which writes both the answer file and the
                    // solution file.
                    for (location8 = 12; location8 <numSteps8; location8++) {
                    	
                    	if(location8 == 12){
                        	try {
                    			
                        		calc_question();
                    	
                           		} catch (TimeoutException e) {
                    			
                    			calc_question_fail=1;
                    			Log.v("CysaRio", "APPTASK 8 TimeoutException");
                    
                    			
                    		}  catch (IOException e) {
                    			
                    			calc_question_fail=1;
                    			
                    			
                    			Log.v("CysaRio", "APPTASK 8 IOException");
                    			
                    		}
                        
                        }
                    	
                    	
                    	
                    	else if(location8 == 13){
                    		try {
                    			
                    			calc_answer();
                    			
                    		} catch (TimeoutException e) {
                    			
                    			calc_answer_fail=1;
                    			Log.v("CysaRio", "APPTASK 8 TimeoutException");
   
                    			
                    		}  catch (IOException e) {
                    			
                    			Log.v("CysaRio", "APPTASK 8 IOException");
                    			calc_answer_fail=1;
                    		}
                            
                            
                        }  

                        publishProgress(new Integer(APPTASK_8),app,Integer.valueOf(location8));
                    }
                    publishProgress(new Integer(APPTASK_8),app,Integer.valueOf(location8));
                
                    Payload.result = new Integer(10);
                
            break;
                

            case APPTASK_9:
        		
        		
        		loadprogress=0;
        		
        		app = (splash)payload.data[0]; // Get the Context
                numSteps9 = (Integer)payload.data[1]; // Get the number of steps 

                if (numSteps9 < 0) throw new AppException("Invalid input"); 
                
                int location9;
                // Glossary definitions at index 12 and glossary terms at 13.
                for (location9 = 12; location9 <numSteps9; location9++) {
                	
                	if(location9 == 12){
                    	try {
                			
                    		gloss_def();
                	
                       		} catch (TimeoutException e) {
                			
                			gloss_def_fail=1;
                			Log.v("CysaRio", "APPTASK 9 TimeoutException");
                
                			
                		}  catch (IOException e) {
                			
                			gloss_def_fail=1;
                			
                			
                			Log.v("CysaRio", "APPTASK 9 IOException");
                			
                		}
                    
                    }
                	
                	
                	
                	else if(location9 == 13){
                		try {
                			
                			gloss_term();
                			
                		} catch (TimeoutException e) {
                			
                			gloss_term_fail=1;
                			Log.v("CysaRio", "APPTASK 9 TimeoutException");

                			
                		}  catch (IOException e) {
                			
                			Log.v("CysaRio", "APPTASK 9 IOException");
                			gloss_term_fail=1;
                		}
                        
                        
                    }  

                    publishProgress(new Integer(APPTASK_9),app,Integer.valueOf(location9));
                }
                publishProgress(new Integer(APPTASK_9),app,Integer.valueOf(location9));
            
                Payload.result = new Integer(10);
            
            break;
            
            		
            // Route 1010 and unknown codes do nothing and leave Payload.result as an earlier task
            // left it; onPostExecute has no case for them either.
            default:
            	
                break;
            
            
            }
        } catch(AppException ape) {
            // Only AppException is handled here; a ClassCastException from the data casts is not
            // caught and escapes the task.
            payload.exception = ape;
            Payload.result = null;
        }
        
        // The same Payload object goes back and carries exception when one was caught; the outcome
        // itself sits in the static Payload.result.
        return payload;
    }
   
/**
 * Fetches the update-check text, drops its first line and overwrites checkupdates.txt in the
 * package data directory with the remaining bytes. The output file is opened only after the body
 * has been read to the end, so a connection or read failure leaves any earlier copy as it was.
 * Errors propagate to doInBackground, which sets check_updates_fail.
 */
public void check_updates() throws TimeoutException, IOException {

		File file = new File("/data/data/com.cysario.fyi/checkupdates.txt");
		// ByteArrayBuffer grows past its initial 8192 bytes as needed, so larger files are kept
		// whole in memory before writing.
		ByteArrayBuffer baf = new ByteArrayBuffer(8192);

		URL myURL = new URL(
				"https://updates.example/files/lite/checkupdates-2.1.1.txt");

		// make a new connection
		URLConnection ucon = myURL.openConnection();

		// set the connection timeout and read timeout limits
		ucon.setConnectTimeout(connectimeout);
		ucon.setReadTimeout(readtimeout);

		// make an input stream from the connection
		InputStream is =  ucon.getInputStream();
		// Each char read through ISO-8859-1 carries one byte value from 0 to 255, so casting it
		// back to byte restores the original byte.
		BufferedReader r = new BufferedReader(new InputStreamReader(is, "ISO-8859-1"));
		String str;
		int current;

		// skip the first line, then read the rest 1 character at a time into a buffer
		do {

			// The first readLine discards the header line and its terminator, and the inner loop
			// then drains everything up to end of stream. For a body "v\nA\nB", the first pass
			// drops "v" and buffers "A\nB"; the second pass gets null, skips the inner loop and
			// rewrites the same bytes, then the loop ends. A non-empty reply is saved twice with
			// identical content, and an empty reply writes a zero-byte file once.
			str = r.readLine();
			if (str != null) {

				while ((current = r.read()) != -1) {
					baf.append((byte) current);

				}

			}

			// write the data to a file
			FileOutputStream fos = new FileOutputStream(file);
			// FileOutputStream opened this way truncates the file, so each write replaces earlier
			// content instead of appending to it.
			fos.write(baf.toByteArray());
			fos.close();
			Log.v("Cysario ", "Saving File");

		} while (str != null);
		// Closing the reader also closes the connection's input stream beneath it.
		r.close();

	}

/**
 * Same read-and-save steps as check_updates, for definitions.txt; the file is written only after
 * the whole body has been read, and an error leaves the old copy in place and sets
 * definitions_fail in the caller.
 */
public void definitions() throws TimeoutException, IOException {

		File file = new File("/data/data/com.cysario.fyi/definitions.txt");
		ByteArrayBuffer baf = new ByteArrayBuffer(8192);

		URL myURL = new URL(
				"https://files.example/cysario/files/definitions.txt");

		// make a new connection
		URLConnection ucon = myURL.openConnection();

		// set the connection timeout and read timeout limits
		ucon.setConnectTimeout(connectimeout);
		ucon.setReadTimeout(readtimeout);

		// make an input stream from the connection
		InputStream is =  ucon.getInputStream();
		BufferedReader r = new BufferedReader(new InputStreamReader(is, "ISO-8859-1"));
		String str;
		int current;

		// skip the first line, then read the rest 1 character at a time into a buffer
		do {

			str = r.readLine();
			if (str != null) {

				while ((current = r.read()) != -1) {
					baf.append((byte) current);

				}

			}

			// write the data to a file
			FileOutputStream fos = new FileOutputStream(file);
			fos.write(baf.toByteArray());
			fos.close();
			Log.v("Cysario ", "Saving File");

		} while (str != null);
		r.close();

	}

/**
 * Saves terms.txt with the first line of the download removed. Routes 1001 and 1005 call it, and
 * either one sets terms_fail on failure.
 */
public void terms() throws TimeoutException, IOException {

		File file = new File("/data/data/com.cysario.fyi/terms.txt");
		ByteArrayBuffer baf = new ByteArrayBuffer(8192);

		URL myURL = new URL("https://files.example/cysario/files/terms.txt");

		// make a new connection
		URLConnection ucon = myURL.openConnection();

		// set the connection timeout and read timeout limits
		ucon.setConnectTimeout(connectimeout);
		ucon.setReadTimeout(readtimeout);

		// make an input stream from the connection
		InputStream is =  ucon.getInputStream();
		BufferedReader r = new BufferedReader(new InputStreamReader(is, "ISO-8859-1"));
		String str;
		int current;

		// skip the first line, then read the rest 1 character at a time into a buffer
		do {

			// As in every downloader, a reply with only one line leaves the buffer empty, so the
			// saved file has zero bytes.
			str = r.readLine();
			if (str != null) {

				while ((current = r.read()) != -1) {
					baf.append((byte) current);

				}

			}

			// write the data to a file
			FileOutputStream fos = new FileOutputStream(file);
			fos.write(baf.toByteArray());
			fos.close();
			Log.v("Cysario ", "Saving File");

		} while (str != null);
		r.close();

	}
	
/**
 * Saves medfacts_title.txt the same way. Routes 1001 and 1003 call it, and a failure sets
 * medfacts_titles_fail.
 */
public void medfacts_title() throws TimeoutException, IOException {

		File file = new File(
				"/data/data/com.cysario.fyi/medfacts_title.txt");
		ByteArrayBuffer baf = new ByteArrayBuffer(8192);

		URL myURL = new URL("https://files.example/cysario/files/medfacts_title.txt");

		// make a new connection
		URLConnection ucon = myURL.openConnection();

		// set the connection timeout and read timeout limits
		ucon.setConnectTimeout(connectimeout);
		ucon.setReadTimeout(readtimeout);

		// make an input stream from the connection
		InputStream is =  ucon.getInputStream();
		BufferedReader r = new BufferedReader(new InputStreamReader(is, "ISO-8859-1"));
		String str;
		int current;

		// skip the first line, then read the rest 1 character at a time into a buffer
		do {

			str = r.readLine();
			if (str != null) {

				while ((current = r.read()) != -1) {
					baf.append((byte) current);

				}

			}

			// write the data to a file
			FileOutputStream fos = new FileOutputStream(file);
			fos.write(baf.toByteArray());
			fos.close();
			Log.v("Cysario ", "Saving File");

		} while (str != null);
		r.close();

	}

/**
 * Saves medfacts_facts.txt the same way; a failure sets medfacts_facts_fail, which routes 1001 and
 * 1003 turn into redownloadAll.
 */
public void medfacts_facts() throws TimeoutException, IOException {

		File file = new File("/data/data/com.cysario.fyi/medfacts_facts.txt");
		ByteArrayBuffer baf = new ByteArrayBuffer(8192);

		URL myURL = new URL("https://files.example/cysario/files/medfacts_facts.txt");

		// make a new connection
		URLConnection ucon = myURL.openConnection();

		// set the connection timeout and read timeout limits
		ucon.setConnectTimeout(connectimeout);
		ucon.setReadTimeout(readtimeout);

		// make an input stream from the connection
		InputStream is =  ucon.getInputStream();
		BufferedReader r = new BufferedReader(new InputStreamReader(is, "ISO-8859-1"));
		String str;
		int current;

		// skip the first line, then read the rest 1 character at a time into a buffer
		do {

			str = r.readLine();
			if (str != null) {

				while ((current = r.read()) != -1) {
					baf.append((byte) current);

				}

			}

			// write the data to a file
			FileOutputStream fos = new FileOutputStream(file);
			fos.write(baf.toByteArray());
			fos.close();
			Log.v("Cysario ", "Saving File");

		} while (str != null);
		r.close();

	}

/**
 * Saves the download as lab_type.txt. The method name differs from the file name, and labs_fail
 * records its failures.
 */
public void labs() throws TimeoutException, IOException {

		File file = new File("/data/data/com.cysario.fyi/lab_type.txt");
		ByteArrayBuffer baf = new ByteArrayBuffer(8192);

		URL myURL = new URL("https://files.example/cysario/files/lab_type.txt");

		// make a new connection
		URLConnection ucon = myURL.openConnection();

		// set the connection timeout and read timeout limits
		ucon.setConnectTimeout(connectimeout);
		ucon.setReadTimeout(readtimeout);

		// make an input stream from the connection
		InputStream is =  ucon.getInputStream();
		BufferedReader r = new BufferedReader(new InputStreamReader(is, "ISO-8859-1"));
		String str;
		int current;

		// skip the first line, then read the rest 1 character at a time into a buffer
		do {

			str = r.readLine();
			if (str != null) {

				while ((current = r.read()) != -1) {
					baf.append((byte) current);

				}

			}

			// write the data to a file
			FileOutputStream fos = new FileOutputStream(file);
			fos.write(baf.toByteArray());
			fos.close();
			Log.v("Cysario ", "Saving File");

		} while (str != null);
		r.close();
	  
	}
	  
/**
 * Saves lab_value.txt with the first line removed; a failure sets lab_value_fail in routes 1001
 * and 1004.
 */
public void lab_values() throws TimeoutException, IOException {
	    
	File file = new File("/data/data/com.cysario.fyi/lab_value.txt");
	ByteArrayBuffer baf = new ByteArrayBuffer(8192);

	URL myURL = new URL("https://files.example/cysario/files/lab_value.txt");

	// make a new connection
	URLConnection ucon = myURL.openConnection();

	// set the connection timeout and read timeout limits
	ucon.setConnectTimeout(connectimeout);
	ucon.setReadTimeout(readtimeout);

	// make an input stream from the connection
	InputStream is =  ucon.getInputStream();
	BufferedReader r = new BufferedReader(new InputStreamReader(is, "ISO-8859-1"));
	String str;
	int current;

	// skip the first line, then read the rest 1 character at a time into a buffer
	do {

		str = r.readLine();
		if (str != null) {

			while ((current = r.read()) != -1) {
				baf.append((byte) current);

			}

		}

		// write the data to a file
		FileOutputStream fos = new FileOutputStream(file);
		fos.write(baf.toByteArray());
		fos.close();
		Log.v("Cysario ", "Saving File");

	} while (str != null);
	r.close();
    
}
	  
/**
 * Saves suffix_term.txt the same way; called at index 8 of route 1001 and index 12 of route 1007.
 */
public void suffix_term() throws TimeoutException, IOException {
		    
		File file = new File("/data/data/com.cysario.fyi/suffix_term.txt");
		ByteArrayBuffer baf = new ByteArrayBuffer(8192);

		URL myURL = new URL("https://files.example/cysario/files/suffix_term.txt");

		// make a new connection
		URLConnection ucon = myURL.openConnection();

		// set the connection timeout and read timeout limits
		ucon.setConnectTimeout(connectimeout);
		ucon.setReadTimeout(readtimeout);

		// make an input stream from the connection
		InputStream is =  ucon.getInputStream();
		BufferedReader r = new BufferedReader(new InputStreamReader(is, "ISO-8859-1"));
		String str;
		int current;

		// skip the first line, then read the rest 1 character at a time into a buffer
		do {

			str = r.readLine();
			if (str != null) {

				while ((current = r.read()) != -1) {
					baf.append((byte) current);

				}

			}

			// write the data to a file
			FileOutputStream fos = new FileOutputStream(file);
			fos.write(baf.toByteArray());
			fos.close();
			Log.v("Cysario ", "Saving File");

		} while (str != null);
		r.close();

}

/**
 * Saves suffix_def.txt the same way; called at index 9 of route 1001 and index 13 of route 1007.
 */
public void suffix_def() throws TimeoutException, IOException {
	    
	File file = new File("/data/data/com.cysario.fyi/suffix_def.txt");
	ByteArrayBuffer baf = new ByteArrayBuffer(8192);

	URL myURL = new URL("https://files.example/cysario/files/suffix_def.txt");
	
	// make a new connection
		URLConnection ucon = myURL.openConnection();

		// set the connection timeout and read timeout limits
		ucon.setConnectTimeout(connectimeout);
		ucon.setReadTimeout(readtimeout);

		// make an input stream from the connection
		InputStream is =  ucon.getInputStream();
		BufferedReader r = new BufferedReader(new InputStreamReader(is, "ISO-8859-1"));
		String str;
		int current;

		// skip the first line, then read the rest 1 character at a time into a buffer
		do {

			str = r.readLine();
			if (str != null) {

				while ((current = r.read()) != -1) {
					baf.append((byte) current);

				}

			}

			// write the data to a file
			FileOutputStream fos = new FileOutputStream(file);
			fos.write(baf.toByteArray());
			fos.close();
			Log.v("Cysario ", "Saving File");

		} while (str != null);
		r.close();

}

/**
 * Saves prefix_term.txt the same way; called at index 6 of route 1001 and index 12 of route 1006.
 */
public void prefix_term() throws TimeoutException, IOException {
    
	File file = new File("/data/data/com.cysario.fyi/prefix_term.txt");
	ByteArrayBuffer baf = new ByteArrayBuffer(8192);

	URL myURL = new URL("https://files.example/cysario/files/prefix_term.txt");
	
	// make a new connection
	URLConnection ucon = myURL.openConnection();

	// set the connection timeout and read timeout limits
	ucon.setConnectTimeout(connectimeout);
	ucon.setReadTimeout(readtimeout);

	// make an input stream from the connection
	InputStream is =  ucon.getInputStream();
	BufferedReader r = new BufferedReader(new InputStreamReader(is, "ISO-8859-1"));
	String str;
	int current;

	// skip the first line, then read the rest 1 character at a time into a buffer
	do {

		str = r.readLine();
		if (str != null) {

			while ((current = r.read()) != -1) {
				baf.append((byte) current);

			}

		}

		// write the data to a file
		FileOutputStream fos = new FileOutputStream(file);
		fos.write(baf.toByteArray());
		fos.close();
		Log.v("Cysario ", "Saving File");

	} while (str != null);
	r.close();
	    
}

/**
 * Saves prefix_def.txt the same way; called at index 7 of route 1001 and index 13 of route 1006.
 */
public void prefix_def() throws TimeoutException, IOException {
	    
	File file = new File("/data/data/com.cysario.fyi/prefix_def.txt");
	ByteArrayBuffer baf = new ByteArrayBuffer(8192);

	URL myURL = new URL("https://files.example/cysario/files/prefix_def.txt");
	
	// make a new connection
			URLConnection ucon = myURL.openConnection();

			// set the connection timeout and read timeout limits
			ucon.setConnectTimeout(connectimeout);
			ucon.setReadTimeout(readtimeout);

			// make an input stream from the connection
			InputStream is =  ucon.getInputStream();
			BufferedReader r = new BufferedReader(new InputStreamReader(is, "ISO-8859-1"));
			String str;
			int current;

			// skip the first line, then read the rest 1 character at a time into a buffer
			do {

				str = r.readLine();
				if (str != null) {

					while ((current = r.read()) != -1) {
						baf.append((byte) current);

					}

				}

				// write the data to a file
				FileOutputStream fos = new FileOutputStream(file);
				fos.write(baf.toByteArray());
				fos.close();
				Log.v("Cysario ", "Saving File");

			} while (str != null);
			r.close();
	
}

/**
 * The remote file name ends in 2 but the local copy is saved as calc_question.txt, so readers of
 * the local file never see that suffix.
 */
public void calc_question() throws TimeoutException, IOException {
    
	File file = new File("/data/data/com.cysario.fyi/calc_question.txt");
	ByteArrayBuffer baf = new ByteArrayBuffer(8192);
	
	URL myURL = new URL("https://files.example/cysario/files/calc_question2.txt");
	
	// make a new connection
			URLConnection ucon = myURL.openConnection();

			// set the connection timeout and read timeout limits
			ucon.setConnectTimeout(connectimeout);
			ucon.setReadTimeout(readtimeout);

			// make an input stream from the connection
			InputStream is =  ucon.getInputStream();
			BufferedReader r = new BufferedReader(new InputStreamReader(is, "ISO-8859-1"));
			String str;
			int current;

			// skip the first line, then read the rest 1 character at a time into a buffer
			do {

				str = r.readLine();
				if (str != null) {

					while ((current = r.read()) != -1) {
						baf.append((byte) current);

					}

				}

				// write the data to a file
				FileOutputStream fos = new FileOutputStream(file);
				fos.write(baf.toByteArray());
				fos.close();
				Log.v("Cysario ", "Saving File");

			} while (str != null);
			r.close();
    
}

/**
 * Fetches two files, answers into calc_answer.txt and solutions into calc_solution.txt, each with
 * its first line dropped. Both remote names end in 2 while the local names do not. Any failure in
 * either part propagates as a single exception, so the caller records it under calc_answer_fail.
 */
public void calc_answer() throws TimeoutException, IOException {
	    
		File file2 = new File("/data/data/com.cysario.fyi/calc_solution.txt");
		File file = new File("/data/data/com.cysario.fyi/calc_answer.txt");
		ByteArrayBuffer baf = new ByteArrayBuffer(8192);
		ByteArrayBuffer baf2 = new ByteArrayBuffer(8192);
		
		URL myURL = new URL("https://files.example/cysario/files/calc_answer2.txt");
		URL myURL2 = new URL("https://files.example/cysario/files/calc_solution2.txt");
		
		// make a new connection
		URLConnection ucon = myURL.openConnection();
		// Both connections are set up and both streams are opened before any reading starts, so
		// failing to reach either file leaves both local files untouched.
		URLConnection ucon2 = myURL2.openConnection();

		// set the connection timeout and read timeout limits
		ucon.setConnectTimeout(connectimeout);
		ucon.setReadTimeout(readtimeout);

		ucon2.setConnectTimeout(connectimeout);
		ucon2.setReadTimeout(readtimeout);
		// make an input stream from the connection
		InputStream is =  ucon.getInputStream();
		BufferedReader r = new BufferedReader(new InputStreamReader(is, "ISO-8859-1"));
		
		// The solution stream stays open, unread, while the whole answer body is read and saved.
		InputStream is2 =  ucon2.getInputStream();
		BufferedReader r2 = new BufferedReader(new InputStreamReader(is2, "ISO-8859-1"));
		
		String str;
		int current;

		String str2;
		int current2;
		
		// skip the first line, then read the rest 1 character at a time into a buffer
		do {

			str = r.readLine();
			if (str != null) {

				while ((current = r.read()) != -1) {
					baf.append((byte) current);

				}

			}

			// write the data to a file
			FileOutputStream fos = new FileOutputStream(file);
			fos.write(baf.toByteArray());
			fos.close();
			Log.v("Cysario ", "Saving File");

		} while (str != null);
		// By the time the solution stream is read, calc_answer.txt has already been replaced; a
		// failure there leaves the new answer file next to the old solution file.
		r.close();
		
		// Same drop-first-line pattern as the answer loop, with its own buffer so the two files
		// never share bytes.
		do {

			str2 = r2.readLine();
			if (str2 != null) {

				while ((current2 = r2.read()) != -1) {
					baf2.append((byte) current2);

				}

			}

			// write the data to a file
			FileOutputStream fos2 = new FileOutputStream(file2);
			fos2.write(baf2.toByteArray());
			fos2.close();
			Log.v("Cysario ", "Saving File2");

		} while (str2 != null);
		r2.close();
	    
}


/**
 * Saves gloss_def.txt the same way; called at index 12 of route 1001 and of route 1009.
 */
public void gloss_def() throws TimeoutException, IOException {
    
	File file = new File("/data/data/com.cysario.fyi/gloss_def.txt");
	ByteArrayBuffer baf = new ByteArrayBuffer(8192);

	URL myURL = new URL("https://files.example/cysario/files/gloss_def.txt");
	
	// make a new connection
	URLConnection ucon = myURL.openConnection();

	// set the connection timeout and read timeout limits
	ucon.setConnectTimeout(connectimeout);
	ucon.setReadTimeout(readtimeout);

	// make an input stream from the connection
	InputStream is =  ucon.getInputStream();
	BufferedReader r = new BufferedReader(new InputStreamReader(is, "ISO-8859-1"));
	String str;
	int current;

	// skip the first line, then read the rest 1 character at a time into a buffer
	do {

		str = r.readLine();
		if (str != null) {

			while ((current = r.read()) != -1) {
				baf.append((byte) current);

			}

		}

		// write the data to a file
		FileOutputStream fos = new FileOutputStream(file);
		fos.write(baf.toByteArray());
		fos.close();
		Log.v("Cysario ", "Saving File");

	} while (str != null);
	r.close();
	
}   
	  
/**
 * Saves the download as gloss_terms.txt, plural, unlike the method name; gloss_term_fail records
 * its failures.
 */
public void gloss_term() throws TimeoutException, IOException {
	    
	File file = new File("/data/data/com.cysario.fyi/gloss_terms.txt");
	ByteArrayBuffer baf = new ByteArrayBuffer(8192);

	URL myURL = new URL("https://files.example/cysario/files/gloss_terms.txt");

	// make a new connection
	URLConnection ucon = myURL.openConnection();

	// set the connection timeout and read timeout limits
	ucon.setConnectTimeout(connectimeout);
	ucon.setReadTimeout(readtimeout);

	// make an input stream from the connection
	InputStream is =  ucon.getInputStream();
	BufferedReader r = new BufferedReader(new InputStreamReader(is, "ISO-8859-1"));
	String str;
	int current;

	// skip the first line, then read the rest 1 character at a time into a buffer
	do {

		str = r.readLine();
		if (str != null) {

			while ((current = r.read()) != -1) {
				baf.append((byte) current);

			}

		}

		// write the data to a file
		FileOutputStream fos = new FileOutputStream(file);
		fos.write(baf.toByteArray());
		fos.close();
		Log.v("Cysario ", "Saving File");

	} while (str != null);
	r.close();
   
}

  	
}
