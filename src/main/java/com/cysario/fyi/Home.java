/*
 * Home screen that shows a ticking clock, today's month and day, the first three saved tasks, one
 * random quote and the latest update. onCreate has DBHelper create the database, builds the drawer
 * through set and looks up the views. It then fills the clock and tasks synchronously, while two
 * AsyncTasks read quotes and updates through DBAdapter into field lists that their onPostExecute
 * turns into text. A background loop posts getDateTime to the UI thread; the field thread names
 * the current loop, which onPause interrupts and onResume replaces. Tapping the task row or the
 * update text opens TaskHome or Home_Updates.
 */
package com.cysario.fyi;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.Snackbar;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TableRow;
import android.widget.TextView;

import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Random;

public class Home extends BaseActivity
{
    /**
     * Looked up once in setupUI; every method that writes text into these views needs setupUI to
     * have run first.
     */
    TextView main_quote, main_author, main_hour, main_minute, main_month, main_day, task1, task2, task3, update_date, update_content;
    TableRow taskrow;
    DBAdapter db;
    Thread thread;
    /**
     * Row count of the quote lists at the moment a quote is picked.
     */
    int thesize;
    /**
     * author_list and quote_list are parallel: index i of each comes from the same cursor row, so
     * one random index pairs a quote with its author.
     */
    List<String> author_list = new ArrayList<String>();
    List<String> quote_list = new ArrayList<String>();

    /**
     * Parallel lists of update rows, filled off the UI thread by getUpdates and read by
     * displayUpdates once that task finishes.
     */
    List<String> update_date_list = new ArrayList<String>();
    List<String> update_content_list = new ArrayList<String>();
    int updatesize = 0;
    List<String> task_list = new ArrayList<String>();
    List<String> task_date = new ArrayList<String>();

    /**
     * Static, so the count from the latest getTasks call is shared across Home instances.
     */
    static int totaltasks;

    private String[] navMenuTitles;
    private TypedArray navMenuIcons;


    public Home()
    {

    }

    public void onCreate(Bundle savedInstanceState)
    {
        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        //------------------------------------------------------------------------------------------
        //First, load the DB into SQLite
        DBHelper dbHelper = new DBHelper(this);

        // The database is created before the quote and update tasks below query through DBAdapter;
        // an IOException ends startup with an Error instead of continuing without data.
        try
        {
            dbHelper.createDataBase();
        }

        catch (IOException e)
        {
            throw new Error("Unable to create database");
        }
        //------------------------------------------------------------------------------------------

        navMenuTitles = getResources().getStringArray(R.array.nav_drawer_items); //Load the menu items
        navMenuIcons = getResources()
                .obtainTypedArray(R.array.nav_drawer_icons); //Load the icons

        set(navMenuTitles, navMenuIcons);
        // setupUI has to run before getDateTime and getTasks, which write into the views it finds;
        // execute returns at once, and the quote arrives later on the UI thread.
        setupUI();
        getDateTime();
        getTasks();
        new getQuote().execute();

        // Clock loop that posts getDateTime to the UI thread every 900 ms, since views may only be
        // changed there. The condition reads the field thread, which may by then name a newer
        // thread, so the loop really ends when sleep throws InterruptedException; sleep also
        // throws at once if the flag was set while the thread was busy.
        thread = new Thread()
        {
            @Override
            public void run() {
                try {
                    while (!thread.isInterrupted()) {
                        Thread.sleep(900);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                getDateTime();
                            }
                        });
                    }
                } catch (InterruptedException e) {
                }
            }
        };

        thread.start();

        // Started after getQuote; each task writes only its own pair of lists in the background,
        // so the two share no state.
        new getUpdates().execute();

        // The first clock loop is interrupted and replaced by an identical 900 ms one, and
        // onResume replaces it again right after onCreate.
        thread.interrupt();
        thread = new Thread()
        {
            @Override
            public void run() {
                try {
                    while (!thread.isInterrupted()) {
                        Thread.sleep(900);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                getDateTime();
                            }
                        });
                    }
                } catch (InterruptedException e) {
                }
            }
        };

        thread.start();
    }

    // Create an action bar button

    boolean doubleBackToExitPressedOnce = false;
    /**
     * Item id of the single options-menu entry; the switch below matches on this constant.
     */
    private final int menu_eula = 0;
    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        menu.add(Menu.NONE, menu_eula, Menu.NONE, "View Legal & Privacy Agreements");
        return true;
    }

    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Only menu_eula is handled, by showing R.string.eula in a cancelable dialog; any other id
        // returns false so normal menu handling continues.
        switch (item.getItemId())
        {
            case menu_eula:
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("Legal & Privacy");
                builder.setCancelable(true);
                builder.setPositiveButton("Back", new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int which)
                    {
                        dialog.dismiss();
                    }
                });

                builder.setMessage(R.string.eula);
                AlertDialog dialog = builder.create();
                dialog.show();
                return true;
        }
        return false;
    }

    public void setupUI()
    {
        main_quote = (TextView) findViewById(R.id.main_quote);
        main_author = (TextView) findViewById(R.id.main_author);
        main_hour = (TextView) findViewById(R.id.main_hour);
        main_minute = (TextView) findViewById(R.id.main_minute);
        main_month = (TextView) findViewById(R.id.main_month);
        main_day = (TextView) findViewById(R.id.main_day);

        task1 = (TextView) findViewById(R.id.task1);
        task2 = (TextView) findViewById(R.id.task2);
        task3 = (TextView) findViewById(R.id.task3);

        taskrow = (TableRow) findViewById(R.id.taskrow);
            // Tapping the task preview opens TaskHome with a fade transition; the listener on
            // update_content below opens Home_Updates the same way.
            taskrow.setOnClickListener(new View.OnClickListener() {

                @Override
            public void onClick(View v) {
                Intent myIntent = new Intent(getBaseContext(), TaskHome.class);
                startActivity(myIntent);
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);


            }
        });

        update_date = (TextView) findViewById(R.id.update_date);
        update_content = (TextView) findViewById(R.id.update_content);
        update_content.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                Intent myIntent = new Intent(getBaseContext(), Home_Updates.class);
                startActivity(myIntent);
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });


    }






    public void displayUpdates()
    {
        Log.v("MNR", "Getting updates");
        updatesize = update_content_list.size();

        Log.d("MNR", "Size: " + updatesize);

        // Each row overwrites the same two views, so only the last row returned stays on screen;
        // with no rows the views keep their layout text.
        for (int i = 0; i < updatesize; i++)
        {
            String date = String.valueOf(update_date_list.get(i));
            String content = String.valueOf(update_content_list.get(i));

            update_date.setText(date);
            update_content.setText(content);
        }
    }


    //------Select the random quote & load it.------//
    public void selectRandomQuote()
    {
        thesize = author_list.size();
        Log.v("MNR", "Size: " + thesize);


        //This selects a random quote & the author's name
        Random random = new Random();

        // Picks thesize random indexes in turn, each overwriting the views, so the quote left
        // showing is the last pick. With empty lists the loop never runs, so nextInt is never
        // called with 0, which would throw.
        for(int i = 0; i < thesize; i++)
        {
            int b = random.nextInt(thesize);
            String quote = String.valueOf(quote_list.get(b));
            String author = String.valueOf(author_list.get(b));

            main_quote.setText(quote);
            main_author.setText(author);
        }

    }
    //----------------------------------------------//


    public void getDateTime()
    {
        //Get the date from the system
        Calendar c = Calendar.getInstance();

        int hour = c.get(Calendar.HOUR_OF_DAY);
        int minute = c.get(Calendar.MINUTE);


        // Hours and minutes are zero-padded to two digits, e.g. 7:05 shows as "07" and "05";
        // HOUR_OF_DAY runs 0-23, so the clock is 24-hour.
        if(hour < 10)
        {
            main_hour.setText("0" + hour);
        }

        else
        {
            main_hour.setText("" + hour);
        }

        if(minute < 10)
        {
            main_minute.setText("0" + minute);
        }

        else
        {
            main_minute.setText("" + minute);
        }



        // Calendar.MONTH is zero-based, which getMonthName expects; with Locale.US and shortened
        // set, month 0 yields "Jan".
        main_month.setText(getMonthName(c.get(Calendar.MONTH), Locale.US, true)); //Get the month name i.e: "Jan"
        main_day.setText("" + c.get(Calendar.DATE)); //Get the day of the month (1-31)
    }



    private String getMonthName(int month, Locale locale, boolean shortened){
        // %tb formats the abbreviated month name, %tB the full name.
        String format = (shortened) ? "%tb" : "%tB";
        Calendar calendar = Calendar.getInstance(locale);
        calendar.set(Calendar.MONTH, month);
        // Pinning the day to 1 keeps the month from rolling over: on the 31st, setting February
        // alone would resolve to early March, but with day 1 it stays February 1.
        calendar.set(Calendar.DATE, 1);
        return String.format(locale, format, calendar);
    }

    //Load tasks from database
    public void getTasks()
    {
        Log.d("CYSARIO", "Getting Tasks");
        TaskDBHelper dbHelper = new TaskDBHelper(this);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        String sql = "SELECT * FROM todo";
        Cursor data = db.rawQuery(sql, null);
        // On an empty table isAfterLast is already true, so the loop below is skipped and
        // task_list stays empty.
        data.moveToFirst();

        while(!data.isAfterLast())
        {
            // Column 1 holds the task text.
            String the_task = data.getString(1);
            Log.d("CYSARIO", "The Task: " + the_task);
            task_list.add(the_task);

            data.moveToNext();
        }

        Log.d("CYSARIO", "Task size: " + task_list.size());

        Log.d("MININRUSE", "" + task_list.toString());

        totaltasks = task_list.size();

        // Fills up to three previews from the first rows and hides unused slots with INVISIBLE,
        // which keeps their space in the layout. With no tasks the first slot becomes a prompt,
        // and the row click still opens TaskHome.
        if(totaltasks == 0)
        {
            task1.setText("No tasks found. Tap to add a task!");
            task2.setVisibility(View.INVISIBLE);
            task3.setVisibility(View.INVISIBLE);
        }

        else if(totaltasks == 1)
        {
            task1.setText(task_list.get(0).toString());
            task2.setVisibility(View.INVISIBLE);
            task3.setVisibility(View.INVISIBLE);
        }

        else if(totaltasks == 2)
        {
            task1.setText(task_list.get(0).toString());
            task2.setText(task_list.get(1).toString());
            task3.setVisibility(View.INVISIBLE);
        }

        else if(totaltasks >= 3)
        {
            task1.setText(task_list.get(0).toString());
            task2.setText(task_list.get(1).toString());
            task3.setText(task_list.get(2).toString());
        }

        data.close();
        db.close();
    }


    @Override
    public void onBackPressed()
    {
        DrawerLayout mDrawerLayout;
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        // An open drawer takes the back press. Otherwise a second press within 2000 ms of the
        // first calls StartAppAd.onBackPressed and then finishes the activity.
        if (mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
            mDrawerLayout.closeDrawer(GravityCompat.START);
        } else
        {
            if (doubleBackToExitPressedOnce)
            {
                StartAppAd.onBackPressed(this);
                super.onBackPressed();
                return;
            }

            // First press: arm the flag, show the hint snackbar, and post a reset to this thread's
            // looper 2000 ms later, which sets the window for the second press.
            this.doubleBackToExitPressedOnce = true;
            Snackbar mSnackbar = Snackbar.make(findViewById(R.id.viewSnack), "Press Back again to exit Mini Nurse - Lite", Snackbar.LENGTH_LONG);
            mSnackbar.setActionTextColor(Color.CYAN);
            View view = mSnackbar.getView();
            TextView textView = (TextView) view.findViewById(android.support.design.R.id.snackbar_text);
            textView.setTextSize(15);
            textView.setPadding(10, 10, 10, 10);
            mSnackbar.show();

            new Handler().postDelayed(new Runnable()
            {

                @Override
                public void run()
                {
                    doubleBackToExitPressedOnce = false;
                }
            }, 2000);

        }
    }

    /**
     * Loads every quote row off the UI thread into quote_list and author_list; onPostExecute then
     * runs on the UI thread and picks one to show.
     */
    private class getQuote extends AsyncTask<Void, Integer, Void>
    {
        ProgressDialog progress;

        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params)
        {

            try {
                // The 300 ms pause delays the query; an InterruptedException from it skips the
                // whole read, leaving the lists empty so no quote is shown.
                Thread.sleep(300);

                DBAdapter db1 = new DBAdapter(Home.this);
                db1.openDB();


                Cursor data = db1.getQuotes();
                data.moveToFirst();

                while(!data.isAfterLast())
                {
                    // Column 1 is the quote and column 2 the author; both are appended together so
                    // the lists keep the same length.
                    String quote = data.getString(1); //This gets the quote
                    String author = data.getString(2); //This gets the author

                    Log.d("CYSARIO", "The Author: " + quote);
                    quote_list.add(quote);
                    author_list.add(author);

                    Log.d("MNR", "List:" + author_list.size());
                    data.moveToNext();
                }
                Log.v("MNR", "Closing DB");
                data.close();
                db1.close();
            }

            catch (InterruptedException e)
            {
                Log.d("POKEMASTER", "ERROR CAUGHT");
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            progress.setProgress(values[0]);
        }

        @Override
        protected void onPostExecute(Void result)
        {
            Log.v("MNR", "Picking Random Quote");
            selectRandomQuote();
        }

    }


    @Override
    public void onPause() {
        super.onPause();
        // Stops the clock loop while the activity is not in the foreground; onResume starts a new
        // one.
        thread.interrupt();
    }


    /**
     * onResume also runs right after onCreate, so the clock loop started there is stopped and
     * replaced here by one at a 500 ms interval. onPause stops it again.
     */
    public void onResume()
    {
        super.onResume();

        thread.interrupt();
        thread = new Thread()
        {
            @Override
            public void run() {
                try {
                    while (!thread.isInterrupted()) {
                        Thread.sleep(500);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                getDateTime();
                            }
                        });
                    }
                } catch (InterruptedException e) {
                }
            }
        };

        thread.start();
    }

    protected void onDestroy()
    {
        super.onDestroy();
    }

    //------Get updates from the database.-------//
    private class getUpdates extends AsyncTask<Void, Integer, Void>
    {
        ProgressDialog progress;

        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params)
        {

            // Same flow as getQuote but over db1.getUpdates: column 1 is the date and column 2 the
            // content, appended in pairs, and an interrupt during the 300 ms pause leaves both
            // lists empty.
            try {
                Thread.sleep(300);

                DBAdapter db1 = new DBAdapter(Home.this);
                db1.openDB();


                Cursor data = db1.getUpdates();
                data.moveToFirst();

                while(!data.isAfterLast())
                {
                    String date = data.getString(1); //This gets the update date
                    String content = data.getString(2); //This gets the update content

                    update_date_list.add(date);
                    update_content_list.add(content);

                    Log.d("CYSARIO", "Update: " + date);
                    data.moveToNext();
                }
                Log.v("MNR", "Closing DB");
                data.close();
                db1.close();
            }

            catch (InterruptedException e)
            {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            progress.setProgress(values[0]);
        }

        /**
         * Runs on the UI thread only after doInBackground has filled the lists, so displayUpdates
         * can read them and set views.
         */
        @Override
        protected void onPostExecute(Void result)
        {
            Log.v("MNR", "Picking Random Quote");
            displayUpdates();
        }

    }
}
