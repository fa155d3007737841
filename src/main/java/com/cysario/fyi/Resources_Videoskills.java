/*
 * Lists skill videos. setupUI starts a background task that reads id, name and link rows from the
 * database into videolist, and onPostExecute attaches an adapter over that list to the
 * RecyclerView. The scroll position is saved to a static bundle in onPause and restored from it in
 * onResume, so it also carries over to a new instance of this screen.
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
import android.widget.EditText;

import java.util.ArrayList;

public class Resources_Videoskills extends BaseActivity {
    private final String KEY_RECYCLER_STATE = "recycler_state";
    /**
     * Static, so the saved scroll state outlives any one instance of the activity.
     */
    private static Bundle mBundleRecyclerViewState;
    private Parcelable listState = null;
    RecyclerView rv;
    EditText search_filter;
    Resources_Videoskills_Adapter adapter;
    DBAdapter db;
    ArrayList<Resources_Videoskills_IDs> videolist = new ArrayList<>();
    String selectedtype = "";
    ProgressDialog progressBar;
    int error = 0;
    private String[] navMenuTitles;
    private TypedArray navMenuIcons;
    static String selected_term;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resources_videoskills);
        navMenuTitles = getResources().getStringArray(R.array.nav_drawer_items);

        navMenuIcons = getResources()
                .obtainTypedArray(R.array.nav_drawer_icons);

        set(navMenuTitles, navMenuIcons);
        setupUI();
    }


    public void setupUI(){

        rv = (RecyclerView) findViewById(R.id.myRecycler);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setHasFixedSize(true);
        // Keeps up to 151 off-screen row views cached instead of rebinding them.
        rv.setItemViewCacheSize(151);
        rv.setDrawingCacheEnabled(true);
        rv.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        rv.setNestedScrollingEnabled(false);
        db = new DBAdapter(this);
        // Emptied before the task appends rows, so loading starts from an empty list.
        videolist.clear();
        new getVideoList().execute();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mBundleRecyclerViewState != null) {
            rv.removeAllViews();
            // The bundle exists only after at least one onPause, so the first resume skips this
            // restore.
            listState = mBundleRecyclerViewState.getParcelable(KEY_RECYCLER_STATE);
            rv.getLayoutManager().onRestoreInstanceState(listState);
        }
        Log.d("CYSARIO", "LIFECYLE: RESUMED");

    }
    @Override
    public void onPause() {
        super.onPause();
        // save RecyclerView state
        mBundleRecyclerViewState = new Bundle();
        listState = rv.getLayoutManager().onSaveInstanceState();
        mBundleRecyclerViewState.putParcelable(KEY_RECYCLER_STATE, listState);
        Log.d("CYSARIO", "LIFECYLE: PAUSED");
    }

    private class getVideoList extends AsyncTask<Void, Integer, Void> {
        ProgressDialog progress;

        protected void onPreExecute(){
            super.onPreExecute();
            // The spinner stays up while rows load, and onPostExecute dismisses it.
            progress = new ProgressDialog(Resources_Videoskills.this);
            progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progress.setMessage("Loading");
            progress.setIndeterminate(true);
            progress.show();
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            try{
                Thread.sleep(300);

                db.openDB();
                Cursor c = db.getVideos();
                // Starting from before the first row, moveToNext visits each row once; columns 0,
                // 1 and 2 are id, name and link.
                while(c.moveToNext()) {
                    int id = c.getInt(0);
                    String video_name = c.getString(1);
                    String video_link = c.getString(2);
                    Resources_Videoskills_IDs vds = new Resources_Videoskills_IDs(id, video_name, video_link);
                    videolist.add(vds);
                }
                c.close();
                db.close();
            }catch (InterruptedException e){
                Log.d("POKEMASTER", "ERROR CAUGHT");
                // Only an interrupted sleep sets error, and onPostExecute then closes the screen.
                error = 1;
                e.printStackTrace();
            }
            return null;
        }

        protected void onProgressUpdate(Integer... progress) {
            this.progress.setProgress(progress[0]);
        }

        protected void onPostExecute(Void result)
        {
            //After the information is loaded, this will execute--
            if(error ==1){
                finish();
            }else{
                // The adapter is given videolist itself, not a copy.
                adapter = new Resources_Videoskills_Adapter(Resources_Videoskills.this, videolist);
            }
            rv.setAdapter(adapter);
            progress.dismiss();
        }
    }
}
