/*
 * Robolectric tests that drive the Calculators screens the way a user would, then check the exact
 * text each screen shows. They reach a screen from Home through the drawer and a Calculators
 * entry, then set spinners, radios and fields. Every step that fires listeners is followed by
 * AppRun.idle so queued work finishes before anything is read. Answers are read from TextViews
 * through StartHomeTest.text, and dialogs from ShadowDialog's latest dialog. Fields keep their
 * text between calculations, so later steps in a test often type only the fields that change.
 */
package com.cysario.fyi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.view.MenuItem;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class CalculatorsTest {

    /** Home, then drawer entry 4 (Calculators). */
    private static Activity calculators() throws Exception {
        return AppRun.drawer(AppRun.home(), 4);
    }

    /** Home, Calculators, then the entry with the id. */
    private static Activity open(int entry) throws Exception {
        return AppRun.tap(calculators(), entry);
    }

    /** Picks a spinner position as a user would; the listeners run. */
    private static void pick(Activity a, int spinner, int position) {
        ((Spinner) a.findViewById(spinner)).setSelection(position);
        // Idling after setSelection makes the selection listener run before the next call; without
        // it, a following calculate could read the old unit.
        AppRun.idle();
    }

    /** Taps a view (radio, checkbox, button) and lets its work run. */
    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        AppRun.idle();
    }

    /** Types the texts into the fields: id, text, id, text ... */
    private static void type(Activity a, Object... fieldsAndTexts) {
        // The arguments must come in id, text pairs: an odd count throws out of bounds, and a
        // non-Integer id or non-String text fails its cast. setText alone fires no calculation, so
        // no idle is needed here.
        for (int i = 0; i < fieldsAndTexts.length; i += 2) {
            ((TextView) a.findViewById((Integer) fieldsAndTexts[i])).setText((String) fieldsAndTexts[i + 1]);
        }
    }

    /** Types the texts into the fields (id, text ...), taps Calculate and returns the answer view's text. */
    private static String calculate(Activity a, int answer, Object... fieldsAndTexts) {
        type(a, fieldsAndTexts);
        click(a, R.id.calculate);
        return StartHomeTest.text(a, answer);
    }

    /** What the latest dialog shows. */
    private static String dialog() {
        // Reads only the most recent dialog, so a caller must know a new one was opened or it
        // reads a stale one.
        return AppRun.screen(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "");
    }

    /** Taps Calculate and returns what the new dialog it opens shows. */
    private static String alertOnCalculate(Activity a) {
        Dialog before = ShadowDialog.getLatestDialog();
        click(a, R.id.calculate);
        // Comparing against the dialog that was latest before the tap proves the tap opened a new
        // one; otherwise an earlier alert would pass as this one.
        assertNotSame(a.getClass().getSimpleName() + " showed no dialog", before, ShadowDialog.getLatestDialog());
        return dialog();
    }

    /** Picks the options-menu entry with the title, as the screen builds its menu. */
    private static void menu(Activity a, String title) {
        // A fresh menu is filled through onCreateOptionsMenu, as the framework would do, so the
        // test sees the same entries and titles the screen builds.
        RoboMenu menu = new RoboMenu(a);
        a.onCreateOptionsMenu(menu);
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (item.getTitle().toString().equals(title)) {
                a.onOptionsItemSelected(item);
                AppRun.idle();
                return;
            }
        }
        // Reached only when no title matches exactly, so a renamed entry fails loudly instead of
        // silently doing nothing.
        throw new AssertionError("no menu entry " + title);
    }

    /** In the Conversions dialog: picks the category and unit, types the value, calculates; returns the visible rows. */
    private static String convert(Dialog d, int category, int unit, String value) {
        // The category radio is tapped before the unit is chosen, and idle runs after the
        // selection, so the unit index applies to that category's list.
        d.findViewById(category).performClick();
        ((Spinner) d.findViewById(R.id.convert_spin)).setSelection(unit);
        AppRun.idle();
        ((TextView) d.findViewById(R.id.value)).setText(value);
        d.findViewById(R.id.calculate).performClick();
        AppRun.idle();
        StringBuilder rows = new StringBuilder();
        // Only rows still VISIBLE are joined with ", ", so a category using fewer rows, such as
        // length with five, leaves the hidden ones out of the result.
        for (int id : new int[] {R.id.opt01, R.id.opt02, R.id.opt03, R.id.opt04, R.id.opt05, R.id.opt06, R.id.opt07, R.id.opt08}) {
            TextView row = d.findViewById(id);
            if (row.getVisibility() == View.VISIBLE) {
                rows.append(rows.length() == 0 ? "" : ", ").append(row.getText());
            }
        }
        return rows.toString();
    }

    /** In Calc_Edd: taps Calculate and sets the date in the date picker it opens. */
    private static void pickDate(Activity edd, LocalDate date) {
        click(edd, R.id.calculate);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Android date pickers count months from 0, so January 2024 is passed as month 0.
        picker.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.idle();
    }

    @Test
    public void menuEntriesOpenTheirScreensAndConversions() throws Exception {
        Activity calc = calculators();
        int[] entries = {R.id.burns, R.id.dosing, R.id.dosing_weight, R.id.edd, R.id.bmi,
                R.id.ivinfusion, R.id.ivrates, R.id.ivrates_mcgkg, R.id.ivrates_infusion};
        Class<?>[] screens = {Calc_Burns.class, Calc_Dosing.class, Calc_Dosing_Weight.class, Calc_Edd.class,
                Calc_Bmi.class, Calc_IV_Infusiontimes.class, Calc_IV_Rates.class, Calc_IV_mcgkg.class, Calc_IV_Volume.class};
        for (int i = 0; i < entries.length; i++) {
            // Each entry is tapped from the same Calculators activity, and the started screen's
            // class must match the entry at the same index.
            assertEquals(screens[i], AppRun.tap(calc, entries[i]).getClass());
        }
        click(calc, R.id.conversions);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(dialog().contains("mm:"));
        // Conversions opens a dialog on the Calculators screen itself, so no further activity may
        // have been started.
        assertNull(shadowOf(calc).getNextStartedActivity());
    }

    @Test
    public void conversionsConvertLengthMassVolumeTemperatureAndAlertOnEmpty() throws Exception {
        Activity calc = calculators();
        click(calc, R.id.conversions);
        Dialog d = ShadowDialog.getLatestDialog();
        // Unit 4 in the length list is feet: 2 ft gives 24 in, 60.96 cm and 609.6 mm.
        assertEquals("mm: 609.6, cm: 60.96, m: 0.6096, in: 24.0, ft: 2.0", convert(d, R.id.radioLength, 4, "2"));
        assertEquals("g: 1000.0, kg: 1.0, mcg: 1.0E9, mg: 1000000.0, oz: 35.274, lb: 2.2046", convert(d, R.id.radioMass, 1, "1"));
        assertEquals("mL: 1000.0, L: 1.0, fl oz: 33.814, cup: 4.2268, pt: 2.1134, qt: 1.0567, tsp: 202.88, tbsp: 67.628",
                convert(d, R.id.radioVolume, 1, "1"));
        // Unit 0 is Fahrenheit. The typed unit echoes the input as typed (212) while the converted
        // one carries a decimal (100.0); the next line shows the reverse for Celsius.
        assertEquals("C\u00b0: 100.0, F\u00b0: 212", convert(d, R.id.radioTemp, 0, "212"));
        assertEquals("C\u00b0: 100, F\u00b0: 212.0", convert(d, R.id.radioTemp, 1, "100"));
        // An empty value must open the Ooops! alert instead of filling rows.
        convert(d, R.id.radioTemp, 0, "");
        assertTrue(dialog().contains("Ooops!"));
    }

    @Test
    public void burnsAddTheRuleOfNines() throws Exception {
        Activity burns = open(R.id.burns);
        click(burns, R.id.chest);
        click(burns, R.id.larm);
        click(burns, R.id.calculateb);
        // Chest plus left arm give 27, that is 18 + 9 under the adult rule of nines.
        assertEquals("27.0% burned!", StartHomeTest.text(burns, R.id.answer));
        click(burns, R.id.clear);
        // Clear must empty the answer as well as the checked areas; otherwise the chest and arm
        // would be added into the next sum.
        assertEquals("", StartHomeTest.text(burns, R.id.answer));
        pick(burns, R.id.spinner, 1);
        click(burns, R.id.head);
        click(burns, R.id.lleg);
        click(burns, R.id.calculateb);
        // With spinner position 1, head plus one leg come to 31.5, so the spinner changes the
        // weight each area carries.
        assertEquals("31.5% burned!", StartHomeTest.text(burns, R.id.answer));
    }

    @Test
    public void dosingDividesOrderedByOnHandTimesQuantity() throws Exception {
        Activity dosing = open(R.id.dosing);
        // 6 ordered over 3 on hand times 1 gives 2.0, with tab as the default form.
        assertEquals("Dose: 2.0 tab", calculate(dosing, R.id.answer, R.id.order, "6", R.id.have, "3", R.id.quantity, "1"));
        pick(dosing, R.id.orderspin, 4);
        pick(dosing, R.id.havespin, 4);
        pick(dosing, R.id.quantityspin, 2);
        // Position 4 in both unit spinners is Units and quantity position 2 is ml, so 5000 / 10000
        // * 1 gives 0.5 ml.
        assertEquals("Dose: 0.5 ml", calculate(dosing, R.id.answer, R.id.order, "5000", R.id.have, "10000", R.id.quantity, "1"));
    }

    @Test
    public void dosingByWeightGivesTheDosePerTimeAndLiquidVolumeAndConvertsIt() throws Exception {
        Activity dw = open(R.id.dosing_weight);
        pick(dw, R.id.dosespin, 2);
        pick(dw, R.id.weightspin, 1);
        // With weightspin 1, a weight of 22 and a dose of 8 give 80, so the weight is converted
        // before it is multiplied.
        assertEquals("Per Dose: 80.0 mg", calculate(dw, R.id.answer, R.id.dose, "8", R.id.weight, "22"));

        pick(dw, R.id.dosespin, 3);
        pick(dw, R.id.weightspin, 0);
        // The dose field still holds 8 from the step above; with weight 10 and frequency 6 under
        // dosespin 3 the per-dose result is 20 mg.
        assertEquals("Per Dose: 20.0 mg", calculate(dw, R.id.answer, R.id.weight, "10", R.id.frequency, "6"));
        pick(dw, R.id.answerspin, 1);
        // Changing answerspin converts the shown result without a new Calculate: 20 mg reads as
        // 20000 mcg, or 0.02 gm.
        assertEquals("Per Dose: 20000 mcg", StartHomeTest.text(dw, R.id.answer));
        pick(dw, R.id.answerspin, 3);
        assertEquals("Per Dose: 0.02 gm", StartHomeTest.text(dw, R.id.answer));
        pick(dw, R.id.answerspin, 2);
        // Returning to mg shows 20 without the decimal that a fresh calculation printed, so
        // converted values are formatted differently.
        assertEquals("Per Dose: 20 mg", StartHomeTest.text(dw, R.id.answer));

        click(dw, R.id.radioLiquid);
        pick(dw, R.id.dosespin, 2);
        pick(dw, R.id.strengthspin, 1);
        // In liquid mode the help formula (weight * dose / strength) * per gives 20 * 25 / 250 * 5
        // = 10 mL.
        assertEquals("Per Dose: 10.0 mL", calculate(dw, R.id.answer,
                R.id.weight, "20", R.id.dose, "25", R.id.strength, "250", R.id.per, "5"));
    }

    @Test
    public void eddAddsNineMonthsAndSevenDaysAndCountsTheWeeks() throws Exception {
        Activity edd = open(R.id.edd);
        pickDate(edd, LocalDate.of(2024, 1, 1));
        // The echoed last-period date is month-day-year with a trailing space.
        assertEquals("1-1-2024 ", StartHomeTest.text(edd, R.id.userinput));
        // Due date is the last period plus nine months and seven days: 1 Jan 2024 becomes 8 Oct
        // 2024.
        assertEquals("10-8-2024", StartHomeTest.text(edd, R.id.answer));
        // Gestational age counts 280 days at the due date and moves one day for each day from the
        // due date to today, shown as whole weeks and leftover days.
        long days = ChronoUnit.DAYS.between(LocalDate.of(2024, 10, 8), LocalDate.now()) + 280;
        assertEquals(days / 7 + " weeks and " + days % 7 + " days", StartHomeTest.text(edd, R.id.answer2));
    }

    @Test
    public void bmiInBothUnitsAndTheResultBands() throws Exception {
        Activity bmi = open(R.id.bmi);
        // 150 lb at 5 ft 10 in (70 in) gives 703 * 150 / 4900 = 21.52, shown to one decimal as
        // 21.5.
        assertEquals("21.5", calculate(bmi, R.id.answer2, R.id.weight, "150", R.id.feet, "5", R.id.inches, "10"));
        pick(bmi, R.id.spinner, 1);
        // Switching to metric must clear the weight and hide inches, so the feet field then takes
        // meters.
        assertEquals("", StartHomeTest.text(bmi, R.id.weight));
        assertEquals(View.INVISIBLE, bmi.findViewById(R.id.inches).getVisibility());
        // 70 kg / 1.75 m squared = 22.857, shown as 22.9.
        assertEquals("22.9", calculate(bmi, R.id.answer2, R.id.weight, "70", R.id.feet, "1.75"));
        menu(bmi, "Results");
        String bands = dialog();
        assertTrue(bands, bands.contains("Underweight: = < 18.5\nNormal weight: 18.5 - 24.9\nOverweight: 25 - 29.9\nObesity: 30 or higher"));
    }

    @Test
    public void ivInfusionRateFromHoursOrMinutes() throws Exception {
        Activity iv = open(R.id.ivinfusion);
        // 1000 mL over 8 hours gives 125 mL/hr.
        assertEquals("mL/hr: 125.0", calculate(iv, R.id.answer, R.id.xfactor, "1000", R.id.volume, "8"));
        click(iv, R.id.radioMinutes);
        // Choosing minutes clears the volume field, so 100 must be typed again; 100 mL over 30
        // minutes is 200 mL/hr.
        assertEquals("", StartHomeTest.text(iv, R.id.xfactor));
        assertEquals("mL/hr: 200.0", calculate(iv, R.id.answer, R.id.xfactor, "100", R.id.volume, "30"));
    }

    @Test
    public void ivDripRateFromVolumeAndTimeOrFromRate() throws Exception {
        Activity iv = open(R.id.ivrates);
        // Drops per minute = volume * drop factor / minutes: 1000 * 15 / 480 = 31.25, also shown
        // rounded to 31.
        assertEquals("gtt/min: 31.25 or 31", calculate(iv, R.id.answer, R.id.volume, "1000", R.id.calibration, "15", R.id.xfactor, "8"));
        // The 15-second figure is a quarter of the per-minute rate: 31.25 / 4 = 7.8125, rounded to
        // 8.
        assertEquals("gtt/15sec: 7.8125 or 8", StartHomeTest.text(iv, R.id.answer2));
        click(iv, R.id.radioMinutes);
        // In minutes mode 100 * 20 / 30 = 66.666..., printed in full and rounded to 67.
        assertEquals("gtt/min: 66.66666666666667 or 67", calculate(iv, R.id.answer, R.id.volume, "100", R.id.calibration, "20", R.id.xfactor, "30"));
        pick(iv, R.id.spinner, 1);
        // Spinner position 1 calculates from a rate, so the volume field reads n/a; 125 mL/hr at
        // 15 gtt/mL gives 31.25, shown only as 31.
        assertEquals("n/a", StartHomeTest.text(iv, R.id.volume));
        assertEquals("gtt/min: 31", calculate(iv, R.id.answer, R.id.xfactor, "125", R.id.calibration, "15"));
    }

    @Test
    public void ivDurationInHoursAndMinutes() throws Exception {
        Activity iv = open(R.id.ivrates_infusion);
        pick(iv, R.id.orderspin, 1);
        // 500 / 80 = 6.25 hours, split into 6 hours and 15 minutes.
        assertEquals("Hours: 6.0 Mins: 15.0", calculate(iv, R.id.answer, R.id.order, "500", R.id.have, "80"));
        // 1000 / 143 is just under 7 hours; the result shows 7.0 hours and 0.0 minutes, not 6
        // hours and 59 minutes.
        assertEquals("Hours: 7.0 Mins: 0.0", calculate(iv, R.id.answer, R.id.order, "1000", R.id.have, "143"));
        pick(iv, R.id.orderspin, 0);
        click(iv, R.id.radioMinutes);
        // With orderspin 0 and minutes mode, the values 1, 10 and 5 come to 500 minutes, shown as
        // 8 hours with minutes lacking a decimal.
        assertEquals("Hours: 8.0 Mins: 20", calculate(iv, R.id.answer, R.id.order, "1", R.id.quantity, "10", R.id.quantity2, "5"));
    }

    @Test
    public void ivMcgPerKgPerMinuteGivesMlPerHour() throws Exception {
        Activity iv = open(R.id.ivrates_mcgkg);
        // A rate of 5, a weight of 154 and a bag of 400 in 250 mL give 13.125 mL/hr.
        assertEquals("13.125 mL/hr", calculate(iv, R.id.answer, R.id.have, "5", R.id.order, "154", R.id.quantity, "400", R.id.quantity2, "250"));
        click(iv, R.id.radioMinutes);
        // The other three fields keep their text, so only the rate changes; 350 in minutes mode
        // must land on the same 13.125.
        assertEquals("13.125 mL/hr", calculate(iv, R.id.answer, R.id.have, "350"));
    }

    @Test
    public void dosingConvertsEveryPairOfOrderedAndOnHandUnits() throws Exception {
        Activity dosing = open(R.id.dosing);
        // ordered unit, on-hand unit (0 mg, 1 g, 2 gr = 60 mg, 3 mcg), ordered, on hand: each is 2 doses
        String[] pairs = {"0 0 6 3", "0 1 500 0.25", "0 2 120 1", "0 3 1 500", "1 0 0.5 250", "1 1 1 0.5",
                "1 2 6 50", "1 3 1 500000", "2 0 1 30", "2 1 100 3", "2 2 2 1", "2 3 1 30000",
                "3 0 1000 0.5", "3 1 1000000 0.5", "3 2 120000 1", "3 3 2 1"};
        String[] forms = {" tab", " cap", " ml"};
        for (int i = 0; i < pairs.length; i++) {
            String[] p = pairs[i].split(" ");
            pick(dosing, R.id.orderspin, Integer.parseInt(p[0]));
            pick(dosing, R.id.havespin, Integer.parseInt(p[1]));
            // i % 3 cycles the form through tab, cap and ml so every form is checked across the
            // sixteen pairs.
            pick(dosing, R.id.quantityspin, i % 3);
            assertEquals(pairs[i], "Dose: 2.0" + forms[i % 3],
                    calculate(dosing, R.id.answer, R.id.order, p[2], R.id.have, p[3], R.id.quantity, "1"));
        }
    }

    @Test
    public void emptyFieldsShowTheAlert() throws Exception {
        Activity calc = calculators();
        // entry, one field filled in; the others stay empty
        int[][] ooops = {{R.id.ivinfusion, R.id.xfactor}, {R.id.ivrates, R.id.xfactor}, {R.id.ivrates_infusion, R.id.order},
                {R.id.ivrates_mcgkg, R.id.have}};
        for (int[] entry : ooops) {
            // Every entry is tapped from the same Calculators activity, so each screen starts with
            // empty fields except the one typed next.
            Activity screen = AppRun.tap(calc, entry[0]);
            type(screen, entry[1], "8");
            String alert = alertOnCalculate(screen);
            assertTrue(alert, alert.contains("Ooops!") && alert.contains("Check your values, something is not entered correctly!"));
        }
        assertTrue(alertOnCalculate(AppRun.tap(calc, R.id.bmi)).contains("Something is missing.."));
        Activity dosing = AppRun.tap(calc, R.id.dosing);
        type(dosing, R.id.order, "6");
        assertTrue(alertOnCalculate(dosing).contains("Error!"));
        // After the Error! alert the answer stays empty, so no partial result is shown.
        assertEquals("", StartHomeTest.text(dosing, R.id.answer));
        // Dosing by weight with every field empty also raises Error!, not Ooops!.
        assertTrue(alertOnCalculate(AppRun.tap(calc, R.id.dosing_weight)).contains("Error!"));
    }

    @Test
    public void howToCalculateMenusShowTheirHelp() throws Exception {
        Activity calc = calculators();
        int[] entries = {R.id.burns, R.id.edd, R.id.ivinfusion, R.id.ivrates, R.id.ivrates_infusion, R.id.ivrates_mcgkg,
                R.id.dosing, R.id.dosing_weight, R.id.bmi};
        // The first six are compared with the app's string resources; the last three are fixed
        // pieces of the help text itself.
        String[] help = {calc.getString(R.string.burn_tip), calc.getString(R.string.pw_tip), calc.getString(R.string.iv_flow),
                calc.getString(R.string.iv_rate), calc.getString(R.string.iv_duration), calc.getString(R.string.iv_mcg),
                "eq: 6mg/3mg * 1 tablet = 2 tablets", "Eq: With Liquids: (Weight * Dosage / Strength) * per mL",
                "Metric:\n1) Weight(kg) / [height(meters)]^2"};
        for (int i = 0; i < entries.length; i++) {
            Activity screen = AppRun.tap(calc, entries[i]);
            menu(screen, "How to Calculate");
            assertTrue(screen.getClass().getSimpleName(), dialog().contains(help[i]));
        }
        // Called straight on the Calculators screen, this alert must show the same iv_rate text
        // that the drip-rate menu shows.
        alert6.showAlert_iv_drip(calc);
        assertTrue(dialog().contains(help[3]));
    }

    @Test
    public void conversionsOpenAgainOnASecondCalculatorsVisit() throws Exception {
        Home home = AppRun.home();
        Activity first = AppRun.drawer(home, 4);
        click(first, R.id.conversions);
        // The dialog's back button closes it, then the first Calculators screen is left with back,
        // before the drawer opens Calculators again.
        ShadowDialog.getLatestDialog().findViewById(R.id.back).performClick();
        first.onBackPressed();
        Activity second = AppRun.drawer(home, 4);
        click(second, R.id.conversions);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        // The new dialog must be built on the second activity, not on the one that was left.
        assertSame(second, ((ContextWrapper) d.getContext()).getBaseContext());
        assertEquals("mm: 609.6, cm: 60.96, m: 0.6096, in: 24.0, ft: 2.0", convert(d, R.id.radioLength, 4, "2"));
    }

    @Test
    public void dosingByWeightConvertsGramAndFractionalResults() throws Exception {
        Activity dw = open(R.id.dosing_weight);
        pick(dw, R.id.dosespin, 4);
        assertEquals("Per Dose: 5.0 gm", calculate(dw, R.id.answer, R.id.dose, "0.5", R.id.weight, "10"));
        pick(dw, R.id.answerspin, 2);
        assertEquals("Per Dose: 5000 mg", StartHomeTest.text(dw, R.id.answer));
        pick(dw, R.id.dosespin, 2);
        assertEquals("Per Dose: 0.5 mg", calculate(dw, R.id.answer, R.id.dose, "0.05", R.id.weight, "10"));
        pick(dw, R.id.answerspin, 1);
        assertEquals("Per Dose: 500 mcg", StartHomeTest.text(dw, R.id.answer));
    }

    @Test
    public void dosingUnitsMismatchSwitchesBothToUnits() throws Exception {
        Activity dosing = open(R.id.dosing);
        type(dosing, R.id.order, "5000", R.id.have, "10000", R.id.quantity, "1");
        pick(dosing, R.id.orderspin, 4); // Units ordered, mg on hand, tab
        assertTrue(alertOnCalculate(dosing).contains("Error!"));
        assertEquals("Dose: 0.5 ml", calculate(dosing, R.id.answer));
        pick(dosing, R.id.orderspin, 0); // mg ordered, Units on hand, tab
        pick(dosing, R.id.quantityspin, 0);
        assertTrue(alertOnCalculate(dosing).contains("Error!"));
        assertEquals("Dose: 0.25 ml", calculate(dosing, R.id.answer, R.id.have, "20000"));
    }

    @Test
    public void eddGestationalAgeAdvancesAcrossTheDueDate() throws Exception {
        Activity edd = open(R.id.edd);
        int before = 0;
        LocalDate lmp;
        // Month arithmetic clamps at month ends, so some due dates have no last period that maps
        // onto them exactly; before grows until one does.
        do { // a due date `before` days ahead that the last period maps onto exactly
            before++;
            lmp = LocalDate.now().plusDays(before - 7).minusMonths(9);
        } while (!lmp.plusMonths(9).plusDays(7).equals(LocalDate.now().plusDays(before)));
        pickDate(edd, lmp);
        // With the due date before days ahead, the shown age must be 280 - before days, in weeks
        // and days.
        assertEquals((280 - before) / 7 + " weeks and " + (280 - before) % 7 + " days", StartHomeTest.text(edd, R.id.answer2));
    }

    @Test
    public void textThatIsNotANumberShowsTheAlert() throws Exception {
        Activity calc = calculators();
        click(calc, R.id.conversions);
        Dialog d = ShadowDialog.getLatestDialog();
        // "." and "-" are text that cannot be read as a number; each screen must show its own
        // alert instead of a result.
        convert(d, R.id.radioLength, 0, ".");
        assertTrue(dialog().contains("Ooops!"));
        Object[][] screens = {{R.id.ivinfusion, new Object[] {R.id.xfactor, ".", R.id.volume, "8"}, "Ooops!"},
                {R.id.ivrates, new Object[] {R.id.volume, "-", R.id.calibration, "15", R.id.xfactor, "8"}, "Ooops!"},
                {R.id.ivrates_infusion, new Object[] {R.id.order, ".", R.id.have, "80"}, "Ooops!"},
                {R.id.ivrates_mcgkg, new Object[] {R.id.have, ".", R.id.order, "154", R.id.quantity, "400", R.id.quantity2, "250"}, "Ooops!"},
                {R.id.bmi, new Object[] {R.id.weight, "150", R.id.feet, ".", R.id.inches, "10"}, "Something is missing.."},
                {R.id.dosing, new Object[] {R.id.order, "6", R.id.have, "-", R.id.quantity, "1"}, "Error!"},
                {R.id.dosing_weight, new Object[] {R.id.dose, "8", R.id.weight, "."}, "Error!"}};
        for (Object[] entry : screens) {
            Activity screen = AppRun.tap(calc, (Integer) entry[0]);
            type(screen, (Object[]) entry[1]);
            assertTrue(screen.getClass().getSimpleName(), alertOnCalculate(screen).contains((String) entry[2]));
        }
    }

    @Test
    public void dosingByWeightConvertsSmallResultsWhereTheDecimalMarkIsAComma() throws Exception {
        Locale locale = Locale.getDefault();
        // Germany writes decimals with a comma; the shown results must still use a point.
        Locale.setDefault(Locale.GERMANY);
        try {
            Activity dw = open(R.id.dosing_weight);
            // 1.5 per unit for 10 units gives 15 mcg, which converts to 0.015 mg and 0.000015 gm.
            assertEquals("Per Dose: 15.0 mcg", calculate(dw, R.id.answer, R.id.dose, "1.5", R.id.weight, "10"));
            String[] shown = {"", "15 mcg", "0.015 mg", "0.000015 gm"};
            for (int unit : new int[] {2, 3, 1}) {
                pick(dw, R.id.answerspin, unit);
                assertEquals("Per Dose: " + shown[unit], StartHomeTest.text(dw, R.id.answer));
            }
        } finally {
            // The default locale is put back in finally, so tests that run later still see the
            // locale they started with.
            Locale.setDefault(locale);
        }
    }
}
