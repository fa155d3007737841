/*
 * Robolectric tests of the launch path and the Home screen. They cover the splash moving on to
 * Home, or staying with a failure message when the file server has an empty folder. They also
 * check Home's clock, quote, task preview and latest update, its clock thread's lifecycle, the
 * legal dialog, back handling and the navigation drawer. Most tests reach Home through
 * AppRun.home(), drive its views directly and use AppRun's wait, settle and idle helpers so
 * background work and the main looper catch up before asserting.
 */
package com.cysario.fyi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.cysario.stub.FileServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.util.Calendar;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class StartHomeTest {

    /**
     * Reads a TextView's current text by id; the cast fails if the id names some other kind of
     * view.
     */
    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void startDownloadsTheDatabaseAndOpensHome() throws Exception {
        Activity first = AppRun.launch();
        assertTrue(first instanceof splash);
        Activity next = AppRun.next(first);
        assertTrue(next instanceof Home);
        // The splash must finish itself after starting Home, so it does not stay behind Home.
        assertTrue(first.isFinishing());
    }

    @Test
    public void startWithoutTheDatabaseShowsTheFailureAndStays() throws Exception {
        // Serves a fresh empty temp directory so the splash cannot get its database; the server is
        // stopped in finally even if an assertion fails.
        FileServer empty = new FileServer(Files.createTempDirectory("empty").toFile());
        try {
            Activity first = AppRun.launchWith(empty);
            assertTrue(AppRun.waitFor(() -> text(first, R.id.splash_status).equals("No internet connection")));
            // Nothing was started, so the splash stays as the only screen.
            assertNull(shadowOf(first).getNextStartedActivity());
            assertFalse(first.isFinishing());
        } finally {
            empty.stop();
        }
    }

    @Test
    public void homeShowsClockQuoteTasksAndLatestUpdate() throws Exception {
        Home home = AppRun.home();
        // The author and the update date arrive after the activity starts; if the wait times out,
        // its result is ignored and the assertions below report the failure.
        AppRun.waitFor(() -> !text(home, R.id.main_author).isEmpty() && text(home, R.id.update_date).length() > 0);
        Calendar now = Calendar.getInstance();
        // The hour is zero-padded, e.g. 7 shows as 07, and the minute is checked only for its
        // two-digit width.
        assertEquals(String.format("%02d", now.get(Calendar.HOUR_OF_DAY)), text(home, R.id.main_hour));
        assertEquals(2, text(home, R.id.main_minute).length());
        // %tb with Locale.US gives the short month name, e.g. Jan for January.
        assertEquals(String.format(Locale.US, "%tb", now), text(home, R.id.main_month));
        assertEquals(String.valueOf(now.get(Calendar.DATE)), text(home, R.id.main_day));
        assertFalse(text(home, R.id.main_quote).isEmpty());
        assertEquals("06/15/2026", text(home, R.id.update_date));
        // With no stored tasks, the first slot shows the prompt and the second is hidden.
        assertEquals("No tasks found. Tap to add a task!", text(home, R.id.task1));
        assertEquals(View.INVISIBLE, home.findViewById(R.id.task2).getVisibility());

        assertTrue(AppRun.tap(home, R.id.taskrow) instanceof TaskHome);
        assertTrue(AppRun.tap(home, R.id.update_content) instanceof Home_Updates);
    }

    /**
     * Home's clock thread is recognised as a live thread whose class is nested in Home, i.e. its
     * name starts with Home$.
     */
    static long clockThreads() throws InterruptedException {
        Thread.sleep(200); // an interrupted clock loop ends within its sleep
        return Thread.getAllStackTraces().keySet().stream()
                .filter(t -> t.isAlive() && t.getClass().getName().startsWith(Home.class.getName() + "$")).count();
    }

    @Test
    public void homeRunsOneClockThreadAndStopsItWhenPausedOrDestroyed() throws Exception {
        // The first Home stays running, so its thread is part of the baseline; later counts are
        // compared to that baseline, so unrelated threads don't matter.
        AppRun.home();
        long before = clockThreads();
        ActivityController<Home> home = Robolectric.buildActivity(Home.class).setup();
        // Repeated pause and resume must replace the thread rather than stack copies: after two
        // cycles exactly one more thread runs than before.
        home.pause().resume().pause().resume();
        assertEquals(before + 1, clockThreads());
        home.pause();
        assertEquals(before, clockThreads());
        // Resume starts a thread again, and the pause that comes before stop and destroy must end
        // it.
        home.resume().pause().stop().destroy();
        assertEquals(before, clockThreads());
    }

    @Test
    public void homeListsUpToThreeStoredTasks() throws Exception {
        // The tasks are stored before Home is built, so its preview has to be filled from the
        // store during setup.
        TaskDBHelper tasks = new TaskDBHelper(org.robolectric.RuntimeEnvironment.getApplication());
        tasks.insertTask("Chart vitals", "01/05/2025", "Room 4");
        tasks.insertTask("Give meds", "01/06/2025", "9 am");
        Home home = AppRun.home();
        assertEquals("Chart vitals", text(home, R.id.task1));
        assertEquals("Give meds", text(home, R.id.task2));
        assertEquals(View.INVISIBLE, home.findViewById(R.id.task3).getVisibility());
    }

    @Test
    public void legalMenuShowsTheAgreement() throws Exception {
        Home home = AppRun.home();
        // A menu item with id 0 stands for the legal entry here.
        home.onOptionsItemSelected(new RoboMenuItem(0));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView message = dialog.findViewById(android.R.id.message);
        assertEquals(home.getString(R.string.eula), message.getText().toString());
        // Idle runs the dismissal queued by the positive button before the dialog is checked.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppRun.idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void backClosesTheDrawerThenAsksThenExits() throws Exception {
        Home home = AppRun.home();
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        // Opened without animation, so the drawer is fully open at once.
        drawer.openDrawer(GravityCompat.START, false);
        home.onBackPressed();
        for (int i = 0; i < 20; i++) { // the host draws no frames, so the slide is driven here
            AppRun.settle(50);
            drawer.computeScroll();
        }
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(home.isFinishing());

        // With the drawer closed, the first back only shows the reminder, and a second back right
        // after it finishes Home.
        home.onBackPressed();
        AppRun.idle();
        // The reminder is looked for anywhere in the window's text dump.
        assertTrue(AppRun.screen(home.getWindow().getDecorView(), "").contains("Press Back again to exit"));
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void secondBackAfterTwoSecondsAsksAgain() throws Exception {
        Home home = AppRun.home();
        home.onBackPressed();
        // 2.1 seconds is past the two-second window, so this back counts as a first press again.
        AppRun.settle(2100);
        home.onBackPressed();
        assertFalse(home.isFinishing());
    }

    @Test
    public void updatesScreenListsEveryUpdateNewestFirst() throws Exception {
        Home home = AppRun.home();
        Activity updates = AppRun.tap(home, R.id.update_content);
        RecyclerView list = updates.findViewById(R.id.myRecycler);
        // Three updates are served; the newest one's text must come before an older one's in the
        // rendered rows.
        assertEquals(3, list.getAdapter().getItemCount());
        String shown = AppRun.screen(list, "");
        assertTrue(shown.indexOf("New mnemonics") < shown.indexOf("Added the lab values"));
    }

    @Test
    public void drawerListsSevenEntriesThatOpenTheirScreens() throws Exception {
        Home home = AppRun.home();
        ListView list = home.findViewById(R.id.left_drawer);
        // Each row's title must match nav_drawer_items at the same index, and its click must start
        // the class at that index; e.g. index 0 starts Home again.
        assertEquals(7, list.getAdapter().getCount());
        Class<?>[] screens = {Home.class, TaskHome.class, Terminology_Host.class, RSS_Main.class,
                Calc_Main.class, ANC_Main.class, Resources_Main.class};
        for (int i = 0; i < screens.length; i++) {
            View row = list.getAdapter().getView(i, null, list);
            assertEquals(home.getResources().getStringArray(R.array.nav_drawer_items)[i],
                    ((TextView) row.findViewById(R.id.title)).getText().toString());
            list.performItemClick(row, i, i);
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // start caused by its own click.
            Intent started = shadowOf(home).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
        }
    }
}
