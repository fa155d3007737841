/*
 * Lists rows from DBAdapter.getDontCrush in a RecyclerView and narrows them as the user types, by
 * requerying with DBAdapter.filteredDontCrush. The first load runs in an AsyncTask behind a
 * progress dialog. Each text change refills the same list on the UI thread and, once an adapter
 * exists, sets it again. Both loaders lock the shared list and open and close the database
 * themselves, and the scroll position is kept in a static Bundle across pause and resume.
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

public class ANC_Dont_Crush extends BaseActivity {

	DBAdapter db;
	EditText search_filter;
	SQL_Adapter adapter;
	RecyclerView rv;
	ProgressDialog progressBar;

	// nav drawer title
	private String[] navMenuTitles;
	private TypedArray navMenuIcons;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_anc_dont_crush);

		navMenuTitles = getResources().getStringArray(R.array.nav_drawer_items);
		navMenuIcons = getResources()
				.obtainTypedArray(R.array.nav_drawer_icons);

		set(navMenuTitles, navMenuIcons);

		setupUI();
	}

	public void setupUI() {
		rv = (RecyclerView) findViewById(R.id.myRecycler);
		rv.setLayoutManager(new LinearLayoutManager(this));
		rv.setHasFixedSize(true);
		rv.setItemViewCacheSize(151);
		rv.setDrawingCacheEnabled(true);
		rv.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
		rv.setNestedScrollingEnabled(false);

		// DB adapter
		db = new DBAdapter(this);

		// delete previous
		list.clear();

		// Clears, then loads: doInBackground fills list off the UI thread, and onPostExecute
		// builds the adapter over it once loading ends.
		new getValues().execute();

		search_filter = (EditText) findViewById(R.id.search_filter);
		search_filter.addTextChangedListener(new TextWatcher() {

			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				String text = s + "";
				filterList(text);

			}

			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			public void afterTextChanged(Editable s) {

			}
		});
	}

	/**
	 * Static, so it outlives this activity instance; a new instance restores the scroll state
	 * saved by whichever instance paused last.
	 */
	private static Bundle mBundleRecyclerViewState;
	private final String KEY_RECYCLER_STATE = "recycler_state";
	private Parcelable listState = null;

	public void onResume() {
		super.onResume();

		// Nothing is restored until a first pause has stored a state.
		if (mBundleRecyclerViewState != null) {
			rv.removeAllViews();
			listState = mBundleRecyclerViewState
					.getParcelable(KEY_RECYCLER_STATE);
			rv.getLayoutManager().onRestoreInstanceState(listState);
		}
		Log.d("CYSARIO", "LIFECYLE: RESUMED");
	}

	public void onPause() {
		super.onPause();
		mBundleRecyclerViewState = new Bundle();
		// Saved on every pause, overwriting the previous Bundle.
		listState = rv.getLayoutManager().onSaveInstanceState();
		mBundleRecyclerViewState.putParcelable(KEY_RECYCLER_STATE, listState);
		Log.d("CYSARIO", "LIFECYLE: PAUSED");
	}

	ArrayList<SQL_IDs> list = new ArrayList<>();
	String selectedtype = "";
	/**
	 * Set to 1 only when the background sleep is interrupted; onPostExecute then finishes the
	 * activity instead of building an adapter.
	 */
	int error = 0;

	private class getValues extends AsyncTask<Void, Integer, Void> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			progress = new ProgressDialog(ANC_Dont_Crush.this);
			progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			progress.setMessage("Loading");
			progress.setIndeterminate(true);
			progress.show();
		}

		ProgressDialog progress;

		protected Void doInBackground(Void... arg0) {
			try {

				// Delays the load by 300 ms; its InterruptedException is the only failure caught
				// here.
				Thread.sleep(300);

				// The filter refills the same list, and opens and closes the same database, on the
				// UI thread; holding the list keeps the two from running at once.
				synchronized (list) {
					// OPENING DATABASE CONNECTION
					db.openDB();

					// retrieve data stored in SQL database
					Cursor c = db.getDontCrush();
					// create list

					while (c.moveToNext()) {

						// Columns are read by position, an integer id followed by four strings;
						// the sixth SQL_IDs argument is empty for every row.
						int id = c.getInt(0);
						String name = c.getString(1);
						String med = c.getString(2);
						String route = c.getString(3);
						String notes = c.getString(4);
						String info = "";

						SQL_IDs mod = new SQL_IDs(id, name, med, route, notes, info);

						// add anc values to arraylist
						list.add(mod);
					}

					c.close();
					db.close();
				}

			} catch (InterruptedException e) {
				Log.d("CYSARIO", "ERROR CAUGHT");
				error = 1;
				e.printStackTrace();
			}
			return null;
		}

		protected void onProgressUpdate(Integer... values) {
			progress.setProgress(values[0]);
		}

		protected void onPostExecute(Void result) {
			if (error == 1) {
				finish();
			} else
				adapter = new SQL_Adapter(ANC_Dont_Crush.this, list);

			rv.setAdapter(adapter);
			progress.dismiss();
		}

	}

	/**
	 * Runs on each text change: it clears list, fills it from the filtered query for the full
	 * current text, then sets the adapter again. Before the first load finishes the adapter is
	 * null, so only list changes.
	 */
	private void filterList(String s) {

		synchronized (list) {
			list.clear();
			// OPENING DATABASE CONNECTION
			db.openDB();

			Cursor c = db.filteredDontCrush(s);
			// create list

			while (c.moveToNext()) {

				int id = c.getInt(0);
				String name = c.getString(1);
				String med = c.getString(2);
				String route = c.getString(3);
				String notes = c.getString(4);
				String info = "";

				SQL_IDs mod = new SQL_IDs(id, name, med, route, notes, info);

				// add anc values to arraylist
				list.add(mod);
			}

			c.close();
			db.close();
		}

		// Set again even with no matches, so no stale rows stay on screen.
		if (adapter != null)
			rv.setAdapter(adapter);
	}

}
