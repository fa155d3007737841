/*
 * Robolectric tests that reach each assessment screen as a user would, from Home through drawer
 * entry 5 and a menu tap, then check lists, spinners, calculators, dialogs and audio streaming
 * against the stub server's data. Helpers read texts, pick spinner positions and idle the looper,
 * read the newest dialog's message, call options menus by title, and take the StreamingMediaPlayer
 * out of a screen by reflection. Several tests reset static state first, since screens keep scores
 * and flags in static fields.
 */
package com.cysario.fyi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.cysario.stub.FileServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.nio.file.Files;

/**
 * Static fields survive from one test to the next in the same sandbox, hence the explicit resets
 * below.
 */
@RunWith(RobolectricTestRunner.class)
public class AssessmentTest {

    /** Home, drawer entry 5 (Assessment), then the entry with the id. */
    static Activity open(int entry) throws Exception {
        // Each call launches the app afresh from splash, so tests do not share screens.
        return AppRun.tap(AppRun.drawer(AppRun.home(), 5), entry);
    }

    /**
     * Throws ClassCastException if the view is not a TextView, and NullPointerException if the
     * screen lacks the id.
     */
    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void pick(Activity a, int spinner, int position) {
        ((Spinner) a.findViewById(spinner)).setSelection(position);
        // Idling lets the screen's selection listener run before the caller reads results.
        AppRun.idle();
    }

    /** The message of the latest dialog (alert dialogs of either library). */
    static String message() {
        // Throws NullPointerException if no dialog has been shown since the last reset.
        TextView m = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        return m.getText().toString();
    }

    /** Opens the options menu the screen builds and picks the item with the title. */
    static void menu(Activity a, String title) {
        // RoboMenu builds the options menu without an action bar; only items added by
        // onCreateOptionsMenu are searched.
        RoboMenu menu = new RoboMenu(a);
        a.onCreateOptionsMenu(menu);
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i).getTitle().toString().equals(title)) {
                a.onOptionsItemSelected(menu.getItem(i));
                return;
            }
        }
        throw new AssertionError("no menu item " + title);
    }

    /** The list's rows as laid out on screen. */
    static RecyclerView rows(Activity a) throws Exception {
        RecyclerView rv = a.findViewById(R.id.myRecycler);
        // Settling lets RecyclerView run its pending layout, so child rows show the latest adapter
        // data.
        AppRun.settle(100);
        return rv;
    }

    @Test
    public void assessmentMenuOpensEachOfItsThirteenScreens() throws Exception {
        // Tapping from the same menu activity thirteen times works because next consumes each
        // started intent.
        Activity menu = AppRun.drawer(AppRun.home(), 5);
        assertTrue(menu instanceof ANC_Main);
        int[] entries = {R.id.labvalues, R.id.blood, R.id.glasgow, R.id.abg, R.id.apgar, R.id.mmse,
                R.id.lungsounds, R.id.heart_sounds, R.id.cranial_nerves, R.id.im_injections,
                R.id.subq_injections, R.id.hypovshyper, R.id.dontcrush};
        Class<?>[] screens = {ANC_Lab_Values.class, ANC_Blood.class, ANC_Glasgow.class, ANC_Abg.class,
                ANC_Apgar.class, ANC_Mmse.class, ANC_Lung_Sounds.class, ANC_Heart_Sounds.class,
                ANC_Cranial_Nerves.class, ANC_Im_Injections.class, ANC_Subq_Injections.class,
                ANC_Hypo_Vs_Hyper.class, ANC_Dont_Crush.class};
        for (int i = 0; i < entries.length; i++) {
            // entries and screens must match index by index.
            assertEquals(screens[i], AppRun.tap(menu, entries[i]).getClass());
        }
    }

    @Test
    public void labValuesListNarrowsByPrefixAndShowsTheValue() throws Exception {
        Activity labs = open(R.id.labvalues);
        RecyclerView rv = labs.findViewById(R.id.myRecycler);
        // The list is filled in the background, so the test waits for all 17 rows before
        // filtering.
        assertTrue(AppRun.waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 17));
        assertTrue(AppRun.screen(rows(labs), "").contains("Albumin"));

        EditText search = labs.findViewById(R.id.search_filter);
        // Filtering matches prefixes and ignores case: lowercase pt keeps only the two entries
        // that start with PT.
        search.setText("pt");
        assertEquals(2, rv.getAdapter().getItemCount());
        String list = AppRun.screen(rows(labs), "");
        assertTrue(list.contains("PT (Prothrombin Time)") && list.contains("PTT (aPTT)"));
        assertFalse(list.contains("Albumin"));

        // xyz matches nothing, so no rows are laid out.
        search.setText("xyz");
        assertEquals(0, rows(labs).getChildCount());

        search.setText("pot");
        // pot leaves potassium as the first row, and tapping it opens dialog_2 with the value as
        // its text.
        rows(labs).getChildAt(0).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Potassium (K)", ((TextView) dialog.findViewById(R.id.dialog_header)).getText().toString());
        assertEquals("3.5 - 5.0 mEq/L", ((TextView) dialog.findViewById(R.id.dialog_text)).getText().toString());
    }

    @Test
    public void bloodShowsRecipientsForTheDonorOrAsksForBothChoices() throws Exception {
        Activity blood = open(R.id.blood);
        // Only the type is picked, so the Rh spinner is still at its prompt and the screen asks
        // for both.
        pick(blood, R.id.donor_recip, 2);
        assertEquals("Check Blood Type and Rh factor", text(blood, R.id.rec2));
        pick(blood, R.id.donor_rhfactor, 2);
        // Type position 2 with Rh position 2 matches the second column of row two in
        // bloodResultsPerDonorType.
        assertEquals("Blood Type(s): A+, A-, AB+ and AB-", text(blood, R.id.rec2));
    }

    @Test
    public void glasgowOffersTheThreeScalesTheBandsAndAnUpgradePrompt() throws Exception {
        Activity glasgow = open(R.id.glasgow);
        int[] spinners = {R.id.spinner01, R.id.spinner02, R.id.spinner03};
        String[] highest = {"4 - Opens eyes spontaneously", "5 - Oriented", "6 - Obeys commands"};
        for (int i = 0; i < 3; i++) {
            Spinner s = glasgow.findViewById(spinners[i]);
            // The eye, verbal and motor scales offer 4, 5 and 6 choices, each opening on its
            // highest score.
            assertEquals(4 + i, s.getAdapter().getCount());
            assertEquals(highest[i], s.getSelectedItem().toString());
        }
        // The interpretation comes from the options menu, not from a button.
        menu(glasgow, "Score Interpretation");
        assertEquals("Severe brain damage: <= 8\n\nModerate brain damge: 9-12\n\nMinor brain damage: >= 13", message());
        glasgow.findViewById(R.id.calculate).performClick();
        // calculate shows an upgrade prompt here instead of a score.
        assertTrue(message().startsWith("Upgrade Mini Nurse - Lite"));
    }

    @Test
    public void abgNamesTheDisorderOrAsksForAllValues() throws Exception {
        Activity abg = open(R.id.abg);
        // The arguments are pH, PaCO2 and HCO3, and the answer text is read after each calculate
        // tap.
        assertEquals("Metabolic Alkalosis", abg(abg, "7.50", "40", "30"));
        assertEquals("Partly compensated respiratory acidosis", abg(abg, "7.30", "50", "30"));
        assertEquals("Normal ABG", abg(abg, "7.40", "40", "24"));
        ((EditText) abg.findViewById(R.id.hco3)).setText("");
        // With HCO3 blank, calculate shows a dialog instead of an answer.
        abg.findViewById(R.id.calculate).performClick();
        assertEquals("Please fill all values", message());
    }

    @Test
    public void abgTakesALoneDotOrOnlySpacesAsBlank() throws Exception {
        Activity abg = open(R.id.abg);
        for (String notANumber : new String[] {".", "  "}) {
            // The reset makes message read this round's dialog, not the previous one's.
            ShadowDialog.reset();
            abg(abg, "7.40", notANumber, "24");
            assertEquals("Please fill all values", message());
        }
    }

    /**
     * Sets all three fields, taps calculate and returns the answer view's text, which may still
     * hold an earlier result when calculate shows a dialog instead.
     */
    static String abg(Activity abg, String ph, String paco2, String hco3) {
        ((EditText) abg.findViewById(R.id.ph)).setText(ph);
        ((EditText) abg.findViewById(R.id.paco2)).setText(paco2);
        ((EditText) abg.findViewById(R.id.hco3)).setText(hco3);
        abg.findViewById(R.id.calculate).performClick();
        return text(abg, R.id.answer);
    }

    @Test
    public void apgarScoresBothReadingsOnTheOverview() throws Exception {
        // The scores are static, so they are zeroed to make the overview start with no score.
        ANC_Apgar.onescore = ANC_Apgar.twoscore = 0;
        Activity overview = open(R.id.apgar);
        assertEquals("No Score -- Press to add", text(overview, R.id.apgar_firstscore));
        // Points 1, 2, 0, 1 and 2 sum to 6, and each calculate returns to a new overview activity.
        overview = apgar(overview, R.id.apgar_firstscore, 1, 2, 0, 1, 2);
        assertEquals("6", text(overview, R.id.apgar_firstscore));
        assertEquals("No Score -- Press to add", text(overview, R.id.apgar_secondscore));
        overview = apgar(overview, R.id.apgar_secondscore, 1, 2, 0, 1, 2);
        // The first score survives the second reading because both live in static fields.
        assertEquals("6", text(overview, R.id.apgar_firstscore));
        assertEquals("6", text(overview, R.id.apgar_secondscore));
    }

    /** Taps a reading, picks breathing, hr, ir, mt and skin, calculates; returns the new overview. */
    static Activity apgar(Activity overview, int reading, int... points) throws Exception {
        Activity score = AppRun.tap(overview, reading);
        int[] spinners = {R.id.spinner_breathing, R.id.spinner_hr, R.id.spinner_ir, R.id.spinner_mt, R.id.spinner_skin};
        for (int i = 0; i < 5; i++) {
            // Spinner positions equal points here; for example, position 2 on breathing adds 2.
            pick(score, spinners[i], points[i]);
        }
        // The calculate tap starts a new overview activity, which next builds.
        return AppRun.tap(score, R.id.calculate);
    }

    @Test
    public void mmseOffersTheChecklistDrawingReadingAndAnUpgradePrompt() throws Exception {
        Activity mmse = open(R.id.mmse);
        CheckBox box = mmse.findViewById(R.id.drawingbox);
        box.performClick();
        assertTrue(box.isChecked());
        // The screen holds 35 checkboxes in all, the drawing box just checked among them.
        assertEquals(35, count(mmse.getWindow().getDecorView()));

        mmse.findViewById(R.id.drawingbutton).performClick();
        Dialog drawing = ShadowDialog.getLatestDialog();
        assertTrue(drawing.isShowing());
        WebView page = drawing.findViewById(R.id.MyWebview);
        assertEquals("file:///android_asset/draw.html", shadowOf(page).getLastLoadedUrl());
        assertTrue(page.getSettings().getJavaScriptEnabled());
        // Dismissed so that the next latest dialog is the reading prompt.
        drawing.dismiss();

        mmse.findViewById(R.id.readbutton).performClick();
        assertEquals("CLOSE YOUR EYES", message());

        mmse.findViewById(R.id.calculate).performClick();
        // As on Glasgow, calculate here shows the scoring rules rather than a score.
        String rules = message();
        assertTrue(rules.contains("Each checkbox is worth 1 point and there are 30 points total."));
        assertTrue(rules.contains("24 - 30: No cognitive impairment\n18-23: Mild cognitive impairment\n0-17: Severe cognitive impairment"));
    }

    /**
     * Counts CheckBox views depth-first through the whole tree, visible or not.
     */
    static int count(View v) {
        int n = v instanceof CheckBox ? 1 : 0;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                n += count(((ViewGroup) v).getChildAt(i));
            }
        }
        return n;
    }

    @Test
    public void lungSoundsDescribeStreamAndPauseAClip() throws Exception {
        Activity lungs = open(R.id.lungsounds);
        assertEquals("Lung Sounds", text(lungs, R.id.mod_title));
        pick(lungs, R.id.spinner, 9);
        assertEquals("Creaking, whistling, high-pitched, musical squeaks", text(lungs, R.id.txt));
        // Both sound screens share the same streaming flow, which streamPauseResume checks.
        streamPauseResume(lungs);
    }

    @Test
    public void heartSoundsDescribeStreamAndPauseAClip() throws Exception {
        Activity heart = open(R.id.heart_sounds);
        assertEquals("Heart Sounds", text(heart, R.id.mod_title));
        pick(heart, R.id.spinner, 1);
        assertTrue(text(heart, R.id.txt).startsWith("A form of congenital heart defect"));
        streamPauseResume(heart);
    }

    /** Stream: the 8044-byte stub clip arrives and plays; Play pauses and resumes; the end frees Stream. */
    static void streamPauseResume(Activity screen) throws Exception {
        // ShadowMediaPlayer needs media info for each data source; a 500 ms duration with no
        // prepare delay lets the clip end within the later 700 ms settle.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(500, 0));
        ImageButton play = screen.findViewById(R.id.button_play);
        screen.findViewById(R.id.button_stream).performClick();
        // The screen disables Stream while the fetch runs.
        assertFalse(screen.findViewById(R.id.button_stream).isEnabled());
        // Play becomes enabled only in play(), after the whole file has arrived and the player has
        // started.
        assertTrue(AppRun.waitFor(play::isEnabled));
        // 8044 bytes divided by 1024 gives 7 in integer arithmetic.
        assertEquals("7 KB streamed", text(screen, R.id.text_kb_streamed));
        StreamingMediaPlayer streamer = streamer(screen);
        assertTrue(streamer.isPlaying());

        // Play toggles between pause and resume, swapping the icon between the play and pause
        // drawables.
        play.performClick();
        assertFalse(streamer.getMediaPlayer().isPlaying());
        assertEquals(R.drawable.button_play, shadowOf(play.getDrawable()).getCreatedFromResId());
        play.performClick();
        assertTrue(streamer.getMediaPlayer().isPlaying());
        assertEquals(R.drawable.button_pause, shadowOf(play.getDrawable()).getCreatedFromResId());

        // 700 ms covers the 500 ms clip, so completion runs and re-enables Stream.
        AppRun.settle(700);
        assertFalse(streamer.isPlaying());
        assertTrue(screen.findViewById(R.id.button_stream).isEnabled());
    }

    static StreamingMediaPlayer streamer(Activity screen) throws Exception {
        // Reads the screen's audioStreamer field by reflection; renaming that field breaks this
        // helper.
        Field f = screen.getClass().getDeclaredField("audioStreamer");
        f.setAccessible(true);
        return (StreamingMediaPlayer) f.get(screen);
    }

    @Test
    public void imInjectionsShowEachSitesOwnPictureAndSteps() throws Exception {
        Activity im = open(R.id.im_injections);
        int[] pictures = {R.drawable.injection_im_ventralgluteal, R.drawable.injection_im_deltoid,
                R.drawable.injection_im_dorsogluteal, R.drawable.injection_im_vastus_lateralis,
                R.drawable.injection_im_rectusfemoris};
        int[] steps = {R.string.ventral_gluteal, R.string.deltoid, R.string.dorsal_gluteal,
                R.string.vastus_lateralis, R.string.rectus_femoris};
        // Positions are visited out of order, starting at 1, so a match cannot come from the
        // default selection at 0.
        for (int i : new int[] {1, 0, 2, 3, 4}) {
            pick(im, R.id.spinner, i);
            ImageView picture = im.findViewById(R.id.imageview);
            assertEquals(pictures[i], shadowOf(picture.getDrawable()).getCreatedFromResId());
            assertEquals(im.getString(steps[i]), text(im, R.id.steps));
        }
    }

    @Test
    public void dontCrushListNarrowsByPrefixAndShowsTheDrug() throws Exception {
        Activity crush = open(R.id.dontcrush);
        RecyclerView rv = crush.findViewById(R.id.myRecycler);
        // All 16 rows must arrive in the background before filtering starts.
        assertTrue(AppRun.waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 16));
        assertTrue(AppRun.screen(rows(crush), "").contains("Adalat CC"));

        EditText search = crush.findViewById(R.id.search_filter);
        search.setText("xyz");
        assertEquals(0, rows(crush).getChildCount());
        // pro keeps the two brands starting with Pro, and the first row, which is tapped below, is
        // Procardia XL.
        search.setText("pro");
        String list = AppRun.screen(rows(crush), "");
        assertEquals(2, rv.getAdapter().getItemCount());
        assertTrue(list.contains("Procardia XL") && list.contains("Protonix"));
        assertFalse(list.contains("Adalat CC"));

        rows(crush).getChildAt(0).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Procardia XL", ((TextView) dialog.findViewById(R.id.dialog_header)).getText().toString());
        // The dialog body uses the labelled three-line form that SQL_Adapter builds only on
        // ANC_Dont_Crush.
        assertTrue(((TextView) dialog.findViewById(R.id.dialog_text)).getText().toString()
                .startsWith("Ingredient: nifedipine\nForm: Tablet, extended-release\nComments: Slow-release."));
    }

    @Test
    public void cranialNervesOpenWithTheDrawerAndTheTwelveNerves() throws Exception {
        String text = reference(R.id.cranial_nerves, ANC_Cranial_Nerves.class);
        assertTrue(text.contains("I. Olfactory (sensory)") && text.contains("XII. Hypoglossal (motor)"));
    }

    @Test
    public void subqInjectionsOpenWithTheDrawerAndSitesAndSteps() throws Exception {
        String text = reference(R.id.subq_injections, ANC_Subq_Injections.class);
        assertTrue(text.contains("SubQ Injections") && text.contains("SITES\n- Abdomen"));
    }

    @Test
    public void hypoVsHyperOpensWithTheDrawerAndBothConditions() throws Exception {
        String text = reference(R.id.hypovshyper, ANC_Hypo_Vs_Hyper.class);
        assertTrue(text.contains("HYPOGLYCEMIA (low blood sugar)") && text.contains("HYPERGLYCEMIA"));
    }

    /** Opens the reference screen, checks its drawer leads back to the menu, returns its texts. */
    static String reference(int entry, Class<?> screen) throws Exception {
        Activity a = open(entry);
        assertEquals(screen, a.getClass());
        // Seven drawer entries, positions 0 to 6, as AppRun.drawer expects.
        assertEquals(7, ((ListView) a.findViewById(R.id.left_drawer)).getAdapter().getCount());
        String text = AppRun.screen(a.getWindow().getDecorView(), "");
        // Drawer entry 5 from a reference screen leads back to the assessment menu.
        assertTrue(AppRun.drawer(a, 5) instanceof ANC_Main);
        return text;
    }

    @Test
    public void bloodResultsPerDonorType() throws Exception {
        Activity blood = open(R.id.blood);
        // Rows are donor type positions 1 to 4 and columns are Rh positions 1 and 2; for example,
        // type 2 with Rh 2 lists A+, A-, AB+ and AB-.
        String[][] results = {
                {"Blood Type(s): A+, B+, AB+, and O+", "Blood Type(s): A+, A-, B+, B-, AB+, AB-, O+ and O-"},
                {"Blood Type(s): A+ and AB+", "Blood Type(s): A+, A-, AB+ and AB-"},
                {"Blood Type(s): B+ and AB+", "Blood Type(s):  B+, B-, AB+ and AB-"},
                {"Blood Type(s):  AB+", "Blood Type(s): AB+ and AB-"}};
        for (int type = 1; type <= 4; type++) {
            for (int rh = 1; rh <= 2; rh++) {
                // Both spinners are picked again each round, so every pair is set from scratch.
                pick(blood, R.id.donor_recip, type);
                pick(blood, R.id.donor_rhfactor, rh);
                assertEquals(results[type - 1][rh - 1], text(blood, R.id.rec2));
            }
        }
        // Type position 0, the prompt, falls back to asking for both values.
        pick(blood, R.id.donor_recip, 0);
        assertEquals("Check Blood Type and Rh factor", text(blood, R.id.rec2));
    }

    @Test
    public void abgBranchTable() throws Exception {
        Activity abg = open(R.id.abg);
        // Each case holds pH, PaCO2, HCO3 and the expected answer, and the assertion message names
        // the inputs, for example 7.30/50/24.
        String[][] cases = {
                {"7.30", "50", "24", "Respiratory Acidosis"},
                {"7.38", "50", "30", "Compensated respiratory acidosis"},
                {"7.50", "30", "18", "Partly compensated respiratory alkalosis"},
                {"7.50", "30", "24", "Respiratory Alkalosis"},
                {"7.42", "30", "18", "Compensated respiratory alkalosis"},
                {"7.30", "30", "18", "Partly compensated metabolic acidosis"},
                {"7.30", "40", "18", "Metabolic Acidosis"},
                {"7.36", "30", "18", "Compensated metabolic acidosis"},
                {"7.50", "50", "32", "Partly compensated metabolic alkalosis"},
                {"7.44", "50", "32", "Compensated metabolic alkalosis"},
                {"7.35", "35", "22", "Normal ABG"},
                {"7.40", "30", "24", "Mixed Disorder; unable to determine"}};
        for (String[] c : cases) {
            assertEquals(c[0] + "/" + c[1] + "/" + c[2], c[3], abg(abg, c[0], c[1], c[2]));
        }
    }

    @Test
    public void apgarSumsEachSignsPoints() throws Exception {
        // Reset as in the overview test, so scores from earlier tests do not show.
        ANC_Apgar.onescore = ANC_Apgar.twoscore = 0;
        Activity overview = open(R.id.apgar);
        // Each reading raises one sign alone, for example {0, 0, 0, 0, 1} gives 1; the last sets
        // all five to 2 for the maximum of 10.
        int[][] readings = {{2, 0, 0, 0, 0}, {0, 2, 0, 0, 0}, {0, 0, 2, 0, 0}, {0, 0, 0, 2, 0}, {0, 0, 0, 0, 1}, {2, 2, 2, 2, 2}};
        String[] totals = {"2", "2", "2", "2", "1", "10"};
        for (int i = 0; i < readings.length; i++) {
            // Each reading replaces the first score on a new overview rather than adding to it.
            overview = apgar(overview, R.id.apgar_firstscore, readings[i]);
            assertEquals(totals[i], text(overview, R.id.apgar_firstscore));
        }
    }

    @Test
    public void streamFailsWhenTheServerLacksTheClip() throws Exception {
        Activity lungs = open(R.id.lungsounds);
        FileServer empty = new FileServer(Files.createTempDirectory("no-clips").toFile());
        try {
            lungs.findViewById(R.id.button_stream).performClick();
            // Waits for StreamingMediaPlayer's failure post to set the static fail flag.
            assertTrue(AppRun.waitFor(() -> StreamingMediaPlayer.fail > 0));
            assertEquals("Unable to stream this sound. Please check your connection.", text(lungs, R.id.text_kb_streamed));
            assertTrue(lungs.findViewById(R.id.button_stream).isEnabled());
            // Play stays disabled because play() never ran.
            assertFalse(lungs.findViewById(R.id.button_play).isEnabled());
        } finally {
            // The shared server is selected again so that later tests fetch from it.
            empty.stop();
            AppRun.server().use();
        }
    }

    @Test
    public void mmseSourceQuotesTheTitle() throws Exception {
        Activity mmse = open(R.id.mmse);
        menu(mmse, "Source");
        // The title is wrapped in the curly quotes U+201C and U+201D.
        assertTrue(message().contains("\u201cMini-mental state: A practical method for grading the cognitive state of patients for the clinician.\u201d"));
    }
}
