/*
 * Calculates IV drip rates in drops per minute and per 15 seconds. A spinner mode and an
 * hours/minutes radio pair decide which fields are read. onCreate sets the layout, passes the nav
 * drawer titles and icons to the inherited set method, then calls setupUI, which must come after
 * setContentView because it looks up every view. Choosing a spinner item runs gotoSelected, which
 * clears the answers and, for position 1, disables the volume field and fills it with "n/a". The
 * Calculate button checks for empty fields, then runs calculate, which branches on spinner
 * position and radio state.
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
import android.widget.Spinner;
import android.widget.TextView;

public class  Calc_IV_Rates extends BaseActivity {

    private Button calculate;

    private TextView answer;
    private TextView answer2;
    private TextView volume_title;
    private TextView calibration_title;
    private TextView xfactor_title;


    private EditText xfactor;
    private EditText volume;
    private EditText calibration;

    private RadioButton radioHours, radioMinutes;
    private Spinner spinner; private Dialog dialog;


    /**
     * menu_about_drip is a final int with a constant initializer, so Java treats it as a constant
     * and it can be the case label in onOptionsItemSelected; it is also the id and order of the
     * only menu item added.
     */
    private final int menu_about_drip = 0; private final int menu_quit = 1;
    static final int PICK_REQUEST = 1337;

    // slide menu items

    private String[] navMenuTitles;
    private TypedArray navMenuIcons;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calc_iv_rates);

        // The drawer titles and icons are loaded first because set receives them as arguments.
        navMenuTitles = getResources().getStringArray(R.array.nav_drawer_items);

        navMenuIcons = getResources()
                .obtainTypedArray(R.array.nav_drawer_icons);

            set(navMenuTitles, navMenuIcons);
                setupUI();
    }

    public boolean onCreateOptionsMenu(Menu menu) {

        // One item, with id 0, is added; onOptionsItemSelected matches that id to show the help
        // dialog.
        menu.add(0, menu_about_drip, menu_about_drip, "How to Calculate");

        return true;
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()) {

            case menu_about_drip: {

                // A new Dialog is built on every selection and kept in the field so the Done
                // listener can dismiss it; with setCancelable(false) the back key does not close
                // it, so Done is the way out.
                dialog = new Dialog(this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_2);
                dialog.setCancelable(false);
                TextView title = dialog.findViewById(R.id.dialog_header);
                title.setText("More Info");
                TextView text = dialog.findViewById(R.id.dialog_text);
                text.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
                text.setText(R.string.iv_rate);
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




                // Returning true marks the selection as handled; any other id returns false so the
                // framework can still process it.
                return true;

            }
            default:

                return false;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

    }

    public void setupUI() {


        calculate = findViewById(R.id.calculate);

        answer = findViewById(R.id.answer);
        answer2 = findViewById(R.id.answer2);
        volume_title = findViewById(R.id.volume_title);
        calibration_title = findViewById(R.id.calibration_title);
        xfactor = findViewById(R.id.xfactor);
        volume = findViewById(R.id.volume);
        calibration = findViewById(R.id.calibration);
        radioHours = findViewById( R.id.radioHours );
        radioMinutes =  findViewById( R.id.radioMinutes );

        spinner = findViewById(R.id.spinner);
        xfactor_title = findViewById(R.id.xfacter_title);


        // Spinner entries come from R.array.ivrate; gotoSelected and calculate treat position 0 as
        // a volume over a time and position 1 as an mL/hr rate.
        ArrayAdapter <CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.ivrate, R.layout.spinner);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        // selectListener is set by an instance field initializer, so it already exists when
        // setupUI runs from onCreate.
        spinner.setOnItemSelectedListener(selectListener);



        calculate.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(View v) {



        // Only empty strings are caught here. In position 1 the volume field holds "n/a", which
        // passes this check and is never parsed in that branch. Other text that does not parse
        // gets the same alert.
        if ( !xfactor.getText().toString().equals("") && !volume.getText().toString().equals("") && !calibration.getText().toString().equals("")) {
            // calculate parses with new Double, which throws NumberFormatException on unparsable
            // text; that failure is shown with the same alert as empty input.
            try { calculate(); } catch (NumberFormatException e) { alert.showAlert(Calc_IV_Rates.this); }
        }

                else {
           getSharedPreferences("alert",0);
           alert.showAlert(Calc_IV_Rates.this);
        }}
        });

        // Both radio handlers write identical labels, so switching between hours and minutes
        // changes only which calculate branch runs.
        radioHours.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(View v) {
                if (radioHours.isChecked()){
                    calibration_title.setText("Drip Factor/Calibration");
                    volume_title.setText("Volume (mL)");




                }

            }

        });

        radioMinutes.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(View v) {
              if ( radioMinutes.isChecked()) {
                  calibration_title.setText("Drip Factor/Calibration");
                  volume_title.setText("Volume (mL)");



                }
            }
        });


    }

    /**
     * Reads the spinner position on each press, so results follow the current selection. For
     * position 0 with neither radio checked, or for any other position, no branch matches and the
     * answers keep their old text.
     */
    private void calculate() {



        int pos = spinner.getSelectedItemPosition();
        if  (radioHours.isChecked() && pos ==0){
            // Hours are turned into minutes so the rate comes out per minute. Example: 2 hours,
            // 1000 mL and drip factor 15 give 15000 drops over 120 minutes, so 125 gtt/min and
            // 31.25 gtt/15sec, shown as "125.0 or 125" and "31.25 or 31".
            double hours = new Double(xfactor.getText().toString());
            double minutes_hour = 60;
            double minutes = hours * minutes_hour;

            double vol = new Double(volume.getText().toString());
            double drip_factor = new Double(calibration.getText().toString());
            double drops = vol * drip_factor;

            double drip_rate = drops / minutes;
            double drip_15sec = drip_rate / 4;


            answer.setText("gtt/min: " + drip_rate + " or "  + Math.round (drip_rate));
            answer2.setText("gtt/15sec: " + drip_15sec + " or " + Math.round (drip_15sec));

        }
        else if ( radioMinutes.isChecked() && pos ==0) {

            // Here xfactor already holds minutes. Example: 100 mL at factor 20 over 30 minutes
            // gives 2000 drops, 66.666... gtt/min rounded to 67, and 16.666... per 15 seconds
            // rounded to 17. A zero time does not throw; the double division yields Infinity.
            double vol = new Double(volume.getText().toString());
            double drip_factor = new Double(calibration.getText().toString());
            double drops = vol * drip_factor;

            double minutes = new Double(xfactor.getText().toString());
            double drip_rate = drops / minutes;

            double drip_15sec = drip_rate / 4;
            answer.setText("gtt/min: " + drip_rate + " or " + Math.round(drip_rate));
            answer2.setText("gtt/15sec: " + drip_15sec + " or " + Math.round (drip_15sec));



        }
       else if (pos == 1){
             // Position 1 ignores volume and the radios: the mL/hr value times the drip factor
             // gives drops per hour, divided by 60. Example: 125 mL/hr at factor 15 gives 1875
             // drops per hour, 31.25 per minute, shown as 31. Only answer is written; answer2
             // stays blank because gotoSelected cleared it when position 1 was chosen.
             double ml_hour = new Double(xfactor.getText().toString());
             double drip_factor = new Double(calibration.getText().toString());
             double drops_hour = ml_hour * drip_factor;
             double minutes_hour = 60;
             double drip_rate = drops_hour / minutes_hour;



             answer.setText("gtt/min: " + Math.round(drip_rate));

         }


        }



    /**
     * Runs from selectListener whenever a spinner item is selected. Both branches clear the
     * answers so a result from the other mode is not left on screen.
     */
    public void gotoSelected() {

        int item =spinner.getSelectedItemPosition();


        if (item ==0){

           // Position 0 empties the volume field, which removes the "n/a" placed there by position
           // 1, and re-enables the radios.
           volume.setEnabled(true);
            answer.setText("");
            answer2.setText("");
           volume.setText("");
            radioHours.setEnabled(true);
            radioMinutes.setEnabled(true);
            xfactor_title.setText("Value From Above");
        }

        if (item == 1) {

           // Position 1 fills volume with "n/a" so the empty-field check on Calculate still
           // passes, and disables the radios because the position 1 branch of calculate does not
           // read them.
           volume.setEnabled(false);
            answer.setText("");
            answer2.setText("");
           volume.setText("n/a");
            radioHours.setEnabled(false);
            radioMinutes.setEnabled(false);
            xfactor_title.setText("Value of mL/hr");


        }



    }




    private AdapterView.OnItemSelectedListener selectListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) { gotoSelected(); }

        @Override
        public void onNothingSelected(AdapterView<?> parent){}};


}
