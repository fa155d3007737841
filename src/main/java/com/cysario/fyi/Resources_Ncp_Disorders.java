/*
 * Lists nursing care plan disorders in a RecyclerView. setupUI configures the list, creates a
 * DBAdapter and runs the getValues AsyncTask. That task shows a spinner, copies every row of the
 * getCarePlansMdx cursor into an NCP_IDs object on a background thread, and hands the finished
 * list to an NCP_Adapter in onPostExecute. Unlike the mnemonics screen, this class does not save
 * or restore the scroll position.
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

public class Resources_Ncp_Disorders extends BaseActivity {
	private String[] navMenuTitles;
	private TypedArray navMenuIcons;

	DBAdapter db;
	RecyclerView rv;
	NCP_Adapter adapter;
	ProgressDialog progressBar;
	private final String KEY_RECYCLER_STATE = "recycler_state";
	private static Bundle mBundleRecyclerViewState;
	private Parcelable listState = null;
	ArrayList<NCP_IDs> list = new ArrayList<NCP_IDs>();
	/**
	 * Public static strings that start empty, so other classes can read them without an instance,
	 * and their values last for the life of the process.
	 */
	public static String selected_disorder = "", selected_nursingdx = "", selected_disorder_desc = "",
			selected_desired_outcomes = "", selected_interventions = "", selected_rationales = "",
			selected_related_to = "", selected_evidence = "", selected_misc = "";
	/**
	 * 0 for a normal load and 1 when the background sleep was interrupted, which leads
	 * onPostExecute to finish the activity.
	 */
	int error = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_resources_ncp_disorders);
		navMenuTitles = getResources().getStringArray(R.array.nav_drawer_items);
		navMenuIcons = getResources().obtainTypedArray(R.array.nav_drawer_icons);
		set(navMenuTitles, navMenuIcons);

		setupUI();
	}

	public void setupUI() {

		rv = (RecyclerView) findViewById(R.id.myRecycler);
		rv.setLayoutManager(new LinearLayoutManager(this));
		rv.setHasFixedSize(true);
		// Caches up to 151 off-screen rows so scrolling back does not rebind them.
		rv.setItemViewCacheSize(151);
		rv.setDrawingCacheEnabled(true);
		rv.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
		rv.setNestedScrollingEnabled(false);

		db = new DBAdapter(Resources_Ncp_Disorders.this);

		// Clearing first keeps the rows from repeating if setupUI runs again on the same instance.
		list.clear();
		new getValues().execute();
	}

	private class getValues extends AsyncTask<Void, Integer, Void> {
		ProgressDialog progress;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			progress = new ProgressDialog(Resources_Ncp_Disorders.this);
			progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			progress.setMessage("Loading");
			progress.setIndeterminate(true);
			progress.show();
		}

		@Override
		protected Void doInBackground(Void... params) {
			try {
				// The 300 ms pause runs before the database opens; an interrupt here skips the
				// whole query.
				Thread.sleep(300);

				db.openDB();
				Cursor c = db.getCarePlansMdx();

				// moveToNext starts before the first row, so every row is read once and an empty
				// result leaves list empty.
				while (c.moveToNext()) {
					int ids = c.getInt(0);
					String disorder = c.getString(1);
					String description = c.getString(2);
					String nursingdx = c.getString(3);
					String related_to = c.getString(4);
					String evidence = c.getString(5);
					String desired_outcome = c.getString(6);
					String misc = c.getString(7);
					String interventions = c.getString(8);
					String rationales = c.getString(9);
					// Cursor columns 0 to 9 are passed in the same order as the constructor
					// arguments: id, disorder, description, nursingdx, related_to, evidence,
					// desired outcome, misc, interventions and rationales.
					NCP_IDs sqlids = new NCP_IDs(ids, disorder, description, nursingdx, related_to, evidence, desired_outcome, misc, interventions, rationales);
					list.add(sqlids);
				}
				// The cursor is closed before the database so it is not left open after the
				// connection ends.
				c.close();
				db.close();
			} catch (InterruptedException e) {
				Log.d("CYSARIO", "ERROR CAUGHT");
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
				adapter = new NCP_Adapter(Resources_Ncp_Disorders.this, list);
			}
			// setAdapter runs on the UI thread once the whole list is built, so the adapter never
			// sees a partly filled list.
			rv.setAdapter(adapter);
			progress.dismiss();
		}
	}

}
