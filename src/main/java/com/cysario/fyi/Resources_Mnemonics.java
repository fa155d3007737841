/*
 * Lists mnemonics loaded from the database in a RecyclerView. setupUI configures the list and
 * starts the getValues AsyncTask. That task shows a spinner, reads the getMnemonics cursor on a
 * background thread into list, and then attaches an SQL_Adapter on the UI thread. onPause saves
 * the layout manager's scroll state into a static bundle, and onResume restores it from there.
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
import android.util.Log;
import android.view.View;

import java.util.ArrayList;

public class Resources_Mnemonics extends BaseActivity {
	private String[] navMenuTitles;
	private TypedArray navMenuIcons;

	DBAdapter db;
	RecyclerView rv;
	SQL_Adapter adapter;
	ProgressDialog progressBar;
	private final String KEY_RECYCLER_STATE = "recycler_state";
	/**
	 * Static, so a saved scroll position outlives this instance and is applied to the next
	 * Resources_Mnemonics opened in the same process.
	 */
	private static Bundle mBundleRecyclerViewState;
	private Parcelable listState = null;
	ArrayList<SQL_IDs> list = new ArrayList<SQL_IDs>();
	String selectedtype = "";
	/**
	 * Written on the background thread and read in onPostExecute; 1 means the load was
	 * interrupted.
	 */
	int error = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_resources_mnemonics);

		navMenuTitles = getResources().getStringArray(R.array.nav_drawer_items);
		navMenuIcons = getResources().obtainTypedArray(R.array.nav_drawer_icons);
		set(navMenuTitles, navMenuIcons);

		setupUI();

	}

	public void setupUI() {

		rv = (RecyclerView) findViewById(R.id.myRecycler);
		rv.setLayoutManager(new LinearLayoutManager(this));
		rv.setHasFixedSize(true);
		// Keeps up to 151 off-screen item views without rebinding them.
		rv.setItemViewCacheSize(151);
		rv.setDrawingCacheEnabled(true);
		rv.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
		rv.setNestedScrollingEnabled(false);

		db = new DBAdapter(Resources_Mnemonics.this);

		// Emptied before each load so rows from an earlier setupUI call are not duplicated.
		list.clear();
		new getValues().execute();
	}

	@Override
	public void onResume() {
		super.onResume();

		// Null until the first onPause of any instance, so the first resume after the process
		// starts restores nothing.
		if (mBundleRecyclerViewState != null) {
			rv.removeAllViews();
			listState = mBundleRecyclerViewState.getParcelable(KEY_RECYCLER_STATE);
			rv.getLayoutManager().onRestoreInstanceState(listState);
		}

		Log.d("CYSARIO", "LIFECYLE: RESUMED");
	}

	@Override
	public void onPause() {
		super.onPause();

		mBundleRecyclerViewState = new Bundle();
		listState = rv.getLayoutManager().onSaveInstanceState();
		mBundleRecyclerViewState.putParcelable(KEY_RECYCLER_STATE, listState);

		Log.d("CYSARIO", "LIFECYLE: PAUSED");
	}

	private class getValues extends AsyncTask<Void, Integer, Void> {
		ProgressDialog progress;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			progress = new ProgressDialog(Resources_Mnemonics.this);
			progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			progress.setMessage("Loading");
			progress.setIndeterminate(true);
			progress.show();
		}

		@Override
		protected Void doInBackground(Void... params) {
			try {
				// Only this sleep can throw InterruptedException; exceptions from the database
				// calls are not caught here.
				Thread.sleep(300);

				db.openDB();
				Cursor c = db.getMnemonics();

				while (c.moveToNext()) {
					int ids = c.getInt(0);
					String item_title = c.getString(3);
					// Joins columns 1 and 2 with a blank line between them, e.g. "A" and "B"
					// become "A\n\nB"; column 3 becomes the title.
					String item_desc = c.getString(1) + "\n\n" + c.getString(2);
					SQL_IDs sqlids = new SQL_IDs(ids, item_title, item_desc, "", "", "");
					list.add(sqlids);
				}
				c.close();
				db.close();
			} catch (InterruptedException e) {
				Log.d("CYSARIO", "ERROR CAUGHT");
				// Makes onPostExecute close the activity instead of building an adapter.
				error = 1;
				e.printStackTrace();
			}

			return null;
		}

		@Override
		protected void onProgressUpdate(Integer... progress1) {
			progress.setProgress(progress1[0]);
		}

		@Override
		protected void onPostExecute(Void result) {
			if (error == 1) {
				finish();
			} else {
				adapter = new SQL_Adapter(Resources_Mnemonics.this, list);
			}
			// Runs on the UI thread after doInBackground returns, so list is complete when the
			// adapter receives it.
			rv.setAdapter(adapter);
			progress.dismiss();
		}
	}

}
