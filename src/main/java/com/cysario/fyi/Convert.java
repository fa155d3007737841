/*
 * Drives a unit-conversion screen held in the shared Calc_Main.conversion view tree. Radio buttons
 * pick a category (length, mass or volume), a spinner picks the source unit, and the TextViews
 * opt01 to opt08 show one converted result per unit. conversion_variables wires the three radio
 * buttons so that a click relabels the output rows and shows or hides opt06 to opt08, leaving
 * five, six or eight rows in use. conversion_work runs the three category methods in turn; each
 * acts only when its own radio button is checked, reads the spinner position and the value field,
 * and writes "unit: number" into every row of its category. Calc_Main.conversion must already hold
 * the inflated layout before either public method runs, because every view lookup goes through it.
 */
package com.cysario.fyi;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

/**
 * Declares no fields. All state lives in the views reached through the static
 * Calc_Main.conversion, so any instance behaves the same as any other.
 */
public class Convert {

    /**
     * Registers one click listener on each category radio button; it computes no values itself.
     * Call it after the conversion layout exists. Calling it again replaces each listener with an
     * equivalent one, because setOnClickListener keeps a single listener per view.
     */
    public void conversion_variables() {

        // The cast assumes the layout has a RadioButton with this id. If the id is missing,
        // findViewById gives null and the following setOnClickListener call throws
        // NullPointerException.
        RadioButton lengthRadioButton = (RadioButton) Calc_Main.conversion.findViewById(R.id.radioLength);
        // The anonymous listener captures nothing from this Convert instance. It reaches views
        // through the static Calc_Main.conversion at click time, so it acts on whatever view tree
        // that field holds when the click happens, not when the listener was registered.
        lengthRadioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button is fetched again by id instead of using v. The checked state tested
                // below is therefore always radioLength's own state.
                RadioButton radioLength = (RadioButton) Calc_Main.conversion.findViewById(R.id.radioLength);

                // The rows are relabelled only when the button is checked after the click. A click
                // on a radio button that is already checked leaves it checked, so a repeated click
                // simply redoes the same relabelling.
                if (radioLength.isChecked()) {
                    // Length has five units, so rows six to eight are set to INVISIBLE. Unlike
                    // GONE, INVISIBLE keeps each row's space in the layout, so the rows around
                    // them do not shift when the category changes.
                    TextView opt06 = (TextView) Calc_Main.conversion.findViewById(R.id.opt06);
                    opt06.setVisibility(View.INVISIBLE);
                    TextView opt07 = (TextView) Calc_Main.conversion.findViewById(R.id.opt07);
                    opt07.setVisibility(View.INVISIBLE);
                    TextView opt08 = (TextView) Calc_Main.conversion.findViewById(R.id.opt08);
                    opt08.setVisibility(View.INVISIBLE);

                    // The labels are reset to bare unit names with no number, which clears any
                    // result left over from another category. Numbers only reappear after
                    // conversion_work runs. The row order mm, cm, m, in, ft is what
                    // conversion_length writes to for spinner positions 0 to 4.
                    TextView opt01 = (TextView) Calc_Main.conversion.findViewById(R.id.opt01);
                    opt01.setText("mm:");

                    TextView opt02 = (TextView) Calc_Main.conversion.findViewById(R.id.opt02);
                    opt02.setText("cm:");

                    TextView opt03 = (TextView) Calc_Main.conversion.findViewById(R.id.opt03);
                    opt03.setText("m:");

                    TextView opt04 = (TextView) Calc_Main.conversion.findViewById(R.id.opt04);
                    opt04.setText("in:");

                    TextView opt05 = (TextView) Calc_Main.conversion.findViewById(R.id.opt05);
                    opt05.setText("ft:");
                }
            }
        });

        // Follows the same pattern as the length button, but for the six mass units.
        RadioButton massRadioButton = (RadioButton) Calc_Main.conversion.findViewById(R.id.radioMass);
        massRadioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // As with length, the button is fetched by its own id rather than taken from v.
                RadioButton radioMass = (RadioButton) Calc_Main.conversion.findViewById(R.id.radioMass);

                if (radioMass.isChecked()) {
                    // Mass uses six rows. opt06 is made visible again because the length handler
                    // may have hidden it, while opt07 and opt08 stay hidden.
                    TextView opt06 = (TextView) Calc_Main.conversion.findViewById(R.id.opt06);
                    opt06.setVisibility(View.VISIBLE);
                    TextView opt07 = (TextView) Calc_Main.conversion.findViewById(R.id.opt07);
                    opt07.setVisibility(View.INVISIBLE);
                    TextView opt08 = (TextView) Calc_Main.conversion.findViewById(R.id.opt08);
                    opt08.setVisibility(View.INVISIBLE);

                    // The row order g, kg, mcg, mg, oz, lb matches the positions 0 to 5 tested in
                    // conversion_mass; mcg comes before mg. conversion_mass later replaces these
                    // labels with its own prefixes, such as "kg: ", followed by the value.
                    TextView opt01 = (TextView) Calc_Main.conversion.findViewById(R.id.opt01);
                    opt01.setText("g: ");

                    TextView opt02 = (TextView) Calc_Main.conversion.findViewById(R.id.opt02);
                    opt02.setText("kg :");

                    TextView opt03 = (TextView) Calc_Main.conversion.findViewById(R.id.opt03);
                    opt03.setText("mcg :");

                    TextView opt04 = (TextView) Calc_Main.conversion.findViewById(R.id.opt04);
                    opt04.setText("mg :");

                    TextView opt05 = (TextView) Calc_Main.conversion.findViewById(R.id.opt05);
                    opt05.setText("oz :");

                    // This is the same view as opt06 above, looked up again under a new name; this
                    // line only sets its label.
                    TextView opt06a = (TextView) Calc_Main.conversion.findViewById(R.id.opt06);
                    opt06a.setText("lb:");
                }
            }
        });

        // Follows the same pattern as the other two buttons, this time for the eight volume units.
        RadioButton volumeRadioButton = (RadioButton) Calc_Main.conversion.findViewById(R.id.radioVolume);
        volumeRadioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This button is also re-fetched by id, so the check reads radioVolume regardless
                // of v.
                RadioButton radioVolume = (RadioButton) Calc_Main.conversion.findViewById(R.id.radioVolume);

                if (radioVolume.isChecked()) {
                    // Volume needs all eight rows, so opt06 to opt08 are all made visible, undoing
                    // whatever the length or mass handler hid earlier.
                    TextView opt06 = (TextView) Calc_Main.conversion.findViewById(R.id.opt06);
                    opt06.setVisibility(View.VISIBLE);
                    TextView opt07 = (TextView) Calc_Main.conversion.findViewById(R.id.opt07);
                    opt07.setVisibility(View.VISIBLE);
                    TextView opt08 = (TextView) Calc_Main.conversion.findViewById(R.id.opt08);
                    opt08.setVisibility(View.VISIBLE);

                    // The row order mL, L, fl oz, cup, pt, qt, tsp, tbsp matches spinner positions
                    // 0 to 7 as read by conversion_volume.
                    TextView opt01 = (TextView) Calc_Main.conversion.findViewById(R.id.opt01);
                    opt01.setText("mL: ");

                    TextView opt02 = (TextView) Calc_Main.conversion.findViewById(R.id.opt02);
                    opt02.setText("L :");

                    TextView opt03 = (TextView) Calc_Main.conversion.findViewById(R.id.opt03);
                    opt03.setText("fl oz :");

                    TextView opt04 = (TextView) Calc_Main.conversion.findViewById(R.id.opt04);
                    opt04.setText("cup :");

                    TextView opt05 = (TextView) Calc_Main.conversion.findViewById(R.id.opt05);
                    opt05.setText("pt :");

                    // opt06a, opt07a and opt08a point to the same views as opt06 to opt08 above;
                    // only their text is set here.
                    TextView opt06a = (TextView) Calc_Main.conversion.findViewById(R.id.opt06);
                    opt06a.setText("qt:");

                    TextView opt07a = (TextView) Calc_Main.conversion.findViewById(R.id.opt07);
                    opt07a.setText("tsp:");

                    TextView opt08a = (TextView) Calc_Main.conversion.findViewById(R.id.opt08);
                    opt08a.setText("tbsp:");
                }
            }
        });

    }

    /**
     * Runs the three category converters in a fixed order. Each one checks its own radio button,
     * so usually only one of them writes results, and if no category radio is checked nothing
     * changes. A NumberFormatException thrown by an earlier call stops the later calls from
     * running, because nothing here catches it.
     */
    public void conversion_work() {
        conversion_length();
        conversion_mass();
        conversion_volume();
    }

    /**
     * Converts the value field from the length unit at the spinner position into mm, cm, m, in and
     * ft, one row each. Each if block holds the factors for one source unit. The factor 1 sits on
     * that unit's own row, which ties spinner position k to row opt0(k+1). Positions outside 0 to
     * 4, including -1 when the spinner has no selection, match no block and leave the rows
     * unchanged.
     */
    public void conversion_length() {
        // All three categories share this spinner, so the same position stands for a different
        // unit depending on which radio button is checked.
        Spinner s = (Spinner) Calc_Main.conversion.findViewById(R.id.convert_spin);
        int val = s.getSelectedItemPosition();

        // The non-short-circuit & evaluates both sides every time, so the radio lookup and
        // isChecked run even when val does not match. The outcome is the same as with &&, because
        // neither side changes any state.
        if (val == 0 & ((RadioButton) Calc_Main.conversion.findViewById(R.id.radioLength)).isChecked()) {
            // Every row reads and parses the value text again. new Double trims surrounding
            // whitespace and accepts forms such as "1e3", but throws NumberFormatException for
            // empty or non-numeric text like "12a". That exception leaves the method before the
            // first setText in the block, so bad input changes no row. Dividing by 1 leaves the
            // millimetre value as entered.
            Double converted = new Double(((EditText) Calc_Main.conversion.findViewById(R.id.value)).getText().toString()) / new Double("1");
            TextView textConv01 = (TextView) Calc_Main.conversion.findViewById(R.id.opt01);
            textConv01.setText("mm: " + Double.toString(converted));

            // From millimetres, each factor is one mm expressed in the target unit: 0.1 cm, 0.001
            // m, 0.039370 in and 0.0032808 ft. An input of 250 makes the cm row read "cm: 25.0"
            // and the m row "m: 0.25".
            converted = new Double(((EditText) Calc_Main.conversion.findViewById(R.id.value)).getText().toString()) * new Double("0.10000");
            textConv01 = (TextView) Calc_Main.conversion.findViewById(R.id.opt02);
            textConv01.setText("cm: " + Double.toString(converted));

            converted = new Double(((EditText) Calc_Main.conversion.findViewById(R.id.value)).getText().toString()) * new Double("0.0010000");
            textConv01 = (TextView) Calc_Main.conversion.findViewById(R.id.opt03);
            textConv01.setText("m: " + Double.toString(converted));

            // Double.toString switches to scientific notation for magnitudes below 10^-3 or at or
            // above 10^7. An input of 0.01 mm therefore shows inches in a form like 3.937E-4,
            // possibly with extra digits from binary rounding.
            converted = new Double(((EditText) Calc_Main.conversion.findViewById(R.id.value)).getText().toString()) * new Double("0.039370");
            textConv01 = (TextView) Calc_Main.conversion.findViewById(R.id.opt04);
            textConv01.setText("in: " + Double.toString(converted));

            converted = new Double(((EditText) Calc_Main.conversion.findViewById(R.id.value)).getText().toString()) * new Double("0.0032808");
            textConv01 = (TextView) Calc_Main.conversion.findViewById(R.id.opt05);
            textConv01.setText("ft: " + Double.toString(converted));
        }
        // Centimetre block: every factor is ten times the millimetre factor, for example 10 mm and
        // 0.39370 in per cm. An input of 3 shows "mm: 30.0" and "cm: 3.0".
        if (val == 1 & ((RadioButton) Calc_Main.conversion.findViewById(R.id.radioLength)).isChecked()) {
            Double converted = new Double(((EditText) Calc_Main.conversion.findViewById(R.id.value)).getText().toString()) * new Double("10");
            TextView textConv01 = (TextView) Calc_Main.conversion.findViewById(R.id.opt01);
            textConv01.setText("mm: " + Double.toString(converted));

            converted = new Double(((EditText) Calc_Main.conversion.findViewById(R.id.value)).getText().toString()) * new Double("1");
            textConv01 = (TextView) Calc_Main.conversion.findViewById(R.id.opt02);
            textConv01.setText("cm: " + Double.toString(converted));

            converted = new Double(((EditText) Calc_Main.conversion.findViewById(R.id.value)).getText().toString()) * new Double("0.01");
            textConv01 = (TextView) Calc_Main.conversion.findViewById(R.id.opt03);
            textConv01.setText("m: " + Double.toString(converted));

            converted = new Double(((EditText) Calc_Main.conversion.findViewById(R.id.value)).getText().toString()) * new Double("0.39370");
            textConv01 = (TextView) Calc_Main.conversion.findViewById(R.id.opt04);
            textConv01.setText("in: " + Double.toString(converted));

            converted = new Double(((EditText) Calc_Main.conversion.findViewById(R.id.value)).getText().toString()) * new Double("0.032808");
            textConv01 = (TextView) Calc_Main.conversion.findViewById(R.id.opt05);
            textConv01.setText("ft: " + Double.toString(converted));
        }
        // Metre block: an input of 5 gives 5000.0 mm and 500.0 cm. The factors 39.37 and 3.2808
        // give the inch and foot rows.
        if (val == 2 & ((RadioButton) Calc_Main.conversion.findViewById(R.id.radioLength)).isChecked()) {
            Double converted = new Double(((EditText) Calc_Main.conversion.findViewById(R.id.value)).getText().toString()) * new Double("1000");
            TextView textConv01 = (TextView) Calc_Main.conversion.findViewById(R.id.opt01);
            textConv01.setText("mm: " + Double.toString(converted));

            converted = new Double(((EditText) Calc_Main.conversion.findViewById(R.id.value)).getText().toString()) * new Double("100");
            textConv01 = (TextView) Calc_Main.conversion.findViewById(R.id.opt02);
            textConv01.setText("cm: " + Double.toString(converted));

            converted = new Double(((EditText) Calc_Main.conversion.findViewById(R.id.value)).getText().toString()) * new Double("1");
            textConv01 = (TextView) Calc_Main.conversion.findViewById(R.id.opt03);
            textConv01.setText("m: " + Double.toString(converted));

            converted = new Double(((EditText) Calc_Main.conversion.findViewById(R.id.value)).getText().toString()) * new Double("39.37");
            textConv01 = (TextView) Calc_Main.conversion.findViewById(R.id.opt04);
            textConv01.setText("in: " + Double.toString(converted));

            converted = new Double(((EditText) Calc_Main.conversion.findViewById(R.id.value)).getText().toString()) * new Double("3.2808");
            textConv01 = (TextView) Calc_Main.conversion.findViewById(R.id.opt05);
            textConv01.setText("ft: " + Double.toString(converted));
        }
        // Inch block: 25.4 mm and 2.54 cm per inch, and the foot factor is 1/12 cut to six digits.
        // An input of 2 gives about 50.8 mm, 5.08 cm, 0.0508 m, 2.0 in and 0.166666 ft.
        if (val == 3 & ((RadioButton) Calc_Main.conversion.findViewById(R.id.radioLength)).isChecked()) {
            Double converted = new Double(((EditText) Calc_Main.conversion.findViewById(R.id.value)).getText().toString()) * new Double("25.4");
            TextView textConv01 = (TextView) Calc_Main.conversion.findViewById(R.id.opt01);
            textConv01.setText("mm: " + Double.toString(converted));

            converted = new Double(((EditText) Calc_Main.conversion.findViewById(R.id.value)).getText().toString()) * new Double("2.54");
            textConv01 = (TextView) Calc_Main.conversion.findViewById(R.id.opt02);
            textConv01.setText("cm: " + Double.toString(converted));

            converted = new Double(((EditText) Calc_Main.conversion.findViewById(R.id.value)).getText().toString()) * new Double("0.0254");
            textConv01 = (TextView) Calc_Main.conversion.findViewById(R.id.opt03);
            textConv01.setText("m: " + Double.toString(converted));

            converted = new Double(((EditText) Calc_Main.conversion.findViewById(R.id.value)).getText().toString()) * new Double("1");
            textConv01 = (TextView) Calc_Main.conversion.findViewById(R.id.opt04);
            textConv01.setText("in: " + Double.toString(converted));

            // Because 0.083333 is slightly under 1/12, 12 in shows about 0.999996 ft rather than
            // 1.0.
            converted = new Double(((EditText) Calc_Main.conversion.findViewById(R.id.value)).getText().toString()) * new Double("0.083333");
            textConv01 = (TextView) Calc_Main.conversion.findViewById(R.id.opt05);
            textConv01.setText("ft: " + Double.toString(converted));
        }
        // Foot block: 12 in, 30.48 cm and 0.3048 m per foot. An input of 3 gives 36.0 in and about
        // 0.9144 m.
        if (val == 4 & ((RadioButton) Calc_Main.conversion.findViewById(R.id.radioLength)).isChecked()) {
            Double converted = new Double(((EditText) Calc_Main.conversion.findViewById(R.id.value)).getText().toString()) * new Double("304.8");
            TextView textConv01 = (TextView) Calc_Main.conversion.findViewById(R.id.opt01);
            textConv01.setText("mm: " + Double.toString(converted));

            converted = new Double(((EditText) Calc_Main.conversion.findViewById(R.id.value)).getText().toString()) * new Double("30.48");
            textConv01 = (TextView) Calc_Main.conversion.findViewById(R.id.opt02);
            textConv01.setText("cm: " + Double.toString(converted));

            converted = new Double(((EditText) Calc_Main.conversion.findViewById(R.id.value)).getText().toString()) * new Double("0.3048");
            textConv01 = (TextView) Calc_Main.conversion.findViewById(R.id.opt03);
            textConv01.setText("m: " + Double.toString(converted));

            converted = new Double(((EditText) Calc_Main.conversion.findViewById(R.id.value)).getText().toString()) * new Double("12");
            textConv01 = (TextView) Calc_Main.conversion.findViewById(R.id.opt04);
            textConv01.setText("in: " + Double.toString(converted));

            converted = new Double(((EditText) Calc_Main.conversion.findViewById(R.id.value)).getText().toString()) * new Double("1");
            textConv01 = (TextView) Calc_Main.conversion.findViewById(R.id.opt05);
            textConv01.setText("ft: " + Double.toString(converted));
        }
    }

    /**
     * Applies the same scheme as conversion_length to the six mass rows, with spinner positions 0
     * to 5 meaning g, kg, mcg, mg, oz and lb. The method writes opt06 but never changes
     * visibility. That row only shows because the mass radio handler made it visible.
     */
    public void conversion_mass() {
        Spinner s = (Spinner) Calc_Main.conversion.findViewById(R.id.convert_spin);
        // A position of 6 or more, or -1 when nothing is selected, matches none of the blocks
        // below, so the rows keep their previous text.
        int val = s.getSelectedItemPosition();

        // Gram block: 1 g is 0.001 kg, 1000000 mcg and 1000 mg. An input of 2.5 shows "mcg:
        // 2500000.0" and "mg: 2500.0", both below the 10^7 point where Double.toString would
        // switch to E notation.
        if (val == 0 & ((RadioButton) Calc_Main.conversion.findViewById(R.id.radioMass)).isChecked()) {
            Double converted = new Double(((EditText) Calc_Main.conversion.findViewById(R.id.value)).getText().toString()) * new Double("1");
            TextView textConv01 = (TextView) Calc_Main.conversion.findViewById(R.id.opt01);
            textConv01.setText("g: " + Double.toString(converted));

            converted = new Double(((EditText) Calc_Main.conversion.findViewById(R.id.value)).getText().toString()) * new Double("0.001");
            textConv01 = (TextView) Calc_Main.conversion.findViewById(R.id.opt02);
            textConv01.setText("kg: " + Double.toString(converted));

            converted = new Double(((EditText) Calc_Main.conversion.findViewById(R.id.value)).getText().toString()) * new Double("1000000");
            textConv01 = (TextView) Calc_Main.conversion.findViewById(R.id.opt03);
            textConv01.setText("mcg: " + Double.toString(converted));

            converted = new Double(((EditText) Calc_Main.conversion.findViewById(R.id.value)).getText().toString()) * new Double("1000");
            textConv01 = (TextView) Calc_Main.conversion.findViewById(R.id.opt04);
            textConv01.setText("mg: " + Double.toString(converted));

            // The oz and lb factors are rounded, so converting back does not return exactly to the
            // start. 100 g gives about 3.5274 oz, and 3.5274 entered in the ounce block gives
            // about 100.002 g.
            converted = new Double(((EditText) Calc_Main.conversion.findViewById(R.id.value)).getText().toString()) * new Double("0.035274");
            textConv01 = (TextView) Calc_Main.conversion.findViewById(R.id.opt05);
            textConv01.setText("oz: " + Double.toString(converted));

            converted = new Double(((EditText) Calc_Main.conversion.findViewById(R.id.value)).getText().toString()) * new Double("0.0022046");
            textConv01 = (TextView) Calc_Main.conversion.findViewById(R.id.opt06);
            textConv01.setText("lb: " + Double.toString(converted));
        }
        // Kilogram block: the factors are the gram ones times 1000. The mcg factor of 1000000000
        // means even 0.01 kg prints as "mcg: 1.0E7".
        if (val == 1 & ((RadioButton) Calc_Main.conversion.findViewById(R.id.radioMass)).isChecked()) {
            Double converted = new Double(((EditText) Calc_Main.conversion.findViewById(R.id.value)).getText().toString()) * new Double("1000");
            TextView textConv01 = (TextView) Calc_Main.conversion.findViewById(R.id.opt01);
            textConv01.setText("g: " + Double.toString(converted));

            converted = new Double(((EditText) Calc_Main.conversion.findViewById(R.id.value)).getText().toString()) * new Double("1.0");
            textConv01 = (TextView) Calc_Main.conversion.findViewById(R.id.opt02);
            textConv01.setText("kg: " + Double.toString(converted));

            converted = new Double(((EditText) Calc_Main.conversion.findViewById(R.id.value)).getText().toString()) * new Double("1000000000");
            textConv01 = (TextView) Calc_Main.conversion.findViewById(R.id.opt03);
            textConv01.setText("mcg: " + Double.toString(converted));

            converted = new Double(((EditText) Calc_Main.conversion.findViewById(R.id.value)).getText().toString()) * new Double("1000000");
            textConv01 = (TextView) Calc_Main.conversion.findViewById(R.id.opt04);
            textConv01.setText("mg: " + Double.toString(converted));

            converted = new Double(((EditText) Calc_Main.conversion.findViewById(R.id.value)).getText().toString()) * new Double("35.274");
            textConv01 = (TextView) Calc_Main.conversion.findViewById(R.id.opt05);
            textConv01.setText("oz: " + Double.toString(converted));

            converted = new Double(((EditText) Calc_Main.conversion.findViewById(R.id.value)).getText().toString()) * new Double("2.2046");
            textConv01 = (TextView) Calc_Main.conversion.findViewById(R.id.opt06);
            textConv01.setText("lb: " + Double.toString(converted));
        }
        // Microgram block: the factors drop to 0.000001 g and 0.000000001 kg per mcg, so typical
        // inputs print in scientific notation. For example, 500 mcg shows "g: 5.0E-4".
        if (val == 2 & ((RadioButton) Calc_Main.conversion.findViewById(R.id.radioMass)).isChecked()) {
            Double converted = new Double(((EditText) Calc_Main.conversion.findViewById(R.id.value)).getText().toString()) * new Double("0.000001");
            TextView textConv01 = (TextView) Calc_Main.conversion.findViewById(R.id.opt01);
            textConv01.setText("g: " + Double.toString(converted));

            converted = new Double(((EditText) Calc_Main.conversion.findViewById(R.id.value)).getText().toString()) * new Double("0.000000001");
            textConv01 = (TextView) Calc_Main.conversion.findViewById(R.id.opt02);
            textConv01.setText("kg: " + Double.toString(converted));

            converted = new Double(((EditText) Calc_Main.conversion.findViewById(R.id.value)).getText().toString()) * new Double("1");
            textConv01 = (TextView) Calc_Main.conversion.findViewById(R.id.opt03);
            textConv01.setText("mcg: " + Double.toString(converted));

            converted = new Double(((EditText) Calc_Main.conversion.findViewById(R.id.value)).getText().toString()) * new Double("0.001");
            textConv01 = (TextView) Calc_Main.conversion.findViewById(R.id.opt04);
            textConv01.setText("mg: " + Double.toString(converted));

            // The oz and lb factors here are the gram factors 0.035274 and 0.0022046 scaled down
            // by one million.
            converted = new Double(((EditText) Calc_Main.conversion.findViewById(R.id.value)).getText().toString()) * new Double("0.000000035274");
            textConv01 = (TextView) Calc_Main.conversion.findViewById(R.id.opt05);
            textConv01.setText("oz: " + Double.toString(converted));

            converted = new Double(((EditText) Calc_Main.conversion.findViewById(R.id.value)).getText().toString()) * new Double("0.0000000022046");
            textConv01 = (TextView) Calc_Main.conversion.findViewById(R.id.opt06);
            textConv01.setText("lb: " + Double.toString(converted));
        }
        // Milligram block: 1 mg is 0.001 g, 0.000001 kg and 1000 mcg. An input of 250 shows "g:
        // 0.25" and "mcg: 250000.0".
        if (val == 3 & ((RadioButton) Calc_Main.conversion.findViewById(R.id.radioMass)).isChecked()) {
            Double converted = new Double(((EditText) Calc_Main.conversion.findViewById(R.id.value)).getText().toString()) * new Double("0.001");
            TextView textConv01 = (TextView) Calc_Main.conversion.findViewById(R.id.opt01);
            textConv01.setText("g: " + Double.toString(converted));

            converted = new Double(((EditText) Calc_Main.conversion.findViewById(R.id.value)).getText().toString()) * new Double("0.000001");
            textConv01 = (TextView) Calc_Main.conversion.findViewById(R.id.opt02);
            textConv01.setText("kg: " + Double.toString(converted));

            converted = new Double(((EditText) Calc_Main.conversion.findViewById(R.id.value)).getText().toString()) * new Double("1000");
            textConv01 = (TextView) Calc_Main.conversion.findViewById(R.id.opt03);
            textConv01.setText("mcg: " + Double.toString(converted));

            converted = new Double(((EditText) Calc_Main.conversion.findViewById(R.id.value)).getText().toString()) * new Double("1");
            textConv01 = (TextView) Calc_Main.conversion.findViewById(R.id.opt04);
            textConv01.setText("mg: " + Double.toString(converted));

            converted = new Double(((EditText) Calc_Main.conversion.findViewById(R.id.value)).getText().toString()) * new Double("0.000035274");
            textConv01 = (TextView) Calc_Main.conversion.findViewById(R.id.opt05);
            textConv01.setText("oz: " + Double.toString(converted));

            converted = new Double(((EditText) Calc_Main.conversion.findViewById(R.id.value)).getText().toString()) * new Double("0.0000022046");
            textConv01 = (TextView) Calc_Main.conversion.findViewById(R.id.opt06);
            textConv01.setText("lb: " + Double.toString(converted));
        }
        // Ounce block: 28.35 g per ounce and 0.0625 lb, which is 1/16 and exact in binary. An
        // input of 8 shows "g: 226.8" and "lb: 0.5".
        if (val == 4 & ((RadioButton) Calc_Main.conversion.findViewById(R.id.radioMass)).isChecked()) {
            Double converted = new Double(((EditText) Calc_Main.conversion.findViewById(R.id.value)).getText().toString()) * new Double("28.35");
            TextView textConv01 = (TextView) Calc_Main.conversion.findViewById(R.id.opt01);
            textConv01.setText("g: " + Double.toString(converted));

            converted = new Double(((EditText) Calc_Main.conversion.findViewById(R.id.value)).getText().toString()) * new Double("0.02835");
            textConv01 = (TextView) Calc_Main.conversion.findViewById(R.id.opt02);
            textConv01.setText("kg: " + Double.toString(converted));

            // The mcg and mg factors are 28.35 g scaled by one million and one thousand, so 1 oz
            // prints "mcg: 2.835E7".
            converted = new Double(((EditText) Calc_Main.conversion.findViewById(R.id.value)).getText().toString()) * new Double("28350000");
            textConv01 = (TextView) Calc_Main.conversion.findViewById(R.id.opt03);
            textConv01.setText("mcg: " + Double.toString(converted));

            converted = new Double(((EditText) Calc_Main.conversion.findViewById(R.id.value)).getText().toString()) * new Double("28350");
            textConv01 = (TextView) Calc_Main.conversion.findViewById(R.id.opt04);
            textConv01.setText("mg: " + Double.toString(converted));

            converted = new Double(((EditText) Calc_Main.conversion.findViewById(R.id.value)).getText().toString()) * new Double("1");
            textConv01 = (TextView) Calc_Main.conversion.findViewById(R.id.opt05);
            textConv01.setText("oz: " + Double.toString(converted));

            converted = new Double(((EditText) Calc_Main.conversion.findViewById(R.id.value)).getText().toString()) * new Double("0.0625");
            textConv01 = (TextView) Calc_Main.conversion.findViewById(R.id.opt06);
            textConv01.setText("lb: " + Double.toString(converted));
        }
        // Pound block: 453.59 g and 16 oz per pound. An input of 2 gives "g: 907.18" and "oz:
        // 32.0".
        if (val == 5 & ((RadioButton) Calc_Main.conversion.findViewById(R.id.radioMass)).isChecked()) {
            Double converted = new Double(((EditText) Calc_Main.conversion.findViewById(R.id.value)).getText().toString()) * new Double("453.59");
            TextView textConv01 = (TextView) Calc_Main.conversion.findViewById(R.id.opt01);
            textConv01.setText("g: " + Double.toString(converted));

            converted = new Double(((EditText) Calc_Main.conversion.findViewById(R.id.value)).getText().toString()) * new Double("0.45359");
            textConv01 = (TextView) Calc_Main.conversion.findViewById(R.id.opt02);
            textConv01.setText("kg: " + Double.toString(converted));

            // The factor is 453.59 times 1000000, so 1 lb prints "mcg: 4.5359E8" in scientific
            // notation.
            converted = new Double(((EditText) Calc_Main.conversion.findViewById(R.id.value)).getText().toString()) * new Double("453590000");
            textConv01 = (TextView) Calc_Main.conversion.findViewById(R.id.opt03);
            textConv01.setText("mcg: " + Double.toString(converted));

            converted = new Double(((EditText) Calc_Main.conversion.findViewById(R.id.value)).getText().toString()) * new Double("453590");
            textConv01 = (TextView) Calc_Main.conversion.findViewById(R.id.opt04);
            textConv01.setText("mg: " + Double.toString(converted));

            converted = new Double(((EditText) Calc_Main.conversion.findViewById(R.id.value)).getText().toString()) * new Double("16");
            textConv01 = (TextView) Calc_Main.conversion.findViewById(R.id.opt05);
            textConv01.setText("oz: " + Double.toString(converted));

            converted = new Double(((EditText) Calc_Main.conversion.findViewById(R.id.value)).getText().toString()) * new Double("1");
            textConv01 = (TextView) Calc_Main.conversion.findViewById(R.id.opt06);
            textConv01.setText("lb: " + Double.toString(converted));
        }
    }

    /**
     * The volume counterpart, spanning all eight rows, with positions 0 to 7 meaning mL, L, fl oz,
     * cup, pt, qt, tsp and tbsp. The customary rows use whole ratios (6 tsp or 2 tbsp per fl oz, 8
     * fl oz per cup, 2 cups per pint, 2 pints per quart), except in the teaspoon block. The metric
     * rows and the teaspoon block use rounded decimal factors.
     */
    public void conversion_volume() {
        Spinner s = (Spinner) Calc_Main.conversion.findViewById(R.id.convert_spin);
        // Positions 0 to 7 are all used here. Any other value, such as -1 with no selection,
        // matches no block and leaves the rows unchanged.
        int val = s.getSelectedItemPosition();
        // Millilitre block: 500 mL gives "L: 0.5" and about 16.907 fl oz, from 500 × 0.033814.
        if (val == 0 & ((RadioButton) Calc_Main.conversion.findViewById(R.id.radioVolume)).isChecked()) {
            Double converted = new Double(((EditText) Calc_Main.conversion.findViewById(R.id.value)).getText().toString()) * new Double("1");
            TextView textConv01 = (TextView) Calc_Main.conversion.findViewById(R.id.opt01);
            textConv01.setText("mL: " + Double.toString(converted));

            converted = new Double(((EditText) Calc_Main.conversion.findViewById(R.id.value)).getText().toString()) * new Double("0.001");
            textConv01 = (TextView) Calc_Main.conversion.findViewById(R.id.opt02);
            textConv01.setText("L: " + Double.toString(converted));

            converted = new Double(((EditText) Calc_Main.conversion.findViewById(R.id.value)).getText().toString()) * new Double("0.033814");
            textConv01 = (TextView) Calc_Main.conversion.findViewById(R.id.opt03);
            textConv01.setText("fl oz: " + Double.toString(converted));

            converted = new Double(((EditText) Calc_Main.conversion.findViewById(R.id.value)).getText().toString()) * new Double("0.0042268");
            textConv01 = (TextView) Calc_Main.conversion.findViewById(R.id.opt04);
            textConv01.setText("cup: " + Double.toString(converted));

            converted = new Double(((EditText) Calc_Main.conversion.findViewById(R.id.value)).getText().toString()) * new Double("0.0021134");
            textConv01 = (TextView) Calc_Main.conversion.findViewById(R.id.opt05);
            textConv01.setText("pt: " + Double.toString(converted));

            converted = new Double(((EditText) Calc_Main.conversion.findViewById(R.id.value)).getText().toString()) * new Double("0.0010567");
            textConv01 = (TextView) Calc_Main.conversion.findViewById(R.id.opt06);
            textConv01.setText("qt: " + Double.toString(converted));

            // The tsp and tbsp factors per mL, 0.20288 and 0.067628, keep roughly the 3:1 ratio
            // that the tablespoon block states exactly as 3 tsp per tbsp.
            converted = new Double(((EditText) Calc_Main.conversion.findViewById(R.id.value)).getText().toString()) * new Double("0.20288");
            textConv01 = (TextView) Calc_Main.conversion.findViewById(R.id.opt07);
            textConv01.setText("tsp: " + Double.toString(converted));

            converted = new Double(((EditText) Calc_Main.conversion.findViewById(R.id.value)).getText().toString()) * new Double("0.067628");
            textConv01 = (TextView) Calc_Main.conversion.findViewById(R.id.opt08);
            textConv01.setText("tbsp: " + Double.toString(converted));
        }
        // Litre block: every factor is the millilitre factor times 1000. An input of 1.5 shows
        // "mL: 1500.0" and about 50.721 fl oz.
        if (val == 1 & ((RadioButton) Calc_Main.conversion.findViewById(R.id.radioVolume)).isChecked()) {
            Double converted = new Double(((EditText) Calc_Main.conversion.findViewById(R.id.value)).getText().toString()) * new Double("1000");
            TextView textConv01 = (TextView) Calc_Main.conversion.findViewById(R.id.opt01);
            textConv01.setText("mL: " + Double.toString(converted));

            converted = new Double(((EditText) Calc_Main.conversion.findViewById(R.id.value)).getText().toString()) * new Double("1");
            textConv01 = (TextView) Calc_Main.conversion.findViewById(R.id.opt02);
            textConv01.setText("L: " + Double.toString(converted));

            converted = new Double(((EditText) Calc_Main.conversion.findViewById(R.id.value)).getText().toString()) * new Double("33.814");
            textConv01 = (TextView) Calc_Main.conversion.findViewById(R.id.opt03);
            textConv01.setText("fl oz: " + Double.toString(converted));

            converted = new Double(((EditText) Calc_Main.conversion.findViewById(R.id.value)).getText().toString()) * new Double("4.2268");
            textConv01 = (TextView) Calc_Main.conversion.findViewById(R.id.opt04);
            textConv01.setText("cup: " + Double.toString(converted));

            converted = new Double(((EditText) Calc_Main.conversion.findViewById(R.id.value)).getText().toString()) * new Double("2.1134");
            textConv01 = (TextView) Calc_Main.conversion.findViewById(R.id.opt05);
            textConv01.setText("pt: " + Double.toString(converted));

            converted = new Double(((EditText) Calc_Main.conversion.findViewById(R.id.value)).getText().toString()) * new Double("1.0567");
            textConv01 = (TextView) Calc_Main.conversion.findViewById(R.id.opt06);
            textConv01.setText("qt: " + Double.toString(converted));

            converted = new Double(((EditText) Calc_Main.conversion.findViewById(R.id.value)).getText().toString()) * new Double("202.88");
            textConv01 = (TextView) Calc_Main.conversion.findViewById(R.id.opt07);
            textConv01.setText("tsp: " + Double.toString(converted));

            converted = new Double(((EditText) Calc_Main.conversion.findViewById(R.id.value)).getText().toString()) * new Double("67.628");
            textConv01 = (TextView) Calc_Main.conversion.findViewById(R.id.opt08);
            textConv01.setText("tbsp: " + Double.toString(converted));
        }
        // Fluid-ounce block: 0.125, 0.0625 and 0.03125 are exact binary fractions for cup, pint
        // and quart. An input of 4 therefore prints exactly 0.5 cup, 0.25 pt and 0.125 qt.
        if (val == 2 & ((RadioButton) Calc_Main.conversion.findViewById(R.id.radioVolume)).isChecked()) {
            Double converted = new Double(((EditText) Calc_Main.conversion.findViewById(R.id.value)).getText().toString()) * new Double("29.574");
            TextView textConv01 = (TextView) Calc_Main.conversion.findViewById(R.id.opt01);
            textConv01.setText("mL: " + Double.toString(converted));

            converted = new Double(((EditText) Calc_Main.conversion.findViewById(R.id.value)).getText().toString()) * new Double("0.029574");
            textConv01 = (TextView) Calc_Main.conversion.findViewById(R.id.opt02);
            textConv01.setText("L: " + Double.toString(converted));

            converted = new Double(((EditText) Calc_Main.conversion.findViewById(R.id.value)).getText().toString()) * new Double("1");
            textConv01 = (TextView) Calc_Main.conversion.findViewById(R.id.opt03);
            textConv01.setText("fl oz: " + Double.toString(converted));

            converted = new Double(((EditText) Calc_Main.conversion.findViewById(R.id.value)).getText().toString()) * new Double("0.125");
            textConv01 = (TextView) Calc_Main.conversion.findViewById(R.id.opt04);
            textConv01.setText("cup: " + Double.toString(converted));

            converted = new Double(((EditText) Calc_Main.conversion.findViewById(R.id.value)).getText().toString()) * new Double("0.0625");
            textConv01 = (TextView) Calc_Main.conversion.findViewById(R.id.opt05);
            textConv01.setText("pt: " + Double.toString(converted));

            converted = new Double(((EditText) Calc_Main.conversion.findViewById(R.id.value)).getText().toString()) * new Double("0.03125");
            textConv01 = (TextView) Calc_Main.conversion.findViewById(R.id.opt06);
            textConv01.setText("qt: " + Double.toString(converted));

            // 6 tsp and 2 tbsp per fl oz are exact whole factors, so 4 fl oz shows "tsp: 24.0" and
            // "tbsp: 8.0".
            converted = new Double(((EditText) Calc_Main.conversion.findViewById(R.id.value)).getText().toString()) * new Double("6");
            textConv01 = (TextView) Calc_Main.conversion.findViewById(R.id.opt07);
            textConv01.setText("tsp: " + Double.toString(converted));

            converted = new Double(((EditText) Calc_Main.conversion.findViewById(R.id.value)).getText().toString()) * new Double("2");
            textConv01 = (TextView) Calc_Main.conversion.findViewById(R.id.opt08);
            textConv01.setText("tbsp: " + Double.toString(converted));
        }
        // Cup block: 1 cup is 8 fl oz, 48 tsp and 16 tbsp. An input of 0.5 shows "fl oz: 4.0",
        // "tsp: 24.0" and "tbsp: 8.0".
        if (val == 3 & ((RadioButton) Calc_Main.conversion.findViewById(R.id.radioVolume)).isChecked()) {
            Double converted = new Double(((EditText) Calc_Main.conversion.findViewById(R.id.value)).getText().toString()) * new Double("236.59");
            TextView textConv01 = (TextView) Calc_Main.conversion.findViewById(R.id.opt01);
            textConv01.setText("mL: " + Double.toString(converted));

            converted = new Double(((EditText) Calc_Main.conversion.findViewById(R.id.value)).getText().toString()) * new Double("0.23659");
            textConv01 = (TextView) Calc_Main.conversion.findViewById(R.id.opt02);
            textConv01.setText("L: " + Double.toString(converted));

            converted = new Double(((EditText) Calc_Main.conversion.findViewById(R.id.value)).getText().toString()) * new Double("8");
            textConv01 = (TextView) Calc_Main.conversion.findViewById(R.id.opt03);
            textConv01.setText("fl oz: " + Double.toString(converted));

            converted = new Double(((EditText) Calc_Main.conversion.findViewById(R.id.value)).getText().toString()) * new Double("1");
            textConv01 = (TextView) Calc_Main.conversion.findViewById(R.id.opt04);
            textConv01.setText("cup: " + Double.toString(converted));

            converted = new Double(((EditText) Calc_Main.conversion.findViewById(R.id.value)).getText().toString()) * new Double("0.5");
            textConv01 = (TextView) Calc_Main.conversion.findViewById(R.id.opt05);
            textConv01.setText("pt: " + Double.toString(converted));

            converted = new Double(((EditText) Calc_Main.conversion.findViewById(R.id.value)).getText().toString()) * new Double("0.25");
            textConv01 = (TextView) Calc_Main.conversion.findViewById(R.id.opt06);
            textConv01.setText("qt: " + Double.toString(converted));

            converted = new Double(((EditText) Calc_Main.conversion.findViewById(R.id.value)).getText().toString()) * new Double("48");
            textConv01 = (TextView) Calc_Main.conversion.findViewById(R.id.opt07);
            textConv01.setText("tsp: " + Double.toString(converted));

            converted = new Double(((EditText) Calc_Main.conversion.findViewById(R.id.value)).getText().toString()) * new Double("16");
            textConv01 = (TextView) Calc_Main.conversion.findViewById(R.id.opt08);
            textConv01.setText("tbsp: " + Double.toString(converted));
        }
        // Pint block: every customary factor is double the cup factor, for example 96 tsp and 32
        // tbsp. An input of 1 shows "mL: 473.18".
        if (val == 4 & ((RadioButton) Calc_Main.conversion.findViewById(R.id.radioVolume)).isChecked()) {
            Double converted = new Double(((EditText) Calc_Main.conversion.findViewById(R.id.value)).getText().toString()) * new Double("473.18");
            TextView textConv01 = (TextView) Calc_Main.conversion.findViewById(R.id.opt01);
            textConv01.setText("mL: " + Double.toString(converted));

            converted = new Double(((EditText) Calc_Main.conversion.findViewById(R.id.value)).getText().toString()) * new Double("0.47318");
            textConv01 = (TextView) Calc_Main.conversion.findViewById(R.id.opt02);
            textConv01.setText("L: " + Double.toString(converted));

            converted = new Double(((EditText) Calc_Main.conversion.findViewById(R.id.value)).getText().toString()) * new Double("16");
            textConv01 = (TextView) Calc_Main.conversion.findViewById(R.id.opt03);
            textConv01.setText("fl oz: " + Double.toString(converted));

            converted = new Double(((EditText) Calc_Main.conversion.findViewById(R.id.value)).getText().toString()) * new Double("2");
            textConv01 = (TextView) Calc_Main.conversion.findViewById(R.id.opt04);
            textConv01.setText("cup: " + Double.toString(converted));

            converted = new Double(((EditText) Calc_Main.conversion.findViewById(R.id.value)).getText().toString()) * new Double("1");
            textConv01 = (TextView) Calc_Main.conversion.findViewById(R.id.opt05);
            textConv01.setText("pt: " + Double.toString(converted));

            converted = new Double(((EditText) Calc_Main.conversion.findViewById(R.id.value)).getText().toString()) * new Double("0.5");
            textConv01 = (TextView) Calc_Main.conversion.findViewById(R.id.opt06);
            textConv01.setText("qt: " + Double.toString(converted));

            converted = new Double(((EditText) Calc_Main.conversion.findViewById(R.id.value)).getText().toString()) * new Double("96");
            textConv01 = (TextView) Calc_Main.conversion.findViewById(R.id.opt07);
            textConv01.setText("tsp: " + Double.toString(converted));

            converted = new Double(((EditText) Calc_Main.conversion.findViewById(R.id.value)).getText().toString()) * new Double("32");
            textConv01 = (TextView) Calc_Main.conversion.findViewById(R.id.opt08);
            textConv01.setText("tbsp: " + Double.toString(converted));
        }
        // Quart block: 946.35 mL, 4 cups and 192 tsp per quart. An input of 0.25 shows "cup: 1.0"
        // and "tsp: 48.0".
        if (val == 5 & ((RadioButton) Calc_Main.conversion.findViewById(R.id.radioVolume)).isChecked()) {
            Double converted = new Double(((EditText) Calc_Main.conversion.findViewById(R.id.value)).getText().toString()) * new Double("946.35");
            TextView textConv01 = (TextView) Calc_Main.conversion.findViewById(R.id.opt01);
            textConv01.setText("mL: " + Double.toString(converted));

            converted = new Double(((EditText) Calc_Main.conversion.findViewById(R.id.value)).getText().toString()) * new Double("0.94635");
            textConv01 = (TextView) Calc_Main.conversion.findViewById(R.id.opt02);
            textConv01.setText("L: " + Double.toString(converted));

            converted = new Double(((EditText) Calc_Main.conversion.findViewById(R.id.value)).getText().toString()) * new Double("32");
            textConv01 = (TextView) Calc_Main.conversion.findViewById(R.id.opt03);
            textConv01.setText("fl oz: " + Double.toString(converted));

            converted = new Double(((EditText) Calc_Main.conversion.findViewById(R.id.value)).getText().toString()) * new Double("4");
            textConv01 = (TextView) Calc_Main.conversion.findViewById(R.id.opt04);
            textConv01.setText("cup: " + Double.toString(converted));

            converted = new Double(((EditText) Calc_Main.conversion.findViewById(R.id.value)).getText().toString()) * new Double("2");
            textConv01 = (TextView) Calc_Main.conversion.findViewById(R.id.opt05);
            textConv01.setText("pt: " + Double.toString(converted));

            converted = new Double(((EditText) Calc_Main.conversion.findViewById(R.id.value)).getText().toString()) * new Double("1");
            textConv01 = (TextView) Calc_Main.conversion.findViewById(R.id.opt06);
            textConv01.setText("qt: " + Double.toString(converted));

            converted = new Double(((EditText) Calc_Main.conversion.findViewById(R.id.value)).getText().toString()) * new Double("192");
            textConv01 = (TextView) Calc_Main.conversion.findViewById(R.id.opt07);
            textConv01.setText("tsp: " + Double.toString(converted));

            converted = new Double(((EditText) Calc_Main.conversion.findViewById(R.id.value)).getText().toString()) * new Double("64");
            textConv01 = (TextView) Calc_Main.conversion.findViewById(R.id.opt08);
            textConv01.setText("tbsp: " + Double.toString(converted));
        }
        // Teaspoon block: the ratios to larger units are rounded decimals, such as 0.16667 fl oz
        // and 0.33333 tbsp per tsp. An input of 3 therefore shows about 0.99999 tbsp rather than
        // 1.0.
        if (val == 6 & ((RadioButton) Calc_Main.conversion.findViewById(R.id.radioVolume)).isChecked()) {
            Double converted = new Double(((EditText) Calc_Main.conversion.findViewById(R.id.value)).getText().toString()) * new Double("4.9289");
            TextView textConv01 = (TextView) Calc_Main.conversion.findViewById(R.id.opt01);
            textConv01.setText("mL: " + Double.toString(converted));

            converted = new Double(((EditText) Calc_Main.conversion.findViewById(R.id.value)).getText().toString()) * new Double("0.0049289");
            textConv01 = (TextView) Calc_Main.conversion.findViewById(R.id.opt02);
            textConv01.setText("L: " + Double.toString(converted));

            // These are rounded inverses of the whole ratios used elsewhere: 1/6 fl oz, 1/48 cup,
            // 1/96 pt and 1/192 qt per teaspoon.
            converted = new Double(((EditText) Calc_Main.conversion.findViewById(R.id.value)).getText().toString()) * new Double("0.16667");
            textConv01 = (TextView) Calc_Main.conversion.findViewById(R.id.opt03);
            textConv01.setText("fl oz: " + Double.toString(converted));

            converted = new Double(((EditText) Calc_Main.conversion.findViewById(R.id.value)).getText().toString()) * new Double("0.020833");
            textConv01 = (TextView) Calc_Main.conversion.findViewById(R.id.opt04);
            textConv01.setText("cup: " + Double.toString(converted));

            converted = new Double(((EditText) Calc_Main.conversion.findViewById(R.id.value)).getText().toString()) * new Double("0.010417");
            textConv01 = (TextView) Calc_Main.conversion.findViewById(R.id.opt05);
            textConv01.setText("pt: " + Double.toString(converted));

            converted = new Double(((EditText) Calc_Main.conversion.findViewById(R.id.value)).getText().toString()) * new Double("0.0052083");
            textConv01 = (TextView) Calc_Main.conversion.findViewById(R.id.opt06);
            textConv01.setText("qt: " + Double.toString(converted));

            converted = new Double(((EditText) Calc_Main.conversion.findViewById(R.id.value)).getText().toString()) * new Double("1");
            textConv01 = (TextView) Calc_Main.conversion.findViewById(R.id.opt07);
            textConv01.setText("tsp: " + Double.toString(converted));

            converted = new Double(((EditText) Calc_Main.conversion.findViewById(R.id.value)).getText().toString()) * new Double("0.33333");
            textConv01 = (TextView) Calc_Main.conversion.findViewById(R.id.opt08);
            textConv01.setText("tbsp: " + Double.toString(converted));
        }
        // Tablespoon block: 3 tsp and 0.5 fl oz per tbsp are exact. An input of 4 shows "cup:
        // 0.25", "tsp: 12.0" and "fl oz: 2.0".
        if (val == 7 & ((RadioButton) Calc_Main.conversion.findViewById(R.id.radioVolume)).isChecked()) {
            Double converted = new Double(((EditText) Calc_Main.conversion.findViewById(R.id.value)).getText().toString()) * new Double("14.787");
            TextView textConv01 = (TextView) Calc_Main.conversion.findViewById(R.id.opt01);
            textConv01.setText("mL: " + Double.toString(converted));

            converted = new Double(((EditText) Calc_Main.conversion.findViewById(R.id.value)).getText().toString()) * new Double("0.014787");
            textConv01 = (TextView) Calc_Main.conversion.findViewById(R.id.opt02);
            textConv01.setText("L: " + Double.toString(converted));

            converted = new Double(((EditText) Calc_Main.conversion.findViewById(R.id.value)).getText().toString()) * new Double("0.5");
            textConv01 = (TextView) Calc_Main.conversion.findViewById(R.id.opt03);
            textConv01.setText("fl oz: " + Double.toString(converted));

            converted = new Double(((EditText) Calc_Main.conversion.findViewById(R.id.value)).getText().toString()) * new Double("0.0625");
            textConv01 = (TextView) Calc_Main.conversion.findViewById(R.id.opt04);
            textConv01.setText("cup: " + Double.toString(converted));

            converted = new Double(((EditText) Calc_Main.conversion.findViewById(R.id.value)).getText().toString()) * new Double("0.03125");
            textConv01 = (TextView) Calc_Main.conversion.findViewById(R.id.opt05);
            textConv01.setText("pt: " + Double.toString(converted));

            converted = new Double(((EditText) Calc_Main.conversion.findViewById(R.id.value)).getText().toString()) * new Double("0.015625");
            textConv01 = (TextView) Calc_Main.conversion.findViewById(R.id.opt06);
            textConv01.setText("qt: " + Double.toString(converted));

            converted = new Double(((EditText) Calc_Main.conversion.findViewById(R.id.value)).getText().toString()) * new Double("3");
            textConv01 = (TextView) Calc_Main.conversion.findViewById(R.id.opt07);
            textConv01.setText("tsp: " + Double.toString(converted));

            // The tablespoon row gets factor 1, which matches position 7 with the eighth row, as
            // the position-to-row rule requires.
            converted = new Double(((EditText) Calc_Main.conversion.findViewById(R.id.value)).getText().toString()) * new Double("1");
            textConv01 = (TextView) Calc_Main.conversion.findViewById(R.id.opt08);
            textConv01.setText("tbsp: " + Double.toString(converted));
        }
    }
}
