/*
 * Robolectric tests of the Resources menu (drawer entry 6) and the screens it opens: abbreviation,
 * terminology and dose quizzes, the drug list and its details, mnemonics, care plans, and the
 * database helpers behind them. Helpers open a screen and wait for its content (menu, quiz,
 * choose, list), enter answers (answer, dose, doseRight, skipUntil), and read rows back through
 * adapters (row, rows, table). Others reach into app state by reflection (call, limitDraws) or
 * edit the lite.db file on external storage (liteDb). Expected answers are read through DBAdapter
 * from the same database the app uses, so assertions hold whichever question is drawn.
 */
package com.cysario.fyi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Predicate;
import java.util.stream.Stream;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    /**
     * Both overloads cast to TextView, so the id must name a TextView or a subclass such as
     * EditText.
     */
    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    /**
     * The quizzes report their final score as the message of the latest AlertDialog.
     */
    static String ended() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    /** Home, then drawer entry 6. */
    static Activity menu() throws Exception {
        return AppRun.drawer(AppRun.home(), 6);
    }

    /** Opens a quiz from the Resources menu, picks the count in its dialog and waits for the first question. */
    static Activity quiz(Activity menu, int entry, int count) throws Exception {
        return choose(AppRun.tap(menu, entry), count);
    }

    static Activity choose(Activity quiz, int count) throws Exception {
        // The count dialog is taken as the latest dialog, so this must run right after the quiz
        // opens; count is a radio button's view id such as R.id.q10, not a number.
        Dialog choice = ShadowDialog.getLatestDialog();
        ((RadioButton) choice.findViewById(count)).setChecked(true);
        choice.findViewById(R.id.submit).performClick();
        // The hidden-answer view id is spelled hiddenAnswer on Resources_Review and hiddenanswer
        // on the other quiz; its text becoming non-empty marks that the first question has been
        // drawn.
        int prompt = quiz instanceof Resources_Review ? R.id.hiddenAnswer : R.id.hiddenanswer;
        assertTrue(AppRun.waitFor(() -> !text(quiz, prompt).isEmpty()));
        return quiz;
    }

    static void answer(Activity quiz, String typed) {
        ((EditText) quiz.findViewById(R.id.answerbox)).setText(typed);
        quiz.findViewById(R.id.answer_button).performClick();
    }

    /** Taps the prompt (skip) until the hidden answer fits. */
    static String skipUntil(Activity quiz, Predicate<String> fits) {
        // Each tap on the prompt draws another question; after at most 30 taps, the assertion
        // below fails if none fitted.
        for (int i = 0; i < 30 && !fits.test(text(quiz, R.id.hiddenAnswer)); i++) {
            quiz.findViewById(R.id.theword).performClick();
        }
        assertTrue(fits.test(text(quiz, R.id.hiddenAnswer)));
        return text(quiz, R.id.hiddenAnswer);
    }

    /** Med-calc: types the number and picks the unit ("2 tablets"). */
    static void dose(Activity quiz, String numberAndUnit) {
        // Split on a single space, so "2 tablets" gives number "2" and unit "tablets"; the unit is
        // chosen by its index in the medcalc string array.
        String[] parts = numberAndUnit.split(" ");
        ((EditText) quiz.findViewById(R.id.answer_box)).setText(parts[0]);
        Spinner unit = quiz.findViewById(R.id.spinner);
        unit.setSelection(Arrays.asList(quiz.getResources().getStringArray(R.array.medcalc)).indexOf(parts[1]));
        // Idles before the tap so the new spinner selection is in place when the answer is graded.
        AppRun.idle();
        quiz.findViewById(R.id.answer_button).performClick();
    }

    static void doseRight(Activity quiz) {
        // The hidden answer may list alternatives joined by " or "; only the first is entered, so
        // "2 tablets or 10 ml" would enter "2 tablets".
        dose(quiz, text(quiz, R.id.hiddenanswer).split(" or ")[0]);
    }

    /** prompt column to answer column of a lite.db table, as the app reads it. */
    static Map<String, String> pairs(Cursor c, int key, int value) {
        // A later row with the same key overwrites an earlier one; the cursor is read from its
        // current position onward and is left open.
        Map<String, String> out = new HashMap<>();
        while (c.moveToNext()) {
            out.put(c.getString(key), c.getString(value));
        }
        return out;
    }

    /** Waits for a list screen's loader to set a new adapter. */
    static RecyclerView list(Activity a, RecyclerView.Adapter<?> old) throws Exception {
        RecyclerView rv = a.findViewById(R.id.myRecycler);
        // Passing the adapter already in place waits for a replacement, for example after a sort
        // switch; null waits for the first adapter.
        assertTrue(AppRun.waitFor(() -> rv.getAdapter() != null && rv.getAdapter() != old));
        return rv;
    }

    /** The row view the adapter binds for position i. */
    @SuppressWarnings("unchecked")
    static TextView row(RecyclerView rv, int i) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> a = rv.getAdapter();
        // Always creates view type 0 and casts the item view to TextView, so this fits only
        // single-type adapters whose rows are plain text views.
        RecyclerView.ViewHolder h = a.createViewHolder(rv, 0);
        a.bindViewHolder(h, i);
        return (TextView) h.itemView;
    }

    static List<String> rows(RecyclerView rv) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            out.add(row(rv, i).getText().toString());
        }
        return out;
    }

    static boolean sortedOnce(List<String> names) {
        // Deduplicates through a HashSet and sorts, so this is true only when names is already in
        // natural order with no repeats: [a, b, b] becomes [a, b] and fails.
        List<String> sorted = new ArrayList<>(new HashSet<>(names));
        sorted.sort(null);
        return sorted.equals(names);
    }

    /** The interventions/rationales table of a care-plan detail, "cell|cell" per row. */
    static List<String> table(Activity detail) {
        // Exactly one table is expected; each row's first two cells are joined with "|", header
        // row included.
        ViewGroup outer = detail.findViewById(R.id.tableLayout);
        assertEquals(1, outer.getChildCount());
        ViewGroup table = (ViewGroup) outer.getChildAt(0);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < table.getChildCount(); i++) {
            ViewGroup r = (ViewGroup) table.getChildAt(i);
            out.add(((TextView) r.getChildAt(0)).getText() + "|" + ((TextView) r.getChildAt(1)).getText());
        }
        return out;
    }

    /** Care plans as the hidden entry would open them: its own click, then medical disorders, then row i. */
    static Activity carePlan(int i) throws Exception {
        // The careplans entry is INVISIBLE on the menu, yet performClick still runs its listener,
        // which is how the test reaches the care plans.
        Activity disorders = AppRun.tap(AppRun.tap(menu(), R.id.careplans), R.id.medical_disorders);
        RecyclerView rv = list(disorders, null);
        assertEquals(Arrays.asList("Heart Failure", "Pneumonia"), rows(rv));
        row(rv, i).performClick();
        return AppRun.next(disorders);
    }

    static Object call(Object target, String name, Object... args) throws Exception {
        // getMethods lists public methods, inherited ones included; the first with a matching name
        // and argument count is invoked, so same-count overloads would be picked in unspecified
        // order.
        for (Method m : target.getClass().getMethods()) {
            if (m.getName().equals(name) && m.getParameterCount() == args.length) {
                return m.invoke(target, args);
            }
        }
        throw new AssertionError("no " + name);
    }

    /** Runs SQL on the lite.db the app copies from its download each time it opens the database. */
    static void liteDb(String sql, Object... args) {
        // Opened and closed for each statement, so the change is on disk before the next screen
        // opens the database.
        File file = new File(Environment.getExternalStorageDirectory(), "lite/lite.db");
        SQLiteDatabase db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        db.execSQL(sql, args);
        db.close();
    }

    /** Makes the quiz's random draws fail the test instead of running on without end. */
    static void limitDraws(Activity quiz) throws Exception {
        // Swaps the activity's private gen field, which must be a Random or a supertype of it.
        Field gen = quiz.getClass().getDeclaredField("gen");
        gen.setAccessible(true);
        gen.set(quiz, new Random() {
            int draws;

            @Override
            public int nextInt(int bound) {
                // Counts draws over the quiz's whole life, so a quiz that keeps searching for an
                // unused question fails here with a message instead of hanging.
                assertTrue("no unused question left to draw", ++draws < 100000);
                return super.nextInt(bound);
            }
        });
    }

    @Test
    public void resourcesMenuEntriesOpenTheirScreens() throws Exception {
        Activity menu = menu();
        assertTrue(menu instanceof Resources_Main);
        // Entries and screen classes pair by index; both review entries open Resources_Review.
        int[] entries = {R.id.videoskills, R.id.review_abbreviations, R.id.review_terminology, R.id.mnemonics,
                R.id.review_medcalc, R.id.drugs};
        Class<?>[] screens = {Resources_Videoskills.class, Resources_Review.class, Resources_Review.class,
                Resources_Mnemonics.class, Resources_Review_Medcalc.class, Resources_Mini_Drugs.class};
        for (int i = 0; i < entries.length; i++) {
            assertEquals(View.VISIBLE, menu.findViewById(entries[i]).getVisibility());
            assertTrue(screens[i].isInstance(AppRun.tap(menu, entries[i])));
        }
        assertEquals(View.INVISIBLE, menu.findViewById(R.id.careplans).getVisibility());
    }

    @Test
    public void abbreviationQuizScoresShowsMissesEndsAndRestarts() throws Exception {
        Activity quiz = AppRun.tap(menu(), R.id.review_abbreviations);
        // The count dialog opens with 10 questions already checked.
        Dialog choice = ShadowDialog.getLatestDialog();
        assertEquals("Review: Select # of questions", shadowOf(choice).getTitle());
        assertTrue(((RadioButton) choice.findViewById(R.id.q10)).isChecked());
        choose(quiz, R.id.q10);
        assertEquals("Review: Abbreviations", text(quiz, R.id.taskstatus));
        // Abbreviations map column 2, the prompt shown, to column 1, whose lower-cased text is the
        // hidden answer.
        Map<String, String> abbreviations = pairs(new DBAdapter(quiz).openDB().getAbbreviations(), 2, 1);
        assertEquals(abbreviations.get(text(quiz, R.id.theword)).toLowerCase(), text(quiz, R.id.hiddenAnswer));
        // Upper-case text with an extra word still scores, so grading is expected to ignore case
        // and accept the answer inside longer input.
        answer(quiz, text(quiz, R.id.hiddenAnswer).toUpperCase() + " daily");
        assertEquals("1", text(quiz, R.id.scores));

        String prompt = text(quiz, R.id.theword);
        String hidden = text(quiz, R.id.hiddenAnswer);
        // A miss leaves the score at 1, sets inarow to 1 and shows the recap with the missed
        // prompt and its answer.
        answer(quiz, "zzz");
        assertEquals("1", text(quiz, R.id.scores));
        assertEquals("1", text(quiz, R.id.inarow));
        assertEquals(View.VISIBLE, quiz.findViewById(R.id.recaptable).getVisibility());
        assertEquals("Term: " + prompt, text(quiz, R.id.incorrect_titles));
        assertEquals("Answer: " + hidden, text(quiz, R.id.wrong));

        // Questions 3 to 10 are all answered right, giving 9 of 10, that is 90.0%; the answer
        // button hides once the tenth is answered.
        for (int i = 3; i <= 10; i++) {
            assertEquals(View.VISIBLE, quiz.findViewById(R.id.answer_button).getVisibility());
            answer(quiz, text(quiz, R.id.hiddenAnswer));
        }
        assertEquals(View.INVISIBLE, quiz.findViewById(R.id.answer_button).getVisibility());
        assertEquals("You got 90.0%", ended());

        // Play again finishes this quiz and opens a new Resources_Review that shows its count
        // dialog and starts at score 0.
        Activity again = AppRun.tap(quiz, R.id.playagain_button);
        assertTrue(quiz.isFinishing());
        assertTrue(again instanceof Resources_Review);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("0", text(again, R.id.scores));
    }

    @Test
    public void terminologyQuizAsksDefinitionsForTerms() throws Exception {
        Activity quiz = quiz(menu(), R.id.review_terminology, R.id.q10);
        assertEquals("Review: Terminology", text(quiz, R.id.taskstatus));
        // Terminology maps column 3, the term shown, to column 2, its definition.
        Map<String, String> glossary = pairs(new DBAdapter(quiz).openDB().getTerminology(), 3, 2);
        assertEquals(glossary.get(text(quiz, R.id.theword)).toLowerCase(), text(quiz, R.id.hiddenAnswer));
        answer(quiz, text(quiz, R.id.hiddenAnswer));
        assertEquals("1", text(quiz, R.id.scores));
        // term holds the current definition and is read before answering, because any answer moves
        // to the next question.
        String term = glossary.get(text(quiz, R.id.theword));
        answer(quiz, "zzz");
        assertEquals("Answer: " + term.toLowerCase(), text(quiz, R.id.wrong));
    }

    @Test
    public void medcalcQuizGradesDosesShowsSolutionsAndCountsTheLastAnswer() throws Exception {
        Activity quiz = quiz(menu(), R.id.review_medcalc, R.id.q10);
        // Medcalc maps column 2, the problem text, to column 4, its worked solution.
        Map<String, String> solutions = pairs(new DBAdapter(quiz).openDB().getMedCalc(), 2, 4);
        assertEquals("1 of 10", text(quiz, R.id.question));
        String problem = text(quiz, R.id.problem);
        String hidden = text(quiz, R.id.hiddenanswer);
        // 999 tablets is treated as a sure miss; the correction text joins the hidden answer, the
        // problem and its solution with blank lines.
        dose(quiz, "999 tablets");
        assertEquals("1", text(quiz, R.id.wrong));
        assertEquals("Correct answer was: " + hidden + " for \n\n" + problem + "\n\nSolution:\n" + solutions.get(problem),
                text(quiz, R.id.wrong_answer));

        // Nine right answers, the tenth question included, give 9 correct, "Completed" and 90.0%.
        for (int i = 2; i <= 10; i++) {
            doseRight(quiz);
        }
        assertEquals("9", text(quiz, R.id.correct));
        assertEquals("Completed", text(quiz, R.id.question));
        assertEquals("You got 9 out of 10 correct: 90.0%", ended());
    }

    @Test
    public void miniDrugsListGenericFirstSearchByPrefixAndShowEmpty() throws Exception {
        Activity drugs = AppRun.tap(menu(), R.id.drugs);
        RecyclerView rv = list(drugs, null);
        List<String> generic = rows(rv);
        // Eleven drugs in generic order, sorted and unique.
        assertEquals(11, generic.size());
        assertEquals("amlodipine", generic.get(0));
        assertTrue(sortedOnce(generic));

        EditText search = drugs.findViewById(R.id.search_filter);
        // "a" matches three generic names by prefix; "q" matches none, which shows the empty view
        // and hides the list.
        search.setText("a");
        assertEquals(new HashSet<>(Arrays.asList("amlodipine", "atorvastatin", "azithromycin")), new HashSet<>(rows(rv)));
        search.setText("q");
        assertEquals(View.VISIBLE, drugs.findViewById(R.id.empty_view).getVisibility());
        assertEquals(View.INVISIBLE, rv.getVisibility());

        // Menu item id 2 opens the about dialog that names the data source.
        drugs.onOptionsItemSelected(new RoboMenuItem(2));
        Dialog about = ShadowDialog.getLatestDialog();
        assertTrue(text(about, R.id.dialog_text).contains("Drugs.com (http://www.drugs.com)"));
        about.findViewById(R.id.dialog_button).performClick();
        assertFalse(about.isShowing());
    }

    @Test
    public void drugRowOpensDetailsWhoseLinkAsksThenOpensTheSite() throws Exception {
        Activity drugs = AppRun.tap(menu(), R.id.drugs);
        row(list(drugs, null), 0).performClick();
        Activity details = AppRun.next(drugs);
        assertTrue(details instanceof Resources_Mini_Drugs_Details);
        // In generic order the details title shows the brand and the minidrugs_brand field shows
        // the generic name.
        assertEquals("Norvasc", text(details, R.id.taskstatus));
        assertEquals("amlodipine", text(details, R.id.minidrugs_brand));
        assertEquals("Calcium channel blocker", text(details, R.id.minidrugs_class));
        assertEquals("High blood pressure and angina", text(details, R.id.minidrugs_use));

        details.findViewById(R.id.linkbutton).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("Continue to go to webite?", text(ask, R.id.dialog_text));
        // dialog_button2 cancels and starts nothing; dialog_button then opens an ACTION_VIEW
        // intent for the drug's page, named after its generic name.
        ask.findViewById(R.id.dialog_button2).performClick();
        assertFalse(ask.isShowing());
        assertNull(shadowOf(details).getNextStartedActivity());

        details.findViewById(R.id.linkbutton).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_button).performClick();
        Intent view = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://www.drugs.com/amlodipine.html", view.getDataString());
    }

    @Test
    public void mnemonicsListByTitleAndTapShowsTheText() throws Exception {
        Activity mnemonics = AppRun.tap(menu(), R.id.mnemonics);
        RecyclerView rv = list(mnemonics, null);
        List<String> titles = rows(rv);
        // Eight titles, sorted and unique; the row is found by title, so the test doesn't depend
        // on its position.
        assertEquals(8, titles.size());
        assertTrue(sortedOnce(titles));
        int abc = titles.indexOf("ABCs");
        row(rv, abc).performClick();
        Dialog shown = ShadowDialog.getLatestDialog();
        assertEquals("ABCs", text(shown, R.id.dialog_header));
        assertTrue(text(shown, R.id.dialog_text).startsWith("Airway, Breathing, Circulation\n\nThe order of priorities"));
        shown.findViewById(R.id.dialog_button).performClick();
        assertFalse(shown.isShowing());
    }

    @Test
    public void carePlanDetailShowsDescriptionDiagnosesAndTable() throws Exception {
        // Row 1 is Pneumonia; its table holds a header plus three intervention rows.
        Activity detail = carePlan(1);
        assertEquals("Pneumonia", text(detail, R.id.taskstatus));
        assertTrue(text(detail, R.id.disorder_description).startsWith("Infection of the lung tissue"));
        assertEquals("Ineffective airway clearance", text(detail, R.id.nursingdiagnosis));
        assertEquals("Possible Related to: \nThick secretions, fatigue and weak cough\n\nPossible evidenced by: \n"
                + "Adventitious breath sounds, ineffective cough, changes in respiratory rate", text(detail, R.id.related_to_info));
        assertEquals("Patient keeps a clear airway, coughs up secretions and has clear breath sounds.",
                text(detail, R.id.desired_outcomes_info));
        List<String> rows = table(detail);
        assertEquals(4, rows.size());
        assertEquals("Interventions|Rationales", rows.get(0));
        assertEquals("Assess breath sounds and respiratory rate every 4 hours|Detects changes in airway clearance early", rows.get(1));

        // The right arrow steps to the next diagnosis, refreshing texts and table on the same
        // screen.
        detail.findViewById(R.id.rightarrow).performClick();
        assertEquals("Impaired gas exchange", text(detail, R.id.nursingdiagnosis));
        assertTrue(text(detail, R.id.related_to_info).contains("Inflammation and fluid in the alveoli"));
        assertEquals("Raise the head of the bed to 30 to 45 degrees|Lets the lungs expand more fully", table(detail).get(2));
    }

    @Test
    public void quizFileCopiesIntoTheDatabaseAndRecordsKeepScores() throws Exception {
        // quiz.mn is placed in the app's data folder; if the folder is missing, the highest folder
        // created is kept in top so cleanup removes only what the test made.
        File data = new File("/data/data/com.cysario.fyi");
        File made = data.exists() ? null : data;
        // Climbs until the parent exists, so made ends as the highest missing folder.
        while (made != null && !made.getParentFile().exists()) {
            made = made.getParentFile();
        }
        File top = made;
        File quiz = new File(data, "quiz.mn");
        // families and prefixes pair by index: one names the helper methods, the other the tables;
        // "" is the base quiz.
        String[] families = {"", "Resp", "Heme", "Safety"};
        String[] prefixes = {"", "respiratory_", "hematology_", "safety_"};
        try {
            assertTrue(data.isDirectory() || data.mkdirs());
            SQLiteDatabase file = SQLiteDatabase.openOrCreateDatabase(quiz, null);
            for (String p : prefixes) {
                file.execSQL("CREATE TABLE " + p + "quiz (quiz_id INTEGER, quiz_text TEXT, correct_answer TEXT, rational TEXT)");
                file.execSQL("CREATE TABLE " + p + "answer (quiz_id INTEGER, answers TEXT)");
                // Each table pair holds two questions with correct answers B and C; question 1 has
                // two answer rows and question 2 one, three in all.
                file.execSQL("INSERT INTO " + p + "quiz VALUES (1, 'Q1 " + p + "', 'B', 'R1'), (2, 'Q2', 'C', 'R2')");
                file.execSQL("INSERT INTO " + p + "answer VALUES (1, 'A'), (1, 'B'), (2, 'C')");
            }
            file.close();
            DataBaseHelper helper = new DataBaseHelper(RuntimeEnvironment.getApplication());
            // createDataBase is expected to copy quiz.mn into the app's database, and openDataBase
            // opens that copy.
            helper.createDataBase();
            helper.openDataBase();
            for (int i = 0; i < families.length; i++) {
                String f = families[i];
                // Cursors are read with no moveToFirst, so the helper methods must return them
                // already on their first row.
                assertEquals("Q1 " + prefixes[i], ((Cursor) call(helper, "get" + f + "Quiz_Content", 1)).getString(0));
                assertEquals("C", ((Cursor) call(helper, "get" + f + "Ans2", 2)).getString(0));
                assertEquals("R2", ((Cursor) call(helper, "get" + f + "Rational", 2)).getString(0));
                Cursor all = (Cursor) call(helper, "get" + f + "Quiz_List");
                assertEquals(2, all.getCount());
                // Quiz_List has text, correct answer and rationale in columns 1 to 3.
                assertEquals("Q1 " + prefixes[i] + "|B|R1", all.getString(1) + "|" + all.getString(2) + "|" + all.getString(3));
                // Ans(1) gives the two answers of question 1, AnsList all three rows, CorrAns one
                // correct answer per question.
                assertEquals(2, ((Cursor) call(helper, "get" + f + "Ans", 1)).getCount());
                assertEquals(3, ((Cursor) call(helper, "get" + f + "AnsList")).getCount());
                assertEquals(2, ((Cursor) call(helper, "get" + f + "CorrAns")).getCount());
            }
            helper.close();
            // quiz.mn is changed after the first copy; the change showing after createDataBase
            // means the copy is made again on each call.
            file = SQLiteDatabase.openDatabase(quiz.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
            file.execSQL("UPDATE quiz SET quiz_text = 'Changed' WHERE quiz_id = 1");
            file.close();
            helper.createDataBase();
            assertEquals("Changed", helper.getQuiz_Content(1).getString(0));
        } finally {
            // Reverse order deletes children before their folders; if no folder was made, only
            // files starting with "quiz" are removed from the existing one.
            try (Stream<Path> files = Files.walk((top != null ? top : data).toPath())) {
                files.sorted(Comparator.reverseOrder()).map(Path::toFile)
                        .filter(f -> top != null || f.getName().startsWith("quiz")).forEach(File::delete);
            }
        }

        // Each save, load and retrieveAll variant, with suffix "", 2 or 3, works on one of the
        // three Record tables in this in-memory database.
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL(Record.SQL_CREATE_TABLE);
        db.execSQL(Record.SQL_CREATE_TABLE2);
        db.execSQL(Record.SQL_CREATE_TABLE3);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        for (String n : new String[] {"", "2", "3"}) {
            Record rec = new Record();
            rec.setSQLiteDatabase(db);
            rec.setUsername("ann");
            rec.setScore("7");
            // New saves return row ids 1 and 2; saving the loaded record with id 1 updates it and
            // returns 1.
            assertEquals(1L, call(rec, "save" + n));
            rec.setUsername("bob");
            rec.setScore("9");
            assertEquals(2L, call(rec, "save" + n));
            Record read = new Record();
            read.setSQLiteDatabase(db);
            read.setId(1);
            call(read, "load" + n, activity);
            assertEquals("ann 7", read.getUsername() + " " + read.getScore());
            read.setScore("10");
            assertEquals(1L, call(read, "save" + n));
            Cursor best = (Cursor) call(read, "retrieveAll" + n);
            // Still two rows after the second save of id 1, with ann's score now 10, so that save
            // replaced the row instead of adding one.
            assertEquals(2, best.getCount());
            best.moveToFirst();
            assertEquals("ann 10", best.getString(1) + " " + best.getString(2));
        }
    }

    @Test
    public void reviewTakesEitherHalfOfASemicolonAnswerOnlyForItsOwnQuestion() throws Exception {
        Activity quiz = quiz(menu(), R.id.review_abbreviations, R.id.q10);
        skipUntil(quiz, h -> !h.contains(";"));
        answer(quiz, "null"); // no ";" answer yet: no halves to match
        assertEquals("0", text(quiz, R.id.scores));

        // On a ";" answer, the second half alone scores.
        String[] halves = skipUntil(quiz, h -> h.contains(";")).split(";");
        answer(quiz, halves[1].trim());
        assertEquals("1", text(quiz, R.id.scores));

        skipUntil(quiz, h -> !h.contains(";")); // the next plain question does not take the old halves
        // Both old halves on a plain question still miss: the score stays 1 and inarow reaches 2.
        answer(quiz, halves[0].trim() + " " + halves[1].trim());
        assertEquals("1", text(quiz, R.id.scores));
        assertEquals("2", text(quiz, R.id.inarow));
    }

    @Test
    public void medcalcNeedsTheUnitTakesEitherOrAlternativeAndShowsWholeQuestions() throws Exception {
        Activity quiz = quiz(menu(), R.id.review_medcalc, R.id.q60);
        // "or" inside "doctor", "orders" and "for" does not split the question.
        assertTrue(text(quiz, R.id.problem).startsWith("The doctor orders "));
        // The question is shown as one line of text.
        assertFalse(text(quiz, R.id.problem).contains("\n"));
        // The right number with the other unit counts as wrong.
        String number = text(quiz, R.id.hiddenanswer).split(" ")[0];
        boolean tablets = text(quiz, R.id.hiddenanswer).contains("tablets");
        dose(quiz, number + (tablets ? " ml" : " tablets"));
        assertEquals("0", text(quiz, R.id.correct));
        assertEquals("1", text(quiz, R.id.wrong));

        // Answers right, at most 30 times, until a question offers " or " alternatives; the second
        // alternative must then score too.
        for (int i = 0; i < 30 && !text(quiz, R.id.hiddenanswer).contains(" or "); i++) {
            doseRight(quiz);
        }
        int right = Integer.parseInt(text(quiz, R.id.correct));
        dose(quiz, text(quiz, R.id.hiddenanswer).split(" or ")[1]);
        assertEquals(String.valueOf(right + 1), text(quiz, R.id.correct));
        assertEquals("1", text(quiz, R.id.wrong));
    }

    @Test
    public void quizzesEndAfterTheChosenCountOfAnswersNotCountingSkips() throws Exception {
        Activity menu = menu();
        Activity review = quiz(menu, R.id.review_abbreviations, R.id.q20);
        // One skip before the answers: the quiz ends after 20 graded answers even though 21
        // questions were shown.
        review.findViewById(R.id.theword).performClick();
        for (int i = 1; i <= 20; i++) {
            assertEquals(View.VISIBLE, review.findViewById(R.id.answer_button).getVisibility());
            answer(review, text(review, R.id.hiddenAnswer));
        }
        assertEquals(View.INVISIBLE, review.findViewById(R.id.answer_button).getVisibility());
        assertEquals("You got 100.0%", ended());
        // The dialog's positive button finishes the quiz activity.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppRun.idle();
        assertTrue(review.isFinishing());

        Activity medcalc = quiz(menu, R.id.review_medcalc, R.id.q20);
        for (int i = 1; i <= 20; i++) {
            assertEquals(View.VISIBLE, medcalc.findViewById(R.id.answer_button).getVisibility());
            doseRight(medcalc);
        }
        assertEquals("You got 20 out of 20 correct: 100.0%", ended());
    }

    @Test
    public void drugSortSwitchListsEachDrugOnceAndDrivesSearchAndDetails() throws Exception {
        Activity drugs = AppRun.tap(menu(), R.id.drugs);
        RecyclerView rv = list(drugs, null);
        // Menu item id 0 switches to brand order, and list() waits for the new adapter.
        drugs.onOptionsItemSelected(new RoboMenuItem(0));
        list(drugs, rv.getAdapter());
        List<String> brands = rows(rv);
        assertEquals(11, brands.size());
        assertEquals("Coumadin", brands.get(0));
        assertTrue(sortedOnce(brands));

        row(rv, 0).performClick();
        Activity details = AppRun.next(drugs);
        // In brand order the details title shows the generic name and the brand field the brand.
        assertEquals("warfarin", text(details, R.id.taskstatus));
        assertEquals("Coumadin", text(details, R.id.minidrugs_brand));

        EditText search = drugs.findViewById(R.id.search_filter);
        // Search now runs against brand names: "a" matches none and "z" matches three.
        search.setText("a");
        assertEquals(View.VISIBLE, drugs.findViewById(R.id.empty_view).getVisibility());
        search.setText("z");
        assertEquals(new HashSet<>(Arrays.asList("Zithromax", "Zofran", "Zoloft")), new HashSet<>(rows(rv)));

        // Item id 1 returns to generic order and clears the search box.
        drugs.onOptionsItemSelected(new RoboMenuItem(1));
        list(drugs, rv.getAdapter());
        List<String> generic = rows(rv);
        assertEquals(11, generic.size());
        assertTrue(sortedOnce(generic));
        assertEquals("", search.getText().toString());
    }

    @Test
    public void carePlanArrowsPageDiagnosesAndStopAtBothEnds() throws Exception {
        Activity detail = carePlan(0);
        View left = detail.findViewById(R.id.leftarrow);
        View right = detail.findViewById(R.id.rightarrow);
        // Left at the first diagnosis stays on it; its table has a header plus two rows.
        left.performClick();
        assertEquals("Decreased cardiac output", text(detail, R.id.nursingdiagnosis));
        assertEquals(3, table(detail).size());

        // Three right taps reach Activity intolerance; one left tap then steps back to Excess
        // fluid volume.
        right.performClick();
        right.performClick();
        right.performClick();
        assertEquals("Activity intolerance", text(detail, R.id.nursingdiagnosis));
        assertEquals("Plan rest periods between activities|Lowers the heart's oxygen demand", table(detail).get(1));
        assertEquals("Patient does daily activities with less shortness of breath.", text(detail, R.id.desired_outcomes_info));

        left.performClick();
        assertEquals("Excess fluid volume", text(detail, R.id.nursingdiagnosis));
        assertEquals(4, table(detail).size());
    }

    @Test
    public void listsLoadEveryRowPastTheFirstCursorWindow() throws Exception {
        Activity menu = menu();
        // Three rows of 900,000 characters per table push results past the size of one cursor
        // window, so rows after the first window must still load: 11 + 3 = 14 drugs and 6 + 3 = 9
        // videos.
        char[] big = new char[900_000];
        Arrays.fill(big, 'x');
        for (int i = 0; i < 3; i++) {
            liteDb("INSERT INTO mini_drugs (drug_brand, drug_generic, drug_use, drug_class, link) VALUES (?, ?, ?, 'c', 'l')",
                    "Zz" + i, "zz" + i, new String(big));
            liteDb("INSERT INTO video_skills (name, link) VALUES (?, ?)", "zz" + i, new String(big));
        }
        RecyclerView drugs = list(AppRun.tap(menu, R.id.drugs), null);
        assertEquals(14, drugs.getAdapter().getItemCount());
        RecyclerView videos = list(AppRun.tap(menu, R.id.videoskills), null);
        assertEquals(9, videos.getAdapter().getItemCount());
    }

    @Test
    public void quizzesIgnoreTapsWhileLoadingAndDrawAgainOnceEveryQuestionWasUsed() throws Exception {
        Activity menu = menu();
        Activity review = AppRun.tap(menu, R.id.review_abbreviations);
        // Submits the default count and taps skip and answer before the first question is drawn;
        // those taps must be ignored, so the score stays 0.
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        review.findViewById(R.id.theword).performClick();
        answer(review, "");
        assertEquals("0", text(review, R.id.scores));
        assertTrue(AppRun.waitFor(() -> !text(review, R.id.hiddenAnswer).isEmpty()));
        limitDraws(review);
        // list.size() + 1 skips use up every question and force another draw; limitDraws ends the
        // test if that draw never finds a question.
        for (int i = 0; i <= ((Resources_Review) review).list.size(); i++) {
            review.findViewById(R.id.theword).performClick();
        }
        answer(review, text(review, R.id.hiddenAnswer));
        assertEquals("1", text(review, R.id.scores));

        // Leaves no medcalc row with order above 30, fewer than the 35 questions chosen, so the
        // quiz must draw again once all rows were used.
        liteDb("DELETE FROM medcalc WHERE medcalc_order > 30");
        Activity medcalc = AppRun.tap(menu, R.id.review_medcalc);
        Dialog choice = ShadowDialog.getLatestDialog();
        ((RadioButton) choice.findViewById(R.id.q35)).setChecked(true);
        choice.findViewById(R.id.submit).performClick();
        // Answering before the first question is drawn is ignored, so wrong stays 0.
        medcalc.findViewById(R.id.answer_button).performClick();
        assertEquals("0", text(medcalc, R.id.wrong));
        assertTrue(AppRun.waitFor(() -> !text(medcalc, R.id.hiddenanswer).isEmpty()));
        limitDraws(medcalc);
        for (int i = 1; i <= 35; i++) {
            doseRight(medcalc);
        }
        assertEquals("You got 35 out of 35 correct: 100.0%", ended());
    }
}
