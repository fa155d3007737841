/*
 * Shows a searchable list of terminology entries read from a local database. On creation, an
 * AsyncTask shows a spinner, reads every row of db.getTerminology() into the shared glossary list,
 * and then builds the adapter over that same list. Each change to the search box refills the list
 * in place from db.filteredTerminology and sets the adapter again, which re-binds the rows; when
 * nothing matches, an empty view is shown instead. The loader and the filter both take the
 * glossary lock before clearing or filling the list. The scroll position is saved to a static
 * Bundle on pause and restored on resume.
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

public class Terminology_Terminology extends Activity {

    RecyclerView rv;
    Terminology_Terminology_Adapter adapter;
    ProgressDialog progressBar;
    DBAdapter db;
    TextView empty_view;

    // Recycler View Bundle
    private final String KEY_RECYCLER_STATE = "recycler_state";
    /**
     * Static, so the saved scroll state outlives this activity instance and is applied to
     * whichever instance resumes next; it stays null until the first onPause.
     */
    private static Bundle mBundleRecyclerViewState;
    private Parcelable listState = null;

    /**
     * The loader task and filterList both change this list in place, and the adapter holds this
     * same reference, so refilling it changes what the rows show without building a new adapter.
     */
    ArrayList<Terminology_Terminology_IDs> glossary = new ArrayList<>();
    String selectedtype = "";
    /**
     * Set to 1 by the loader only when its sleep is interrupted; onPostExecute reads it to decide
     * between finishing the activity and building the adapter.
     */
    int error = 0;

    EditText search_filter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_terminology_abbreviations);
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
        db = new DBAdapter(this);

        empty_view = (TextView)findViewById(R.id.empty_view);

        glossary.clear();
        // The load runs asynchronously, so the adapter is assigned only later, in onPostExecute;
        // the text watcher below is attached before that happens.
        new getTerminology().execute();

        search_filter = (EditText) findViewById(R.id.search_filter);

        search_filter.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Concatenating with "" turns the CharSequence into a String; the filter runs
                // again on every change, including a deletion back to empty text.
                filterList(s + "");
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }



    /**
     * Loads the whole terminology table off the UI thread, with an indeterminate spinner shown
     * from onPreExecute until onPostExecute dismisses it.
     */
    private class getTerminology extends AsyncTask<Void, Integer, Void> {

        ProgressDialog progress;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progress = new ProgressDialog(Terminology_Terminology.this);
            progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progress.setMessage("Loading");
            progress.setIndeterminate(true);
            progress.show();
        }

        @Override
        protected Void doInBackground(Void... params) {

            try {
                // The catch below handles only InterruptedException, so an interrupt during this
                // pause is the only path that sets error.
                Thread.sleep(300);

                // Holds the same lock as filterList, so a filter cannot clear or fill the list in
                // the middle of the load.
                synchronized (glossary) {
                    db.openDB();
                    Cursor c = db.getTerminology();

                    // Column 0 is read as the order, column 2 as the term and column 3 as the
                    // definition; filterList reads the same positions, so both queries must return
                    // that column layout.
                    while (c.moveToNext()) {
                        int order = c.getInt(0);
                        String def = c.getString(3);
                        String term = c.getString(2);

                        Terminology_Terminology_IDs new_ids = new Terminology_Terminology_IDs(order, term, def);
                        glossary.add(new_ids);
                    }
                    c.close();
                    db.close();
                }
            } catch (InterruptedException e) {
                Log.d("MN", "ERROR CAUGHT");
                error = 1;
                e.printStackTrace();
            }

            return null;
        }


        @Override
        protected void onProgressUpdate(Integer... progress_value) {
            progress.setProgress(progress_value[0]);
        }

        @Override
        protected void onPostExecute(Void result) {

            // On an interrupted load the activity finishes; otherwise the adapter wraps the
            // glossary list itself rather than a copy.
            if (error == 1) {
                Terminology_Terminology.this.finish();
            }else{
                adapter = new Terminology_Terminology_Adapter(Terminology_Terminology.this, glossary);
            }
            rv.setAdapter(adapter);
            progress.dismiss();
        }


    }

    @Override
    public void onResume() {
        super.onResume();
        // Null on the first resume, before any pause has saved a state.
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
        // Save List State
        mBundleRecyclerViewState = new Bundle();
        // The layout manager's scroll state is captured here and replaced in the static Bundle on
        // every pause.
        listState = rv.getLayoutManager().onSaveInstanceState();
        mBundleRecyclerViewState.putParcelable(KEY_RECYCLER_STATE, listState);
        Log.d("CYSARIO", "LIFECYLE: PAUSED");
    }

    /**
     * Queries the database synchronously with the typed text, refills glossary in place, and then
     * switches between the list and the empty view.
     */
    private void filterList(String filterText){
        synchronized (glossary) {
            // Clearing the list first means it holds only the rows of the latest query.
            glossary.clear();
            db.openDB();
            Cursor c = db.filteredTerminology(filterText);
            while (c.moveToNext()){
                int order = c.getInt(0);
                String def = c.getString(3);
                String term = c.getString(2);

                Terminology_Terminology_IDs new_ids = new Terminology_Terminology_IDs(order, term, def);
                glossary.add(new_ids);
            }
            c.close();
            db.close();
        }

        // Zero rows hide the list and show empty_view; any match does the reverse.
        if(glossary.size() < 1){
            rv.setVisibility(View.INVISIBLE);
            empty_view.setVisibility(View.VISIBLE);
            // Setting the same adapter again makes the RecyclerView drop its views and bind again
            // from the refilled list.
            rv.setAdapter(adapter);
        }else {
            rv.setVisibility(View.VISIBLE);
            empty_view.setVisibility(View.INVISIBLE);
            rv.setAdapter(adapter);
           }
    }


}
