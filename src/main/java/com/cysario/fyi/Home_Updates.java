/*
 * Screen listing every stored update in a RecyclerView through DBUpdateAdapter. onCreate builds
 * the drawer with set, then setupUI configures the recycler, makes DBHelper create and open the
 * database, and calls getUpdates. getUpdates refills the shared updates list from DBAdapter and
 * attaches the adapter. Back presses follow the same rule as Home: an open drawer closes first,
 * then two presses within 2000 ms exit.
 */
package com.cysario.fyi;

import android.content.res.TypedArray;
import android.database.Cursor;
import android.database.SQLException;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.Snackbar;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

public class Home_Updates extends BaseActivity {
    DBUpdateAdapter adapter;
    RecyclerView rv;
    /**
     * The adapter is built around this same list instance, so getUpdates fills it in place instead
     * of replacing it.
     */
    ArrayList<updates> updates = new ArrayList<>();
    private String[] navMenuTitles;
    private TypedArray navMenuIcons;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_updates);

        navMenuTitles = getResources().getStringArray(R.array.nav_drawer_items); //Load the menu items
        navMenuIcons = getResources()
                .obtainTypedArray(R.array.nav_drawer_icons); //Load the icons

        set(navMenuTitles, navMenuIcons);
        setupUI();
    }

    boolean doubleBackToExitPressedOnce = false;

    @Override
    public void onBackPressed() {
        DrawerLayout mDrawerLayout;
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
            mDrawerLayout.closeDrawer(GravityCompat.START);
        } else
        {
            // A second press within the 2000 ms window set below finishes the activity; the first
            // press only arms the flag and shows a hint.
            if (doubleBackToExitPressedOnce) {
                super.onBackPressed();
                return;
            }

            this.doubleBackToExitPressedOnce = true;
            Snackbar mSnackbar = Snackbar.make(findViewById(R.id.viewSnack), "Press Back again to exit Mini Nurse - Lite", Snackbar.LENGTH_LONG);
            mSnackbar.setActionTextColor(Color.CYAN);
            View view = mSnackbar.getView();
            TextView textView = (TextView) view.findViewById(android.support.design.R.id.snackbar_text);
            textView.setTextSize(15);
            textView.setPadding(10, 10, 10, 10);
            mSnackbar.show();

            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    doubleBackToExitPressedOnce = false;
                }
            }, 2000);

        }
    }


    public void setupUI()
    {
        rv = (RecyclerView)findViewById(R.id.myRecycler);

        rv = ((RecyclerView) findViewById(R.id.myRecycler));
        // Vertical list; setHasFixedSize says content changes do not resize the view, and nested
        // scrolling is off so a scrolling parent does the scrolling.
        rv.setLayoutManager(new LinearLayoutManager(Home_Updates.this));
        rv.setItemAnimator(new DefaultItemAnimator());
        rv.setHasFixedSize(true);
        rv.setNestedScrollingEnabled(false);

        adapter = new DBUpdateAdapter(this, updates);

        //------------------------------------------------------------------------------------------
        //First, load the DB into SQLite
        DBHelper dbHelper = new DBHelper(this);

        // The database is created before getUpdates queries it; an IOException ends startup with
        // an Error.
        try
        {
            dbHelper.createDataBase();
        }
        catch (IOException e)
        {
            throw new Error("Unable to create database");
        }

        try
        {
            // Opening and then closing confirms the database can be opened; a SQLException is
            // rethrown unchanged.
            dbHelper.openDataBase();
        }

        catch (SQLException sqle)
        {
            throw sqle;
        }
        dbHelper.close();

       getUpdates();
    }

    //----------------------------------------------------------------------------------------------

    //---------------------Load updates---------------------//
    private void getUpdates()
    {
        DBAdapter db = new DBAdapter(Home_Updates.this);
        db.openDB();

        // Clearing first keeps repeated calls from duplicating rows.
        updates.clear();

        Cursor cursor = db.getUpdates();
        // The cursor starts before the first row, so moveToNext visits each row once; an empty
        // cursor skips the loop.
        while (cursor.moveToNext())
        {
            int updateID = cursor.getInt(0);
            String date = cursor.getString(1);
            String content = cursor.getString(2);

            updates.add(new updates(updateID, date, content));
        }
        cursor.close();
        db.close();

        // Reversing puts the last row returned at the top. The adapter is attached only when there
        // is at least one row, so an empty table leaves the recycler without an adapter.
        if (updates.size() >= 1)
        {
            Collections.reverse(updates);
            rv.setAdapter(adapter);
        }
    }
    //------------------------------------------------------//
}
