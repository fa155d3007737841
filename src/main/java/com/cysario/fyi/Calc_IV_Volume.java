/*
 * Works out how long an IV volume will take to infuse and shows the answer as hours and minutes.
 * The spinner chooses whether the order field is in liters (position 0, multiplied by 1000) or in
 * mL (position 1). The radio pair chooses whether the rate is a direct mL/hr value in have or an
 * mL amount in quantity over quantity2 minutes. The radio handlers enable one set of fields and
 * fill the other with "n/a" so the empty-field test in calculate passes. The Calculate button
 * calls getit, which runs calculate and turns parse failures into an alert.
 */
package com.cysario.fyi;

import android.app.Dialog;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

public class Calc_IV_Volume extends com.cysario.fyi.BaseActivity {
    private Button calculate;

    private TextView answer;

    private EditText have;
    private EditText quantity2;
    private EditText order;
    private EditText quantity;
    int num;
    private RadioButton radioHours, radioMinutes;
    private Spinner orderspin;

    private Dialog dialog;


    private String[] navMenuTitles;
    private TypedArray navMenuIcons;



    /**
     * menu_ivtime is a constant variable, so it can be the case label in onOptionsItemSelected; it
     * is also the id and order of the single menu item.
     */
    private final int menu_ivtime = 0; private final int menu_quit = 1;
    static final int PICK_REQUEST = 1337;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calc_iv_volume);


        navMenuTitles = getResources().getStringArray(R.array.nav_drawer_items);

        navMenuIcons = getResources()
                .obtainTypedArray(R.array.nav_drawer_icons);

        set(navMenuTitles, navMenuIcons);

        setupUI();

    }

    public void setupUI() {

        calculate = findViewById(R.id.calculate);
        radioMinutes = findViewById( R.id.radioMinutes );
        radioHours= findViewById (R.id.radioHours);
        orderspin = findViewById(R.id.orderspin);
        have = findViewById(R.id.have);
        order = findViewById(R.id.order);
        answer = findViewById(R.id.answer);
        quantity = findViewById(R.id.quantity);
        quantity2 = findViewById(R.id.quantity2);
        // The starting state matches hours mode: the amount-over-time fields are disabled and hold
        // "n/a", and have is left to be filled in.
        quantity.setEnabled(false);
        quantity2.setEnabled(false);
        quantity2.setText("n/a");
        quantity.setText("n/a");

        ArrayAdapter<CharSequence> adapter =  ArrayAdapter.createFromResource(this,R.array.iv_time, R.layout.spinner);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        orderspin.setAdapter(adapter);
        orderspin.setOnItemSelectedListener(selectListener);

        radioHours.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Hours mode reads the rate from have, so have is cleared and enabled while both
                // quantity fields get "n/a".
                if (radioHours.isChecked()){

                    quantity.setEnabled(false);
                    quantity2.setEnabled(false);
                    quantity2.setText("n/a");
                    quantity.setText("n/a");
                    have.setEnabled(true);
                    have.setText("");

                }

            }

        });

        radioMinutes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Minutes mode gives have "n/a", which the minutes branches of calculate never
                // parse, and clears the quantity fields for an amount and a time.
                if (radioMinutes.isChecked()){

                    quantity.setEnabled(true);
                    quantity2.setEnabled(true);
                    quantity2.setText("");
                    quantity.setText("");
                    have.setEnabled(false);
                    have.setText("n/a");

                }
            }
        });

        calculate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

             getit();
            }
        });
    }

    public boolean onCreateOptionsMenu(Menu menu) {

        menu.add(0, menu_ivtime, menu_ivtime, "How to Calculate");

        return true;
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()) {

            case menu_ivtime: {
                // Each selection builds a fresh non-cancelable dialog stored in the field so the
                // Done listener can dismiss it; the back key does not close it.
                dialog = new Dialog(this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_2);
                dialog.setCancelable(false);
                TextView title = dialog.findViewById(R.id.dialog_header);
                title.setText("How to Calculate");
                TextView text = dialog.findViewById(R.id.dialog_text);
                text.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
                text.setText(R.string.iv_duration);
                Button button = dialog.findViewById(R.id.dialog_button);
                Button button2 = dialog.findViewById(R.id.dialog_button2);
                button.setText("Done");
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();

                    }
                });

                dialog.show();




                // show IV duration dialog
                return true;
            }
            default:

                return false;
        }
    }



    /**
     * The listener does nothing on selection; calculate reads the spinner position when Calculate
     * is pressed instead.
     */
    private AdapterView.OnItemSelectedListener selectListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) { }

        @Override
        public void onNothingSelected(AdapterView<?> parent){}};

    private void getit() {

        // Double.parseDouble throws NumberFormatException on text such as "." or letters; catching
        // it here shows the same alert used for empty fields.
        try {
            calculate();
        } catch (NumberFormatException e) {
            alert.showAlert(this);
        }


    }

    private void calculate() {

        // The position is read at press time. If neither radio is checked, no branch below runs
        // and answer keeps its old text.
        int pos = orderspin.getSelectedItemPosition();


        // Only empty text is rejected here; "n/a" counts as filled, which is why the radio
        // handlers put it in the fields the chosen mode skips.
        if (have.getText().toString().equals("") || quantity.getText().toString().equals("") || order.getText().toString().equals("") || quantity2.getText().toString().equals(""))  {
            getSharedPreferences("alert",0);
            alert.showAlert(this);
        }

        // hit liters and hours, not caring about minutes
        else if (pos == 0 &  (radioHours.isChecked()))
        {
            // The & operator evaluates both sides; for booleans the result matches &&. Example: 1
            // L at 125 mL/hr gives d = 1000 / 125 = 8 hours, 480 minutes, shown as "Hours: 8.0
            // Mins: 0.0". A zero rate does not throw, since double division yields Infinity.
            double value = Double.parseDouble(order.getText().toString());
            double ml_liter = 1000;
            double rate = Double.parseDouble(have.getText().toString());
            double d = (value) * (ml_liter) / (rate);
            // Total minutes are rounded first, then split into whole hours and the rest, so
            // 419.6 minutes shows 7 hours 0 minutes rather than 6 hours 60 minutes.
            double calc = Math.round(d * 60);
            double hrs = Math.floor(calc / 60);
            double mins = Math.round(calc%60);

            answer.setText("Hours: " + hrs + " Mins: " + mins);


        }
        else if (pos ==1 & (radioHours.isChecked()))

        {

            // Position 1 takes the order in mL directly. Example: 500 mL at 120 mL/hr gives about
            // 4.1667 hours, rounded to 250 minutes, shown as 4 hours 10 minutes.
            double value = Double.parseDouble(order.getText().toString());
            double rate = Double.parseDouble(have.getText().toString());
            double d = (value) / (rate);
            double calc = Math.round(d * 60);
            double h = Math.floor(calc / 60);
            double m = Math.round(calc % 60);
            answer.setText("Hours: " + h + " Mins: " + m);

        }



        else if (pos == 0 & (radioMinutes.isChecked())) {

            // The rate is rebuilt as mL per minute times 60. Example: 50 mL in 30 minutes gives
            // 100 mL/hr, so 1 L lasts 10 hours. mm is a long, so in this branch the minutes print
            // without ".0".
            double value = Double.parseDouble(order.getText().toString());
            double ml_liter = 1000;
            double ml = Double.parseDouble(quantity.getText().toString());
            double minutes = Double.parseDouble(quantity2.getText().toString());
            double ml_minute = (ml) / (minutes);
            double ml_hour = (ml_minute) * 60;
            double d = ((value) * (ml_liter)) / ml_hour;
            double calc = Math.round(d * 60);
            double hh = Math.floor(calc / 60);
            long mm = Math.round(calc % 60);

            answer.setText("Hours: " + hh + " Mins: " + mm);
        }

        else if (pos == 1 & (radioMinutes.isChecked()))

        {

            // Example: 20 mL in 10 minutes is 120 mL/hr, so 250 mL takes about 2.083 hours, 125
            // minutes, shown as 2 hours 5 minutes.
            double value = Double.parseDouble(order.getText().toString());
            double ml = Double.parseDouble(quantity.getText().toString());
            double minutes = Double.parseDouble(quantity2.getText().toString());
            double ml_minute = (ml) / (minutes);
            double ml_hour = (ml_minute) * 60;
            double d = (value) / ml_hour;
            double calc = Math.round(d * 60);
            double h = Math.floor(calc / 60);
            long m = Math.round(calc % 60);

            answer.setText("Hours: " + h + " Mins: " + m);


        }}}
