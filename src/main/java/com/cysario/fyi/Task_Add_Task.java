/*
 * Screen for creating a task or, when launched with the "isUpdate" extra, editing or deleting the
 * stored task named by the "id" extra. The date field opens a material date picker seeded from
 * startYear, startMonth and startDay. onDateSet writes the chosen date back as MM/dd/yyyy text and
 * updates those fields, so the next picker opens on that date. doneAddTask checks the three
 * fields, then inserts or updates through TaskDBHelper and closes the screen.
 */
package com.cysario.fyi;

import android.content.res.TypedArray;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class Task_Add_Task extends BaseActivity implements
        DatePickerDialog.OnDateSetListener {

    private String[] navMenuTitles;
    private TypedArray navMenuIcons;

    EditText task_name, task_date, task_detail;
    Button button, button2;
    View root;
    TaskDBHelper mydb;
    String nameFinal, dateFinal, detailFinal, id;
    /**
     * True only when the launching intent carried "isUpdate"; it makes onCreate load the stored
     * task and makes doneAddTask call updateTask instead of insertTask.
     */
    Boolean isUpdate;

    /**
     * startMonth is zero-based, like Calendar.MONTH and the picker's month argument; onCreate
     * replaces these zeros with today.
     */
    int startYear = 0;
    int startMonth = 0;
    int startDay = 0;
    DatePickerDialog dpd;

    TextView taskstatus;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_taskadd);
        navMenuTitles = getResources().getStringArray(R.array.nav_drawer_items);
        navMenuIcons = getResources().obtainTypedArray(
                R.array.nav_drawer_icons);
        set(navMenuTitles, navMenuIcons);

        android.support.v7.app.ActionBar ab = getSupportActionBar();
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setDisplayShowHomeEnabled(true);

        mydb = new TaskDBHelper(getApplicationContext());

        isUpdate = getIntent().getBooleanExtra("isUpdate", false);

        task_date = (EditText) findViewById(R.id.task_date);
        task_date.setOnClickListener(new View.OnClickListener() {
                                         @Override
                                         public void onClick(View v) {
                                             Log.d("CYSARIO", "date pick");
                                             showStartDatePicker(root);
                                         }
                                     }
        );

        button = (Button) findViewById(R.id.button);
        button.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                doneAddTask();
            }
        }
        );

        button2 = (Button) findViewById(R.id.button2);
        button2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Deletes by id, which only init_update assigns, then closes the screen.
                deleteTask();
                finish();
            }
        }
        );

        dateFinal = todayDateString();

        // Seeds the picker with today; for an edit, init_update runs afterwards and overwrites
        // these with the stored date.
        Date date = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        startYear = calendar.get(Calendar.YEAR);
        startMonth = calendar.get(Calendar.MONTH);
        startDay = calendar.get(Calendar.DAY_OF_MONTH);

        taskstatus = (TextView) findViewById(R.id.taskstatus);
        if (isUpdate) {
            Log.d("CYSARIO", "update");
            init_update();
            taskstatus.setText("Modify Task");
        }
    }

    public void init_update() {
        id = getIntent().getStringExtra("id");
        task_name = (EditText) findViewById(R.id.task_name);
        task_date = (EditText) findViewById(R.id.task_date);
        task_detail = (EditText) findViewById(R.id.task_detail);

        task_date.setOnClickListener(new View.OnClickListener() {
                                         @Override
                                         public void onClick(View v) {
                                             Log.d("CYSARIO", "date pick");
                                             showStartDatePicker(root);
                                         }
                                     }
        );

        // Column 1 holds the name, column 2 the date as an epoch-milliseconds string, and column 3
        // the detail.
        Cursor c = mydb.getDataSpecific(id);
        if (c != null) {
            c.moveToFirst();
            task_name.setText(c.getString(1).toString());

            // The stored date also sets the picker's starting values, so the picker opens on the
            // task's existing day.
            Calendar edit_calendar = Task_Function.Epoch2Calender(c.getString(2).toString());

            startYear = edit_calendar.get(Calendar.YEAR);
            startMonth = edit_calendar.get(Calendar.MONTH);
            startDay = edit_calendar.get(Calendar.DAY_OF_MONTH);

            task_date.setText(Task_Function.Epoch2DateString(c.getString(2).toString(), "MM/dd/yyyy"));
            task_detail.setText(c.getString(3).toString());
            c.close();
        }
    }

    public String todayDateString() {
        // Produces today in the same MM/dd/yyyy layout that onDateSet writes, using the default
        // locale.
        SimpleDateFormat df = new SimpleDateFormat("MM/dd/yyyy", Locale.getDefault());
        return df.format(new Date());
    }

    public void deleteTask() {
        mydb.deleteTask(id);
        Toast.makeText(getApplicationContext(),
                "Task Toasted.", Toast.LENGTH_SHORT).show();
    }


    public void doneAddTask() {

        // Counts the failed checks, so all three fields can show their errors in one pass instead
        // of stopping at the first.
        int error = 0;

        EditText et1 = (EditText) findViewById(R.id.task_name);
        EditText et2 = (EditText) findViewById(R.id.task_date);
        EditText et3 = (EditText) findViewById(R.id.task_detail);

        nameFinal = et1.getText().toString();
        dateFinal = et2.getText().toString();
        detailFinal = et3.getText().toString();

        if (nameFinal.trim().length() < 1) {
            et1.setError("Provide a task name.");
            error++;
        }
        // A date needs at least four non-blank characters; a picked date such as 03/05/ followed
        // by a four-digit year has ten.
        if (dateFinal.trim().length() < 4) {
            et2.setError("Provide a specific date");
            error++;
        }
        if (detailFinal.trim().length() < 1) {
            et3.setError("Provide some details");
            error++;
        }

        if (error == 0) {

            if (isUpdate) {
                mydb.updateTask(id, nameFinal, dateFinal, detailFinal);
                Toast.makeText(getApplicationContext(),
                        "Task Updated.", Toast.LENGTH_SHORT).show();
                // Sets the inherited totaltasks field to 1 after a successful save, before the
                // screen closes.
                totaltasks = 1;
                finish();
            } else {
                mydb.insertTask(nameFinal, dateFinal, detailFinal);
                Toast.makeText(getApplicationContext(),
                        "Task Added.", Toast.LENGTH_SHORT).show();
                totaltasks = 1;
                finish();
            }
        } else {
            Toast.makeText(getApplicationContext(),
                    "Try again", Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void onResume() {
        super.onResume();

        // Example of reattaching to the fragment
        dpd = (com.wdullaer.materialdatetimepicker.date.DatePickerDialog) getFragmentManager()
                .findFragmentByTag("startDatepickerdialog");
        // After a configuration change the dialog fragment comes back under its tag but without
        // its listener, so it is reattached here to keep sending picks to onDateSet.
        if (dpd != null) dpd.setOnDateSetListener(this);
    }

    @Override
    public void onDateSet(com.wdullaer.materialdatetimepicker.date.DatePickerDialog view, int year, int month, int day) {
        startYear = year;
        startMonth = month;
        startDay = day;

        //SELECTED date
        String dateSet = "";
        String dateMonth = "";
        String dateDay = "";
        String dateYear = "";

        // Picker months are zero-based, so one is added before padding; month 2 and day 5 become
        // "03" and "05", joined as 03/05/ and then the year.
        dateMonth = (month + 1 < 10) ? "0" + (month + 1) : "" + (month + 1);
        dateDay = (day < 10) ? "0" + day : "" + day;
        dateYear = "" + year;

        dateSet = dateMonth + "/" + dateDay + "/" + dateYear;

        EditText editText = (EditText) findViewById(R.id.task_date);
        editText.setText(dateSet);
    }

    public void showStartDatePicker(View v) {
        // Opens on the last known date and registers under the tag that onResume looks up, so a
        // restored dialog can be found again.
        dpd = com.wdullaer.materialdatetimepicker.date.DatePickerDialog.newInstance(
                Task_Add_Task.this,
                startYear,
                startMonth,
                startDay
        );
        dpd.setOnDateSetListener(this);
        dpd.show(getFragmentManager(), "startDatepickerdialog");
    }
}
