/*
 * Robolectric tests of the task feature. Tasks are either written straight into TaskDBHelper or
 * entered on Task_Add_Task, then shown in TaskHome's list, which opens from Home's drawer entry 1.
 * On that screen they are opened, edited, deleted and validated. The helpers read each list row by
 * walking its views' texts, tap rows, and drive the material date picker through the fragment tag
 * it is shown under. A return to the list is imitated by pausing and resuming it. The tests rely
 * on an empty store at the start of each test, and they locate tasks by list position and by the
 * ids the store assigns.
 */
package com.cysario.fyi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class TasksTest {

    /**
     * Makes a new helper on the test application's context at each call; the tests rely on every
     * instance reaching the same stored tasks.
     */
    static TaskDBHelper store() {
        return new TaskDBHelper(RuntimeEnvironment.getApplication());
    }

    /** Two stored tasks, then the task list opened from Home's drawer. */
    static TaskHome listWithTwoTasks() throws Exception {
        store().insertTask("Chart vitals", "01/05/2025", "Room 4");
        store().insertTask("Give meds", "12/31/2025", "9 am");
        // Drawer position 1 is the task list, the same order StartHomeTest checks.
        return (TaskHome) AppRun.drawer(AppRun.home(), 1);
    }

    /** The texts of each row the list's adapter draws: dot, name, date. */
    static List<List<String>> rows(TaskHome tasks) {
        ListView list = tasks.findViewById(R.id.task_list);
        List<List<String>> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            List<String> texts = new ArrayList<>();
            // getView with no recycled view builds a fresh row; its texts are collected
            // depth-first, so their order follows the layout.
            collect(list.getAdapter().getView(i, null, list), texts);
            rows.add(texts);
        }
        return rows;
    }

    /**
     * Adds the text of every TextView under v in child order; EditText and Button count as
     * TextViews, and other leaf views add nothing.
     */
    static void collect(View v, List<String> texts) {
        if (v instanceof TextView) {
            texts.add(((TextView) v).getText().toString());
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), texts);
            }
        }
    }

    /** Taps row position of the list and starts the task screen it opens. */
    static Task_Add_Task openRow(TaskHome tasks, int position) throws Exception {
        ListView list = tasks.findViewById(R.id.task_list);
        // Passes the row, its position, and the position again as the id, as a tap on the list
        // would.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        return (Task_Add_Task) AppRun.next(tasks);
    }

    /** Taps the date field and picks the day in the picker it shows, then taps its OK. */
    static DatePickerDialog pick(Activity screen, int year, int month, int day) {
        screen.findViewById(R.id.task_date).performClick();
        // Idle runs the pending fragment transaction so the picker can be found by its tag.
        AppRun.idle();
        DatePickerDialog picker = (DatePickerDialog) screen.getFragmentManager().findFragmentByTag("startDatepickerdialog");
        // The month is zero-based as in Calendar, so (2025, 0, 5) is 5 January 2025 and must show
        // as 01/05/2025.
        picker.onDayOfMonthSelected(year, month, day);
        // The OK button is looked up by the picker library's own resource id.
        picker.getDialog().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick();
        AppRun.idle();
        return picker;
    }

    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** What a return to the list does: pause and resume it. */
    static void comeBack(Activity screen) {
        // Pausing and then resuming through the instrumentation runs the list's lifecycle
        // callbacks; the tests rely on this to see changes made on the task screen.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(screen);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(screen);
    }

    static int count() {
        Cursor c = store().getReadableDatabase().rawQuery("SELECT * FROM todo", null);
        int n = c.getCount();
        c.close();
        return n;
    }

    @Test
    public void listShowsEachTaskWithItsDateAndAColouredDot() throws Exception {
        store().insertTask("Chart vitals", "01/05/2025", "Room 4");
        store().insertTask("Give meds", "12/31/2025", "9 am");
        Home home = AppRun.home();
        assertEquals("Chart vitals", text(home, R.id.task1));
        assertEquals("Give meds", text(home, R.id.task2));

        TaskHome tasks = (TaskHome) AppRun.tap(home, R.id.taskrow);
        List<List<String>> rows = rows(tasks);
        assertEquals(2, rows.size());
        // Each row shows the dot character, the name and the stored date, in the order in which
        // the tasks were inserted.
        assertEquals(List.of("\u2B24", "Chart vitals", "01/05/2025"), rows.get(0));
        assertEquals(List.of("\u2B24", "Give meds", "12/31/2025"), rows.get(1));
        ListView list = tasks.findViewById(R.id.task_list);
        int dot0 = ((TextView) ((ViewGroup) list.getAdapter().getView(0, null, list)).getChildAt(0)).getCurrentTextColor();
        int dot1 = ((TextView) ((ViewGroup) list.getAdapter().getView(1, null, list)).getChildAt(0)).getCurrentTextColor();
        // An unsigned shift by 24 keeps the alpha byte, so 0xFF means each dot is fully opaque;
        // the two rows must get different colours.
        assertEquals(0xFF, dot0 >>> 24);
        assertEquals(0xFF, dot1 >>> 24);
        assertNotEquals(dot0, dot1);
    }

    @Test
    public void addStoresTheTaskWithThePickedDateAndTheListShowsIt() throws Exception {
        TaskHome tasks = (TaskHome) AppRun.drawer(AppRun.home(), 1);
        assertEquals(0, rows(tasks).size());
        Task_Add_Task add = (Task_Add_Task) AppRun.tap(tasks, R.id.add_task);
        // A screen for a new task must not carry the Modify Task heading.
        assertNotEquals("Modify Task", text(add, R.id.taskstatus));
        type(add, R.id.task_name, "Chart vitals");
        pick(add, 2025, 0, 5);
        assertEquals("01/05/2025", text(add, R.id.task_date));
        type(add, R.id.task_detail, "Room 4");
        add.findViewById(R.id.button).performClick();

        // A valid save must show the toast and close the add screen.
        assertEquals("Task Added.", ShadowToast.getTextOfLatestToast());
        assertTrue(add.isFinishing());
        // The list is read only after the simulated return, since rows are expected to show only
        // once it resumes.
        comeBack(tasks);
        assertEquals(List.of(List.of("\u2B24", "Chart vitals", "01/05/2025")), rows(tasks));
        // The first insert into an empty store gets id 1; column 3 holds the detail, and column 2
        // holds the date.
        Cursor c = store().getDataSpecific("1");
        c.moveToFirst();
        assertEquals("Room 4", c.getString(3));
        c.close();
    }

    @Test
    public void eachEmptyFieldShowsItsErrorAndStoresNothing() throws Exception {
        TaskHome tasks = (TaskHome) AppRun.drawer(AppRun.home(), 1);
        int[] fields = {R.id.task_name, R.id.task_date, R.id.task_detail};
        String[] errors = {"Provide a task name.", "Provide a specific date", "Provide some details"};
        // Each pass blanks one field, e.g. pass 1 leaves the date empty. Only that field may carry
        // its error, the others must have none, and the save must toast Try again and keep the
        // screen open.
        for (int empty = 0; empty < fields.length; empty++) {
            Task_Add_Task add = (Task_Add_Task) AppRun.tap(tasks, R.id.add_task);
            String[] values = {"Chart vitals", "01/05/2025", "Room 4"};
            values[empty] = "";
            for (int f = 0; f < fields.length; f++) {
                // The date is typed here rather than picked, so an empty date field is possible.
                type(add, fields[f], values[f]);
            }
            // Cleared so a toast from an earlier pass cannot satisfy this pass's check.
            ShadowToast.reset();
            add.findViewById(R.id.button).performClick();
            for (int f = 0; f < fields.length; f++) {
                CharSequence error = ((EditText) add.findViewById(fields[f])).getError();
                assertEquals(f == empty ? errors[f] : null, error == null ? null : error.toString());
            }
            assertEquals("Try again", ShadowToast.getTextOfLatestToast());
            assertFalse(add.isFinishing());
        }
        // Three rejected saves must leave the store empty.
        assertEquals(0, count());
    }

    @Test
    public void rowTapOpensTheTaskToModifyAndSaveChangesThatRowOnly() throws Exception {
        TaskHome tasks = listWithTwoTasks();
        // Row 1 is the second inserted task, Give meds; the screen must open in modify mode with
        // all three fields filled.
        Task_Add_Task edit = openRow(tasks, 1);
        assertEquals("Modify Task", text(edit, R.id.taskstatus));
        assertEquals("Give meds", text(edit, R.id.task_name));
        assertEquals("12/31/2025", text(edit, R.id.task_date));
        assertEquals("9 am", text(edit, R.id.task_detail));

        type(edit, R.id.task_name, "Give evening meds");
        // Month 1 is February, so the field becomes 02/14/2026.
        pick(edit, 2026, 1, 14);
        edit.findViewById(R.id.button).performClick();
        assertEquals("Task Updated.", ShadowToast.getTextOfLatestToast());
        assertTrue(edit.isFinishing());

        comeBack(tasks);
        // Only the edited row changes; row 0 keeps its values and position.
        assertEquals(List.of(List.of("\u2B24", "Chart vitals", "01/05/2025"),
                List.of("\u2B24", "Give evening meds", "02/14/2026")), rows(tasks));
    }

    @Test
    public void deleteFromAnOpenedTaskRemovesThatRowOnly() throws Exception {
        TaskHome tasks = listWithTwoTasks();
        Task_Add_Task edit = openRow(tasks, 0);
        // button2 deletes the task that was opened, then closes the screen.
        edit.findViewById(R.id.button2).performClick();
        assertEquals("Task Toasted.", ShadowToast.getTextOfLatestToast());
        assertTrue(edit.isFinishing());
        comeBack(tasks);
        assertEquals(List.of(List.of("\u2B24", "Give meds", "12/31/2025")), rows(tasks));
    }

    @Test
    public void deleteOnANewTaskDeletesNothing() throws Exception {
        TaskHome tasks = listWithTwoTasks();
        Task_Add_Task add = (Task_Add_Task) AppRun.tap(tasks, R.id.add_task);
        // On a new task, button2 stores nothing and deletes nothing, only closing the screen, so
        // both rows remain.
        add.findViewById(R.id.button2).performClick();
        assertTrue(add.isFinishing());
        comeBack(tasks);
        assertEquals(2, rows(tasks).size());
    }

    @Test
    public void pickedDateRoundTripsThroughTheStoreInTheLocalZone() throws Exception {
        TimeZone zone = TimeZone.getDefault();
        // In a zone many hours ahead of UTC, mixing local and UTC day boundaries would move the
        // date by a day.
        TimeZone.setDefault(TimeZone.getTimeZone("Pacific/Auckland"));
        try {
            TaskHome tasks = (TaskHome) AppRun.drawer(AppRun.home(), 1);
            Task_Add_Task add = (Task_Add_Task) AppRun.tap(tasks, R.id.add_task);
            type(add, R.id.task_name, "Chart vitals");
            pick(add, 2025, 0, 5);
            type(add, R.id.task_detail, "Room 4");
            add.findViewById(R.id.button).performClick();

            Cursor c = store().getDataSpecific("1");
            c.moveToFirst();
            // The store must hold, as text, the epoch milliseconds of local midnight on
            // 01/05/2025; SimpleDateFormat parses in the default zone set above.
            assertEquals(String.valueOf(new SimpleDateFormat("MM/dd/yyyy").parse("01/05/2025").getTime()), c.getString(2));
            c.close();
            comeBack(tasks);
            assertEquals("01/05/2025", rows(tasks).get(0).get(2));
            Task_Add_Task edit = openRow(tasks, 0);
            // Reading the stored value back must give the same day, both in the list and on the
            // opened task.
            assertEquals("01/05/2025", text(edit, R.id.task_date));
            edit.findViewById(R.id.task_date).performClick();
            AppRun.idle();
            DatePickerDialog picker = (DatePickerDialog) edit.getFragmentManager().findFragmentByTag("startDatepickerdialog");
            // The picker must open on the stored day, with its month zero-based, so 0 is January.
            assertEquals(2025, picker.getSelectedDay().getYear());
            assertEquals(0, picker.getSelectedDay().getMonth());
            assertEquals(5, picker.getSelectedDay().getDay());
        } finally {
            // The default zone is restored even on failure, so later tests see the usual zone.
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void dateOpenedBeforeARotationIsStillTakenAfterIt() throws Exception {
        TaskHome tasks = (TaskHome) AppRun.drawer(AppRun.home(), 1);
        tasks.findViewById(R.id.add_task).performClick();
        // The click only records an intent, so the screen is built from it with a controller,
        // which allows recreate to imitate a rotation.
        ActivityController<Task_Add_Task> screen = Robolectric.buildActivity(Task_Add_Task.class,
                shadowOf(tasks).getNextStartedActivity()).setup();
        screen.get().findViewById(R.id.task_date).performClick();
        AppRun.idle();
        // recreate destroys and rebuilds the activity while the picker is open; the picker is then
        // found again under the same tag in the new screen's fragment manager.
        screen.recreate();
        AppRun.idle();
        Task_Add_Task rotated = screen.get();
        DatePickerDialog picker = (DatePickerDialog) rotated.getFragmentManager().findFragmentByTag("startDatepickerdialog");
        picker.onDayOfMonthSelected(2025, 0, 5);
        picker.getDialog().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick();
        AppRun.idle();
        // The picked date must land in the rebuilt screen's field, not the destroyed one's.
        assertEquals("01/05/2025", text(rotated, R.id.task_date));
    }
}
