/*
 * Calculates an infusion pump rate in mL/hr for a weight-based dose. The spinner picks whether the
 * weight in order is in pounds (position 0, divided by 2.2) or in kilograms (position 1). In hours
 * mode, the dose in have is multiplied by that weight, divided by 1000 and multiplied by
 * quantity3, which is prefilled with 60. The result is then divided by the drug amount in quantity
 * and multiplied by the bag volume in quantity2. Minutes mode disables order and quantity3 with
 * "n/a" and uses have without a weight, times a fixed 60. The Calculate button runs getit, which
 * wraps calculate and shows an alert on unparsable input.
 */
package com.cysario.fyi;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.res.Configuration;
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
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

public class Calc_IV_mcgkg extends com.cysario.fyi.BaseActivity {

    private Button calculate;

    private TextView answer;


    private EditText have;

    private EditText order;
    private EditText quantity;
    private EditText quantity2;
    private EditText quantity3;



    int num;

    Button viewButton = null;
    EditText viewEditText = null;
    TextView viewTextView = null;

    Spinner viewSpinner = null;

    RadioButton viewRadioButton = null;
    RadioGroup viewRadioGroup = null;
    private RadioButton radioHours, radioMinutes;

    private Spinner orderspin;
    private Dialog dialog;


    private String[] navMenuTitles;
    private TypedArray navMenuIcons;


    /**
     * menu_about_mcg is a constant variable, so it works as the case label in
     * onOptionsItemSelected and as the id and order of the one menu item.
     */
    private final int menu_about_mcg = 0;



    static final int PICK_REQUEST = 1337;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calc_iv_mcgkg);

        navMenuTitles = getResources().getStringArray(R.array.nav_drawer_items);

        navMenuIcons = getResources()
                .obtainTypedArray(R.array.nav_drawer_icons);


        set(navMenuTitles, navMenuIcons);


        setupUI();






    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

    }


    public void setupUI() {

        calculate = (Button) findViewById(R.id.calculate);
        orderspin = (Spinner) findViewById(R.id.orderspin);
        have = (EditText) findViewById(R.id.have);
        order = (EditText) findViewById(R.id.order);
        answer = (TextView) findViewById(R.id.answer);
        quantity = (EditText) findViewById(R.id.quantity);
        quantity2 = (EditText) findViewById(R.id.quantity2);
        quantity3 = (EditText) findViewById(R.id.quantity3);
        radioMinutes = (RadioButton) findViewById( R.id.radioMinutes );
        radioHours = (RadioButton) findViewById (R.id.radioHours);


        // Entries come from R.array.weight; calculate reads position 0 as pounds and position 1 as
        // kilograms.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.weight, R.layout.spinner);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        orderspin.setAdapter(adapter);
        orderspin.setOnItemSelectedListener(selectListener);


        radioHours.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Switching to hours mode clears order for a new weight and resets quantity3 to
                // 60, undoing the "n/a" from minutes mode; quantity3 stays editable and its value
                // is used as the multiplier.
                if (radioHours.isChecked()) {

                    order.setEnabled(true);
                    order.setText("");
                    quantity3.setText("60");
                    quantity3.setEnabled(true);

                }

            }

        });

        radioMinutes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Minutes mode needs neither the weight nor quantity3, so both get "n/a" to pass
                // the empty-field check; the minutes branch never parses them.
                if (radioMinutes.isChecked()) {

                    order.setEnabled(false);
                    order.setText("n/a");
                    quantity3.setText("n/a");
                    quantity3.setEnabled(false);

                }
            }
        });



            calculate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) { getit(); }});
    }


    public boolean onCreateOptionsMenu(Menu menu) {

        menu.add(0, menu_about_mcg, menu_about_mcg, "How to Calculate");

        return true;
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case menu_about_mcg: {

                // A fresh dialog is built per selection and kept in the field so the Done listener
                // can dismiss it; it ignores the back key because it is not cancelable.
                dialog = new Dialog(this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_2);
                dialog.setCancelable(false);
                TextView title = dialog.findViewById(R.id.dialog_header);
                title.setText("How to Calculate");
                TextView text = dialog.findViewById(R.id.dialog_text);
                text.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
                text.setText(R.string.iv_mcg);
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


                return true;
            }
            default:

                return false;

        }
    }


    /**
     * The listener does nothing on selection; calculate reads the spinner position on each press.
     */
    private AdapterView.OnItemSelectedListener selectListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) { }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {}};

    private void getit() {

        // new Double throws NumberFormatException for unparsable text such as "." or letters; the
        // alert shown is the same one used for empty fields.
        try {
            calculate();
        } catch (NumberFormatException e) {
            alert.showAlert(this);
        }


    }
    @SuppressLint("SetTextI18n")
    private void calculate() {

                    // Read at press time, so the current spinner choice applies to this
                    // calculation.
                    int pos = orderspin.getSelectedItemPosition();



        // All five fields must hold text, and "n/a" counts as text. If neither radio is checked,
        // no branch below runs and answer is left unchanged.
        if (have.getText().toString().equals("") || quantity.getText().toString().equals("") || order.getText().toString().equals("") || quantity2.getText().toString().equals("") || (quantity3.getText().toString().equals("")) )  {
        getSharedPreferences("alert",0);
          alert.showAlert(this);
        }



        else if (( pos ==0) &  (radioHours.isChecked()))

         {
            // Example: 154 lb is about 70 kg; a dose of 5 gives about 350, then 0.35 after
            // dividing by 1000 and 21 after multiplying by 60. With 400 in quantity and 250 in
            // quantity2, that is 0.0525 × 250, about 13.125 mL/hr. The result is printed
            // unrounded, so floating-point digits may show.
            double weight_lb = new Double(order.getText().toString());
             double lb_kg = 2.2;
             double weight_kg = weight_lb/lb_kg;
            double med = new Double(have.getText().toString());
            double final_1 = med * weight_kg;
            double constant = new Double("1000");
            double final_2 = final_1/constant;
            double minutes = new Double(quantity3.getText().toString());
            double mg_hour = final_2*minutes;
            double drug_mg = new Double (quantity.getText().toString());
            double bags_hour = mg_hour/drug_mg;
            double bag_ml = new Double (quantity2.getText().toString());
            double rate = bags_hour * bag_ml;


            answer.setText((rate)+ " mL/hr");

        }
        else if (pos ==1 & (radioHours.isChecked()))


             {
            // Same chain as position 0, but the weight is taken as kilograms with no 2.2 division;
            // 70 kg with the same inputs also gives about 13.125 mL/hr. A zero in quantity gives
            // Infinity rather than an exception.
            double med = new Double(have.getText().toString());
            double weight_kg = new Double (order.getText().toString());
            double result = med * weight_kg;
            double constant = new Double("1000");
            double final_2 = result/constant;
            double minutes = new Double(quantity3.getText().toString());
            double mg_hour = final_2*minutes;
            double drug_mg = new Double (quantity.getText().toString());
                 double bags_hour = mg_hour/drug_mg;
                 double bag_ml = new Double (quantity2.getText().toString());
                 double rate = bags_hour * bag_ml;
                 answer.setText((rate)+ " mL/hr");


        }


        else if (radioMinutes.isChecked())


        {
            // This branch is checked only after both hours cases, so it runs for any spinner
            // position once minutes is selected. have is used without a weight and multiplied by a
            // fixed 60. Example: 350 in have with 400 and 250 gives about 13.125 mL/hr, matching
            // the hours example.
            double med = new Double(have.getText().toString());
            double constant = new Double("1000");
            double final_1 = med / constant;
            double minutes = new Double(60);
            double mg_hour = final_1 * minutes;
            double drug_mg = new Double (quantity.getText().toString());
            double bags_hour = mg_hour/drug_mg;
            double bag_ml = new Double (quantity2.getText().toString());
            double rate = bags_hour * bag_ml;
            answer.setText((rate)+ " mL/hr");

        }

    }

}
