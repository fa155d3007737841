/*
 * Lists lab values from a local database in a RecyclerView, with a text box that narrows the list.
 * setupUI sets up the RecyclerView, creates the DBAdapter, empties the shared list and starts
 * getValues. That task reads every lab-value row into the list off the UI thread, then wraps the
 * list in an SQL_Adapter. Each keystroke calls filterList, which refills the same list from a
 * filtered query and sets the adapter again. onPause saves the scroll position in a static bundle,
 * and onResume restores it.
 */
package com.cysario.fyi;

import android.app.ProgressDialog;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import java.util.ArrayList;

public class ANC_Lab_Values extends BaseActivity {
    
    DBAdapter db;
    private String[] navMenuTitles;
    private TypedArray navMenuIcons;
    
    private final String KEY_RECYCLER_STATE = "recycler_state";
    /**
     * Static, so the saved scroll state outlives this activity instance and is shared by every
     * instance; it stays null until the first onPause.
     */
    private static Bundle mBundleRecyclerViewState;
    private Parcelable listState=null;
    EditText search_filter;
    String selectedtype= "";
    /**
     * Set to 1 only when the background sleep is interrupted; onPostExecute then finishes the
     * activity.
     */
    int error = 0;
    
    RecyclerView rv;
    SQL_Adapter adapter;
    ProgressDialog progressBar;
    
    /*******sql arraylist********/
    ArrayList<SQL_IDs> list=new ArrayList<SQL_IDs>();
    /***************************/

    
    @Override
	protected void onCreate(Bundle savedInstanceState) {
	  	super.onCreate(savedInstanceState);
	  	
        setContentView(R.layout.activity_anc_lab_values);
        
        //Handle Navigation Drawer
        navMenuTitles = getResources().getStringArray(R.array.nav_drawer_items); 
        navMenuIcons = getResources().obtainTypedArray(R.array.nav_drawer_icons);
        set(navMenuTitles, navMenuIcons);
        
        setupUI();   
	  }
    
    
    public void setupUI()
    {
		rv = (RecyclerView)findViewById(R.id.myRecycler);
		rv.setLayoutManager(new LinearLayoutManager(this));
		rv.setHasFixedSize(true);
		// Keeps up to 151 off-screen item views cached before they are recycled.
		rv.setItemViewCacheSize(151);
		rv.setDrawingCacheEnabled(true);
		rv.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
		rv.setNestedScrollingEnabled(false);


		db=new DBAdapter(this);
        
		// Emptied before the load, so a repeated setupUI does not append rows to old ones.
		list.clear();
		new getValues().execute();
		
		
		/********Text Filter********/
		search_filter = (EditText) findViewById(R.id.search_filter);
		search_filter.addTextChangedListener(new TextWatcher() {
		   
			public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
				// Appending "" turns the CharSequence into a String for the query.
				String filter = cs + "";
				filterList(filter);
			}

			public void afterTextChanged(Editable arg0) {
			}
			public void beforeTextChanged(CharSequence arg0, int arg1,
					int arg2, int arg3) {
			}
		});

    }
    
    //Restore list scroll position/state
    @Override
    public void onResume() 
    {
        super.onResume();     
        // Null before the first pause in the process, so a fresh start keeps the list at the top.
        if (mBundleRecyclerViewState != null) 
        { 
       	  rv.removeAllViews();
        listState = mBundleRecyclerViewState.getParcelable(KEY_RECYCLER_STATE);
        rv.getLayoutManager().onRestoreInstanceState(listState);
        }
       	 Log.d("CYSARIO", "LIFECYLE: RESUMED");
    }
    
    //  Save list scroll position/state
    @Override
    public void onPause() {
        super.onPause();
        mBundleRecyclerViewState = new Bundle();
        // The layout manager's saved state holds the scroll position; it is stored under
        // KEY_RECYCLER_STATE for onResume.
        listState = rv.getLayoutManager().onSaveInstanceState();
        mBundleRecyclerViewState.putParcelable(KEY_RECYCLER_STATE, listState);
        Log.d("CYSARIO", "LIFECYLE: PAUSED");
     }
    
    
    
	private class getValues extends AsyncTask<Void, Integer, Void>{
		
		ProgressDialog progress;
		
		@Override
	    protected void onPreExecute()
	    {
	        super.onPreExecute();
	        progress = new ProgressDialog(ANC_Lab_Values.this);
	        progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
	       	progress.setMessage("Loading");
	       	progress.setIndeterminate(true);
	        progress.show();
	    }

	    @Override
	    protected Void doInBackground(Void... params)
	    {
	    	try {
	    		
				// Waits 300 ms before querying; if it is interrupted, the load is skipped and
				// error is set.
				Thread.sleep(300);
				
				// The filter refills the same list, and opens and closes the same database, on the
				// UI thread; holding the list keeps the two from running at once.
				synchronized (list) {
					db.openDB();
		       			
			       	Cursor cursor = db.getLabValues();
		
		       		while (cursor.moveToNext())
		       		{

		       			// Columns 0, 2 and 3 become id, title and detail, column 1 is skipped, and
		       			// the last three SQL_IDs fields get empty strings.
		       			int id = cursor.getInt(0);
		       			String title = cursor.getString(2);
		       			String detail = cursor.getString(3);
		       			SQL_IDs model = new SQL_IDs(id, title, detail, "","", "");
		       			list.add(model);
		       		}
		       		cursor.close();
		       		db.close();
				}
			} catch (InterruptedException e) {
				Log.d("CYSARIO", "ERROR CAUGHT");
				error = 1;
				e.printStackTrace();
			}
	      
	        return null;
	    }

	    protected void onProgressUpdate(Integer... values)
	    {
	        progress.setProgress(values[0]);
	    }

	    protected void onPostExecute(Void result)
	    {
	    	// On error the activity closes and no new adapter is built in this branch.
	    	if (error ==1) {
	    	finish();
	    	}
	    	else {
    		adapter = new SQL_Adapter(ANC_Lab_Values.this, list);
	    	}
    		// Runs in both branches, after the list has been filled under the lock.
    		rv.setAdapter(adapter);
	       progress.dismiss();
	    }
	}
	
	
	/*****************Filter list**************/
	private void filterList(String filter) {
		// Runs on the UI thread for every text change; the lock makes it wait until a running
		// background load has released the list.
		synchronized (list) {
			list.clear();
			db.openDB();
		
			// Rows come from filteredLabValues with the raw typed text; the columns are read the
			// same way as in the full load.
			Cursor cursor = db.filteredLabValues(filter);

	      		while (cursor.moveToNext())
	      		{
      			
	      			int id = cursor.getInt(0);
	      			String title = cursor.getString(2);
	      			String detail = cursor.getString(3);
	      			SQL_IDs model = new SQL_IDs(id, title, detail, "","", "");
	      			list.add(model);
	      		}
	      		cursor.close();
	      		db.close();
		}

      	// adapter stays null until the first load finishes, so typing before then refills the list
      	// without touching the RecyclerView.
      	if(adapter != null)
    	 {
    		/************Pass modified arraylist to adapter********/
	      	rv.setAdapter( adapter);
    	 }
	}
	

}
