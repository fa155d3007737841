/*
 * Lists drug entries from a local database in a RecyclerView, with a search box that re-queries on
 * every change and a menu to switch between brand and generic order. One shared list is filled by
 * the getValues AsyncTask on a background thread and by the two filter methods on the UI thread.
 * All three lock on the list and open and close DBAdapter around each query. sortby decides which
 * cursor columns feed the generic and forwhat fields and which filter query runs. A static Bundle
 * saves the scroll position on pause and restores it on resume.
 */
package com.cysario.fyi;

import android.app.Dialog;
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
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;

public class Resources_Mini_Drugs extends BaseActivity {

    // Adapter and SQL connectors
    SQL_Adapter adapter;
    /**
     * Opened and closed around every query, so no connection stays open between loads or searches.
     */
    DBAdapter db;

    // Recycler and search bar.
    RecyclerView rv;
    EditText search_filter;

    TextView empty_view;

    public static String minidrug_generic;
    public static String minidrug_brand;
    public static String minidrug_class;
    public static String minidrug_use;
    public static String minidrug_link;

    ProgressDialog progressBar;

    /**
     * Holds "brand" or "generic"; onCreate sets "generic" and only the menu changes it. With any
     * other value, neither the loader nor the search filter adds rows.
     */
    public static String sortby;

    //save our header or result
    private final String KEY_RECYCLER_STATE = "recycler_state";
    /**
     * Static, so the saved scroll state outlives this instance and is applied to the next
     * instance's list in onResume.
     */
    private static Bundle mBundleRecyclerViewState;
    private Parcelable listState = null;

    private TypedArray navMenuIcons;

    private String[] navMenuTitles;

    // ArrayList
    ArrayList<SQL_IDs> list = new ArrayList<>();

    // Error warning for this Async
    int error = 0;

    // Actionbar menus
    private final int menu_sortbrand = 0;
    private final int menu_sortgeneric = 1;
    private final int menu_about = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resources_mini_drugs);

        navMenuTitles = getResources().getStringArray(R.array.nav_drawer_items);
        navMenuIcons = getResources()
                .obtainTypedArray(R.array.nav_drawer_icons);
        set(navMenuTitles, navMenuIcons);

        // Set before setupUI because setupUI starts the loader, and the loader reads sortby.
        sortby = "generic";
        android.util.Log.d("CYSARIO", "Initial Sorting by: " + sortby);

        setupUI();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        menu.add(Menu.NONE, menu_sortbrand, 0, "Sort by Brand Name");
        menu.add(Menu.NONE, menu_sortgeneric, 1, "Sort by Generic Name");
        menu.add(Menu.NONE, menu_about, 2, "Resources");

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case menu_sortbrand:
                // sortby must change before the text is cleared, since clearing fires
                // onTextChanged, which runs the filter chosen by sortby.
                sortby = "brand";
                search_filter.setText("");
                // Cleared after the search reset, which refills it, because the loader only
                // appends to the list.
                list.clear();
                // A new task each time, because an AsyncTask runs only once; it appends the full
                // table in the new column order.
                new getValues().execute();

                return true;

            case menu_sortgeneric:
                sortby = "generic";
                search_filter.setText("");
                list.clear();
                new getValues().execute();

                return true;

            case menu_about:
                alertdialog();

                return true;
        }

        // Ids not handled here return false so the framework can process them.
        return false;
    }


    public void setupUI() {

        // Setup Recycler
        rv = (RecyclerView) findViewById(R.id.myRecycler);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setHasFixedSize(true);
        // Keeps up to 151 off-screen rows bound instead of recycling their views.
        rv.setItemViewCacheSize(151);
        rv.setDrawingCacheEnabled(true);
        rv.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        rv.setNestedScrollingEnabled(false);


        // SQL database
        db = new DBAdapter(this);

        empty_view = (TextView) findViewById(R.id.empty_view);

        // Start the ASync
        new getValues().execute();

        // Setup search bar
        search_filter = (EditText) findViewById(R.id.search_filter);
        // Also fires when the menu handler clears the text, not only on user typing.
        search_filter.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filter list
                if (sortby.equals("brand")) {
                    // Each change re-queries the database on the UI thread with the whole current
                    // text, converted from CharSequence to String.
                    filterListBrand("" + s);
                } else if (sortby.equals("generic")) {
                    filterListGeneric("" + s);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });



    }

    // Save header keep track of result
    @Override
    public void onResume() {
        super.onResume();
        if (mBundleRecyclerViewState != null) {

            // Drops the current child views before the layout manager restores the saved position.
            rv.removeAllViews();

            listState = mBundleRecyclerViewState.getParcelable(KEY_RECYCLER_STATE);
            // The bundle is static, so this restores the position saved by the most recent onPause
            // of any instance of this screen.
            rv.getLayoutManager().onRestoreInstanceState(listState);
        }

        android.util.Log.d("CYSARIO", "LIFECYLE: RESUMED");


    }

    // Save header keep track of result
    @Override
    public void onPause() {
        super.onPause();

        // A fresh bundle on every pause replaces the state saved before.
        mBundleRecyclerViewState = new Bundle();
        listState = rv.getLayoutManager().onSaveInstanceState();
        mBundleRecyclerViewState.putParcelable(KEY_RECYCLER_STATE, listState);

        android.util.Log.d("CYSARIO", "LIFECYLE: PAUSED");

    }

    private class getValues extends AsyncTask<Void, Integer, Void> {

        ProgressDialog progress;

        @Override
        protected void onPreExecute() {
            progress = new ProgressDialog(Resources_Mini_Drugs.this);
            progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progress.setMessage("Loading");
            progress.setIndeterminate(true);
            progress.show();

            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {


            try {
                // The progress dialog is dismissed only in onPostExecute, so it stays visible for
                // at least this 300 ms pause.
                Thread.sleep(300);
                // Held while loading, so the search filter cannot clear the list or close the
                // database meanwhile.
                synchronized (list) {
                    db.openDB();

                    Cursor cursor = db.getMiniDrugs();

                    android.util.Log.d("MN", "Checking sorting by: " + sortby);
                    // Brand order puts cursor column 1 into the generic field and column 2 into
                    // forwhat; the generic branch swaps those two, while columns 0, 3, 4 and 5 map
                    // the same way in both.
                    if (sortby.equals("brand")) {

                        android.util.Log.d("MN", "Sortying by: brand");

                        while (cursor.moveToNext()) {
                            int id = cursor.getInt(0);
                            String generic = cursor.getString(1);
                            String classname = cursor.getString(4);
                            String forwhat = cursor.getString(2);
                            String sidefx = cursor.getString(3);
                            String link = cursor.getString(5);

                            //define class
                            SQL_IDs sql_id = new SQL_IDs(id, generic, classname, forwhat, sidefx, link);

                            // Rows are only appended here, so reloading after a sort change relies
                            // on the caller clearing the list first.
                            list.add(sql_id);

                        }

                    } else if (sortby.equals("generic")) {

                        while (cursor.moveToNext()) {
                            int id = cursor.getInt(0);
                            String generic = cursor.getString(2);
                            String classname = cursor.getString(4);
                            String forwhat = cursor.getString(1);
                            String sidefx = cursor.getString(3);
                            String link = cursor.getString(5);

                            //define class
                            SQL_IDs sql_id = new SQL_IDs(id, generic, classname, forwhat, sidefx, link);

                            list.add(sql_id);

                        }
                    }
                    // Closed inside the lock, so a filter cannot reopen or close the database
                    // while this load still uses it.
                    cursor.close();
                    db.close();
                }

            } catch (InterruptedException e) {

                android.util.Log.d("CYSARIO", "ERROR CAUGHT");
                error = 1;
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            progress.setProgress(values[0]);
        }

        @Override
        protected void onPostExecute(Void result) {


            // An interrupted load finishes the activity and skips building a new adapter, so rv
            // receives whatever adapter the field already holds.
            if (error == 1) {
                finish();
            } else {

                // The adapter wraps the list object itself, so later filter calls that refill it
                // change the rows it shows.
                adapter = new SQL_Adapter(Resources_Mini_Drugs.this, list);
            }

            // Flip to recycler view
            rv.setAdapter(adapter);

            progress.dismiss();

        }
    }

    /**
     * Replaces the list's contents with the brand-filter query's rows for text, using the same
     * column layout as the loader's brand branch, then shows either the list or the empty view.
     */
    private void filterListBrand(String text) {

        // Waits for a running loader, which adds to the same list.
        synchronized (list) {
            // Cleared under the lock so rows from a running loader cannot mix with the filter
            // results.
            list.clear();

            //DB Class
            db.openDB();

            //SQL
            Cursor cursor = db.filteredMiniDrugsBrand(text);
            while (cursor.moveToNext()) {
                int id = cursor.getInt(0);
                String generic = cursor.getString(1);
                String classname = cursor.getString(4);
                String sidefx = cursor.getString(3);
                String forwhat = cursor.getString(2);
                String link = cursor.getString(5);

                //define class
                SQL_IDs sql_id = new SQL_IDs(id, generic, classname, forwhat, sidefx, link);

                list.add(sql_id);

            }

            cursor.close();
            db.close();
        }

        // show text view if nothing is found.
        if (list.size() >= 1) {
            rv.setVisibility(View.VISIBLE);
            empty_view.setVisibility(View.INVISIBLE);
            rv.setAdapter(adapter);
        } else {
            rv.setVisibility(View.INVISIBLE);
            empty_view.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Same steps as filterListBrand but with the generic-filter query, putting column 2 into the
     * generic field and column 1 into forwhat as the loader's generic branch does.
     */
    private void filterListGeneric(String text) {

        synchronized (list) {
            list.clear();

            //DB Class
            db.openDB();

            //SQL
            Cursor cursor = db.filteredMiniDrugsGeneric(text);
            while (cursor.moveToNext()) {
                int id = cursor.getInt(0);
                String generic = cursor.getString(2);
                String classname = cursor.getString(4);
                String sidefx = cursor.getString(3);
                String forwhat = cursor.getString(1);
                String link = cursor.getString(5);

                //define class
                SQL_IDs sql_id = new SQL_IDs(id, generic, classname, forwhat, sidefx, link);

                list.add(sql_id);

            }

            cursor.close();
            db.close();
        }

        // show text view if nothing is found.
        if (list.size() >= 1) {
            rv.setVisibility(View.VISIBLE);
            empty_view.setVisibility(View.INVISIBLE);
            rv.setAdapter(adapter);
        } else {
            rv.setVisibility(View.INVISIBLE);
            empty_view.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Shows a non-cancelable dialog, with one button that closes it, naming the source of the drug
     * data. It is sized to 90% of the screen width and 50% of its height, e.g. 972 x 960 px on a
     * 1080 x 1920 px display.
     */
    public void alertdialog() {


        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_2);
        dialog.setCancelable(false);

        TextView header = (TextView) dialog.findViewById(R.id.dialog_header);
        header.setText("Mini Nurse Drug Info Resource");

        TextView text = (TextView) dialog.findViewById(R.id.dialog_text);
        text.setText("Information contained in this section is from Drugs.com (http://www.drugs.com)");

        Button dialogButton = (Button) dialog.findViewById(R.id.dialog_button);

        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();

        // Change the size of box
        DisplayMetrics displaymetrics = new DisplayMetrics();
        // Uses the activity's own window manager to read the display size after the dialog is
        // shown.
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int height50 = (int) (displaymetrics.heightPixels * 0.50);
        int width90 = (int) (displaymetrics.widthPixels * 0.90);
        dialog.getWindow().setLayout(width90, height50);
    }

}
