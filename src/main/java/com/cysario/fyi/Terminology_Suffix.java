/*
 * Lists suffixes in a RecyclerView that is filtered by a search box as the user types. A
 * background task loads every suffix row into defs and then builds an adapter over that same list.
 * Each later text change clears defs and refills it from a filtered query on the main thread, with
 * defs used as the lock for both fills. onPause stores the layout manager's state in a static
 * bundle and onResume restores it, which keeps the scroll position across pauses.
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

public class Terminology_Suffix extends Activity {

    RecyclerView rv;
    EditText search_filter;
    TextView empty_view;
    Terminology_PrefixSuffix_Adapter adapter;
    DBAdapter db;
    /**
     * Static, so the state survives this instance and every instance of this class reads the same
     * bundle; it is null until some instance has paused.
     */
    private static Bundle mBundleRecyclerViewState;
    private final String KEY_RECYCLER_STATE = "recycler_state";
    private Parcelable listState = null;
    /**
     * The adapter wraps this exact list, so the in-place clears and refills below are what change
     * the displayed rows.
     */
    ArrayList<Terminology_PrefixSuffix_IDs> defs = new ArrayList<Terminology_PrefixSuffix_IDs>();
    ProgressDialog progressBar;
    String selectedtype = "";
    int error = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_terminology_abbreviations);

        setupUI();
    }

    public void setupUI(){
        rv = (RecyclerView) findViewById(R.id.myRecycler);
        rv.setLayoutManager(new LinearLayoutManager(this));

        rv.setHasFixedSize(true);
        // Up to 151 rows scrolled off screen stay bound and cached before being recycled.
        rv.setItemViewCacheSize(151);
        rv.setDrawingCacheEnabled(true);
        rv.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        rv.setNestedScrollingEnabled(false);

        db = new DBAdapter(this);

        empty_view = (TextView) findViewById(R.id.empty_view);
        defs.clear();
        // The list was just cleared, so after the task finishes it holds only rows from the full
        // suffix query.
        new getSuffixes().execute();

        search_filter = (EditText) findViewById(R.id.search_filter);
        search_filter.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                filterList(s + "");
            }
        });
    }

    @Override
    public void onResume(){
        super.onResume();

        if (mBundleRecyclerViewState != null) {
            // Existing row views are removed and the saved layout state is applied, restoring the
            // scroll position from the last pause.
            rv.removeAllViews();
            listState = mBundleRecyclerViewState.getParcelable(KEY_RECYCLER_STATE);
            rv.getLayoutManager().onRestoreInstanceState(listState);
        }

        Log.d("CYSARIO", "LIFECYLE: RESUMED");
    }

    @Override
    public void onPause(){
        super.onPause();
        mBundleRecyclerViewState = new Bundle();
        listState = rv.getLayoutManager().onSaveInstanceState();
        mBundleRecyclerViewState.putParcelable(KEY_RECYCLER_STATE, listState);
        Log.d("CYSARIO", "LIFECYLE: PAUSED");
    }

    private class getSuffixes extends AsyncTask<Void, Integer, Void>{
        ProgressDialog progress;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progress = new ProgressDialog(Terminology_Suffix.this);
            progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progress.setMessage("Loading");
            progress.setIndeterminate(true);
            progress.show();
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                // A 300 ms delay before the query; if the thread is interrupted the query never
                // runs and error is set so the activity finishes afterwards.
                Thread.sleep(300);
                int termID;
                String term;
                String def;

                synchronized (defs) {
                    db.openDB();
                    Cursor c = db.getSuffix();
                    while(c.moveToNext()){
                        // Column 0 is the id, column 2 the term and column 3 the definition; they
                        // are passed as (id, def, term) to match the constructor.
                        termID = c.getInt(0);
                        term = c.getString(2);
                        def = c.getString(3);

                        Terminology_PrefixSuffix_IDs item = new Terminology_PrefixSuffix_IDs(termID, def, term);
                        defs.add(item);
                    }
                    c.close();
                    db.close();
                }
            }catch (InterruptedException e) {
                Log.d("CYSARIO", "ERROR CAUGHT");
                error = 1;
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onProgressUpdate(Integer... values){
            progress.setProgress((values[0]));
        }

        @Override
        protected void onPostExecute(Void result) {
            // An error finishes the activity without building an adapter; on success the adapter
            // shares defs with this activity.
            if(error == 1){
                finish();
            }else {
                adapter = new Terminology_PrefixSuffix_Adapter(Terminology_Suffix.this, defs);
            }
            rv.setAdapter(adapter);
            progress.dismiss();
        }
    }

    private void filterList(String filterString){
        synchronized (defs) {
            defs.clear();
            int termID;
            String term;
            String def;

            db.openDB();
            // The filtered rows are read with the same column layout as the full load: 0 for the
            // id, 2 for the term, 3 for the definition.
            Cursor c = db.filteredSuffix(filterString);
            while(c.moveToNext()){
                termID = c.getInt(0);
                term = c.getString(2);
                def = c.getString(3);

                Terminology_PrefixSuffix_IDs item = new Terminology_PrefixSuffix_IDs(termID, def, term);
                defs.add(item);
            }
            c.close();
            db.close();
        }

        // With one or more results the list is shown and the empty view hidden, and with none the
        // reverse; INVISIBLE keeps the hidden view's space. Setting the adapter again in both
        // branches makes the list redraw from the refilled defs.
        if(defs.size()>=1){
            rv.setVisibility(View.VISIBLE);
            empty_view.setVisibility(View.INVISIBLE);
            rv.setAdapter(adapter);
        }else{
            rv.setVisibility(View.INVISIBLE);
            empty_view.setVisibility(View.VISIBLE);
            rv.setAdapter(adapter);
        }
    }
}
