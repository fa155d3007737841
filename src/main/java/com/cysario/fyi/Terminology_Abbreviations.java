/*
 * Shows a searchable list of abbreviation terms read from a database through DBAdapter. On
 * creation a background task loads every row into the shared abbreviations list behind a spinner
 * dialog, then attaches the adapter. Each keystroke in the search box runs a filtered query on the
 * UI thread into that same list. The scroll state is saved on pause into a static Bundle and
 * restored on resume, so it carries over to a later instance of this screen.
 */
package com.cysario.fyi;

import android.app.Activity;
import android.app.ProgressDialog;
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
import android.widget.TextView;

import java.util.ArrayList;

public class Terminology_Abbreviations extends Activity {

    RecyclerView rv;
    Terminology_Abbreviations_Adapter adapter;
    DBAdapter db;
    TextView empty_view;
    ProgressDialog progressBar;

    final private String KEY_RECYCLER_STATE = "recycler_state";
    /**
     * Static, so the saved layout state outlives this activity instance; it stays null until the
     * first onPause.
     */
    private static Bundle mBundleRecyclerViewState;
    private Parcelable listState = null;
    static String selected_term;
    /**
     * Shared by the loader's background thread and by filterList on the UI thread; both refill it
     * only while holding its lock.
     */
    ArrayList<Terminology_Abbreviations_IDs> abbreviations =
            new ArrayList<Terminology_Abbreviations_IDs>();
    EditText search_filter;
    String selectedtype = "";
    /**
     * Set to 1 by the loader when its delay is interrupted; onPostExecute then closes the screen.
     */
    int error = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_terminology_abbreviations);

        setupUI();
    }

    public void setupUI() {

        rv = (RecyclerView) findViewById(R.id.myRecycler);

        //Linear view
        LinearLayoutManager llm = new LinearLayoutManager(this);
        rv.setLayoutManager(llm);

        rv.setHasFixedSize(true);
        // Caches up to 151 off-screen row views, so scrolling back reuses them without binding
        // them again.
        rv.setItemViewCacheSize(151);
        rv.setDrawingCacheEnabled(true);
        rv.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        rv.setNestedScrollingEnabled(false);

        db = new DBAdapter(this);

        empty_view = (TextView) findViewById(R.id.empty_view);
        abbreviations.clear();
        new getAbbreviations().execute();

        search_filter = (EditText) findViewById(R.id.search_filter);
        search_filter.addTextChangedListener(new TextWatcher() {
                                                 @Override
                                                 public void beforeTextChanged(CharSequence s, int start,
                                                                               int count, int after) {
                                                 }

                                                 @Override
                                                 public void onTextChanged(CharSequence s, int start,
                                                                           int before, int count) {
                                                     // Every text change reruns the database query
                                                     // synchronously, so each typed character costs one
                                                     // query.
                                                     filterList(s + "");
                                                 }

                                                 @Override
                                                 public void afterTextChanged(Editable s) {
                                                 }
                                             }
        );
    }

    @Override
    public void onResume() {
        super.onResume();
        // Null on first launch, because nothing is saved until onPause; after that it holds the
        // last paused instance's state, even from an earlier activity.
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
        // The layout manager's saved state holds its scroll position, which onResume reapplies.
        listState = rv.getLayoutManager().onSaveInstanceState();
        mBundleRecyclerViewState.putParcelable(KEY_RECYCLER_STATE, listState);
        Log.d("CYSARIO", "LIFECYLE: PAUSED");
    }

    private class getAbbreviations extends AsyncTask<Void, Integer, Void> {

        ProgressDialog progress;

        protected void onPreExecute() {
            super.onPreExecute();
            progress = new ProgressDialog(Terminology_Abbreviations.this);
            progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progress.setMessage("Loading");
            progress.setIndeterminate(true);
            progress.show();
        }

        protected Void doInBackground(Void... params) {
            try {

                // Short pause before querying; an interruption here is the only caught failure,
                // and it sets error.
                Thread.sleep(300);

                // Holding the list's lock stops filterList from clearing the list while rows are
                // being appended.
                synchronized (abbreviations) {
                    db.openDB();
                    Cursor cursor = db.getAbbreviations();
                    while (cursor.moveToNext()) {
                        // Columns 0 to 2 hold the term id, the name and the definition.
                        int term_ID = cursor.getInt(0);
                        String term_name = cursor.getString(1);
                        String term_definition = cursor.getString(2);

                        Terminology_Abbreviations_IDs ter = new Terminology_Abbreviations_IDs(term_ID, term_name, term_definition);
                        abbreviations.add(ter);
                    }
                    cursor.close();
                    db.close();
                }

            } catch (InterruptedException e) {
                Log.d("MN", "ERROR CAUGHT");
                error = 1;
                e.printStackTrace();
            }
            return null;
        }

        protected void onProgressUpdate(Integer... progress) {
            this.progress.setProgress(progress[0]);
        }

        /**
         * Runs on the UI thread after the load; a new adapter gets the list only on success, and
         * the spinner is dismissed in both cases.
         */
        protected void onPostExecute(Void unused) {
            if (error == 1) {
                finish();
            } else {
                adapter = new Terminology_Abbreviations_Adapter(Terminology_Abbreviations.this, abbreviations);
            }
            rv.setAdapter(adapter);
            this.progress.dismiss();
        }
    }

    private void filterList(String strSearch) {

        synchronized (abbreviations) {
            // Because this uses the same lock as the loader, a search typed during the first load
            // waits for it, then replaces the loaded rows with the filtered ones.
            abbreviations.clear();
            db.openDB();
            Cursor cursor = db.filteredAbbreviations(strSearch);
            while (cursor.moveToNext()) {
                int term_ID = cursor.getInt(0);
                String term_name = cursor.getString(1);
                String term_definition = cursor.getString(2);

                Terminology_Abbreviations_IDs ter = new Terminology_Abbreviations_IDs(term_ID, term_name, term_definition);
                abbreviations.add(ter);
            }
            cursor.close();
            db.close();
        }

        // With at least one match the list shows and the empty message hides, and with none the
        // reverse; both branches set the adapter again so the RecyclerView binds its rows anew.
        if (abbreviations.size() >= 1) {
            rv.setVisibility(View.VISIBLE);
            empty_view.setVisibility(View.INVISIBLE);
            rv.setAdapter(adapter);
        } else {
            rv.setVisibility(View.INVISIBLE);
            empty_view.setVisibility(View.VISIBLE);
            rv.setAdapter(adapter);
        }
    }
}
