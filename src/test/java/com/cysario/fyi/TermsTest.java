/*
 * Runs the Terminology screen and the video skills list under Robolectric and checks what a user
 * sees. Shadows replace the tab activity manager so each tab's activity is a real
 * Robolectric-built activity. tab() opens the screen and waits for a list, labels() reads every
 * row through the adapter, and checkTab() combines them into the per-tab checks. Tests that change
 * static state (cursor window size, saved list state) undo it in finally blocks so later tests
 * start clean.
 */
package com.cysario.fyi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.LocalActivityManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.CursorWindow;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TabHost;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowViewGroup;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {TermsTest.RealTabHost.class, TermsTest.RealTabSpec.class, TermsTest.TabActivities.class})
public class TermsTest {

    // Robolectric's own TabHost shadow draws no tab indicators and starts no tab activities, and
    // the real LocalActivityManager cannot launch under Robolectric. So the real TabHost runs, and
    // the manager builds each tab's activity through Robolectric (created and started) and passes
    // the host's resume, pause and destroy on to the tabs as the real one does.
    @Implements(TabHost.class)
    public static class RealTabHost extends ShadowViewGroup {
    }

    // Empty like RealTabHost: registering it only displaces Robolectric's own TabSpec shadow, so
    // the real indicator and content code of TabSpec runs.
    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {
    }

    @Implements(LocalActivityManager.class)
    public static class TabActivities {
        /**
         * Keyed by tab id; a tab's activity is built once and reused, so switching back to a tab
         * gives the same activity with its list state intact.
         */
        private final Map<String, ActivityController<? extends Activity>> started = new HashMap<>();
        /**
         * Whether the host is currently resumed; a tab first opened while it is resumed must be
         * resumed at once, while one opened before onResume waits for dispatchResume.
         */
        private boolean resumed;

        @Implementation
        protected Window startActivity(String id, Intent intent) throws Exception {
            // TabHost can ask for the same tab again on a later switch; a known id returns the
            // existing window instead of building a second activity.
            if (!started.containsKey(id)) {
                // The activity class comes from the intent's explicit component, so an intent
                // without one fails with a NullPointerException; create() and start() run onCreate
                // and onStart with that intent.
                ActivityController<? extends Activity> tab = Robolectric.buildActivity(Class.forName(intent.getComponent()
                        .getClassName()).asSubclass(Activity.class), intent).create().start();
                started.put(id, resumed ? tab.resume() : tab);
            }
            // TabHost shows the returned window's decor view as the tab content, which is what
            // getCurrentView() later gives the tests.
            return started.get(id).get().getWindow();
        }

        @Implementation
        protected void dispatchResume() {
            // The flag is set first, so tabs started after this point are resumed in startActivity
            // as well.
            resumed = true;
            started.values().forEach(ActivityController::resume);
        }

        @Implementation
        protected void dispatchPause(boolean finishing) {
            resumed = false;
            started.values().forEach(ActivityController::pause);
        }

        @Implementation
        protected void dispatchDestroy(boolean finishing) {
            // The finishing flag is ignored: every tab is stopped, then destroyed, in the order
            // the controller requires.
            started.values().forEach(tab -> tab.stop().destroy());
        }
    }

    /** Opens Terminology from Home's drawer and taps the tab with the label; returns its content. */
    static View tab(String label) throws Exception {
        Activity host = AppRun.drawer(AppRun.home(), 2);
        TabHost tabs = host.findViewById(android.R.id.tabhost);
        // Every indicator is checked, and a match is clicked to make it the current tab; with no
        // match the default tab stays current and is the one returned.
        for (int i = 0; i < tabs.getTabWidget().getTabCount(); i++) {
            View indicator = tabs.getTabWidget().getChildTabViewAt(i);
            if (((TextView) indicator.findViewById(android.R.id.title)).getText().toString().equals(label)) {
                indicator.performClick();
            }
        }
        // The current view is the selected tab activity's decor view, holding its list, search box
        // and empty view.
        View content = tabs.getCurrentView();
        RecyclerView list = content.findViewById(R.id.myRecycler);
        // The list fills asynchronously, so this waits until an adapter is set and at least one
        // row is laid out.
        assertTrue(AppRun.waitFor(() -> list.getAdapter() != null && list.getChildCount() > 0));
        return content;
    }

    /** Every row label of the list, through its adapter. */
    @SuppressWarnings("unchecked")
    static List<String> labels(RecyclerView list) {
        // The raw adapter type lets holders be created and bound for any position; each row's item
        // view is assumed to be a TextView.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // A fresh holder is bound for each position instead of reading laid-out children, so
            // rows off screen count too; for example, all 44 abbreviations are read although only
            // a few are visible.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            labels.add(((TextView) holder.itemView).getText().toString());
        }
        return labels;
    }

    static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /**
     * One tab: the whole table sorted, a typed prefix narrows it, no match shows the empty
     * view, and the first row's tap shows its term and definition until "done".
     */
    static void checkTab(String label, int rows, Comparator<String> order, String typed, List<String> narrowed,
                         String term, String definition) throws Exception {
        View content = tab(label);
        RecyclerView list = content.findViewById(R.id.myRecycler);
        List<String> shown = labels(list);
        assertEquals(rows, shown.size());
        // Sorting a copy and comparing it with the original proves the rows already arrive in the
        // comparator's order.
        List<String> sorted = new ArrayList<>(shown);
        sorted.sort(order);
        assertEquals(sorted, shown);
        // The first row must be the expected term, the smallest label in that order, such as "ABG"
        // among the abbreviations.
        assertEquals(term, shown.get(0));

        // Child 0 is the top row, which is position 0 because the list has not been scrolled.
        list.getChildAt(0).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(term, text(dialog, R.id.dialog_header));
        assertEquals(definition, text(dialog, R.id.dialog_text));
        Button done = dialog.findViewById(R.id.dialog_button);
        assertEquals("done", done.getText().toString());
        done.performClick();
        assertFalse(dialog.isShowing());

        EditText search = content.findViewById(R.id.search_filter);
        // Labels are read right after setText with no wait, so the filter must reach the adapter
        // before setText returns.
        search.setText(typed);
        List<String> found = labels(list);
        // The found rows are sorted before the comparison, so the expected list only needs the
        // comparator's order, for example "bm" giving BM then BMI.
        found.sort(order);
        assertEquals(narrowed, found);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.INVISIBLE, content.findViewById(R.id.empty_view).getVisibility());

        // "zzz" matches no row in any of the four tables, so the list must hide and the empty view
        // show.
        search.setText("zzz");
        assertEquals(View.INVISIBLE, list.getVisibility());
        assertEquals(View.VISIBLE, content.findViewById(R.id.empty_view).getVisibility());
    }

    @Test
    public void abbreviationsTabListsSearchesAndShowsTheMeaning() throws Exception {
        checkTab("Abbreviations", 44, Comparator.naturalOrder(), "bm", List.of("BM", "BMI"),
                "ABG", "arterial blood gas");
    }

    @Test
    public void termsTabListsSearchesAndShowsTheDefinition() throws Exception {
        // Terms use case-insensitive order, unlike the other tabs, which sort by natural string
        // order.
        checkTab("Terms", 40, String.CASE_INSENSITIVE_ORDER, "dys", List.of("Dysphagia", "Dyspnea", "Dysuria"),
                "Anemia", "A lower than normal number of red blood cells or amount of hemoglobin in the blood");
    }

    @Test
    public void prefixesTabListsSearchesAndShowsTheMeaning() throws Exception {
        checkTab("Prefixes", 10, Comparator.naturalOrder(), "hyp", List.of("hyper-", "hypo-"),
                "a-", "Without, absence of (e.g. apnea: absence of breathing).");
    }

    @Test
    public void suffixesTabFindsASuffixTypedWithoutItsDash() throws Exception {
        // "itis" lacks the leading dash yet must find "-itis", so the search cannot simply check
        // that a label starts with the typed text.
        checkTab("Suffixes", 11, Comparator.naturalOrder(), "itis", List.of("-itis"),
                "-algia", "Pain (e.g. myalgia: muscle pain).");
    }

    /** Tables larger than one cursor window (made small here) load and search in full. */
    @Test
    public void tabsReadTablesLargerThanOneCursorWindow() throws Exception {
        // With a 1024-byte window, each table spans several cursor windows, so a load that reads
        // only the first window would return fewer rows than the counts below.
        ReflectionHelpers.setStaticField(CursorWindow.class, "sCursorWindowSize", 1024);
        try {
            // The same row counts as in checkTab; Map.of gives no fixed order, but each tab() call
            // opens Terminology again from Home, so the order does not matter.
            Map<String, Integer> rows = Map.of("Abbreviations", 44, "Terms", 40, "Prefixes", 10, "Suffixes", 11);
            for (Map.Entry<String, Integer> tab : rows.entrySet()) {
                View content = tab(tab.getKey());
                RecyclerView list = content.findViewById(R.id.myRecycler);
                assertEquals(tab.getValue().intValue(), labels(list).size());
                EditText search = content.findViewById(R.id.search_filter);
                // Typing and then clearing the filter makes the tab query the whole table again,
                // and that second read must also return every row.
                search.setText("a");
                search.setText("");
                assertEquals(tab.getValue().intValue(), labels(list).size());
            }
        } finally {
            // Reset in finally so later tests do not run with the 1024-byte window.
            ReflectionHelpers.setStaticField(CursorWindow.class, "sCursorWindowSize", -1);
        }
    }

    /** Leaving Terminology pauses and closes its tabs; the list is back at its place on the next visit. */
    @Test
    public void abbreviationsKeepTheirPlaceWhenTerminologyIsLeftAndOpenedAgain() throws Exception {
        AppRun.home();
        try {
            // setup() takes the host through create, start and resume; the tab current by default
            // is the one whose list is checked here.
            ActivityController<Terminology_Host> first = Robolectric.buildActivity(Terminology_Host.class).setup();
            RecyclerView list = ((TabHost) first.get().findViewById(android.R.id.tabhost)).getCurrentView()
                    .findViewById(R.id.myRecycler);
            assertTrue(AppRun.waitFor(() -> list.getAdapter() != null && list.getChildCount() > 0));
            list.scrollToPosition(30);
            AppRun.settle(200);
            int place = ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition();
            // A first visible position above 0 proves the scroll to row 30 took effect.
            assertTrue(place > 0);
            // The host's pause and resume reach the tab through TabActivities, and the place must
            // survive them.
            first.pause().resume();
            AppRun.settle(200);
            assertEquals(place, ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());
            first.pause().stop().destroy();
            // Destroying the host destroys the tab activity through dispatchDestroy, so the place
            // below cannot come from the old list.
            assertTrue(((Activity) list.getContext()).isDestroyed());

            Activity again = Robolectric.buildActivity(Terminology_Host.class).setup().get();
            RecyclerView shown = ((TabHost) again.findViewById(android.R.id.tabhost)).getCurrentView()
                    .findViewById(R.id.myRecycler);
            assertTrue(AppRun.waitFor(() -> shown.getAdapter() != null && shown.getChildCount() > 0));
            // A new host and a new tab activity must still open at the place the first list had.
            assertEquals(place, ((LinearLayoutManager) shown.getLayoutManager()).findFirstVisibleItemPosition());
        } finally {
            // Clearing this static field by reflection stops the saved list state from reaching
            // later tests.
            ReflectionHelpers.setStaticField(Terminology_Abbreviations.class, "mBundleRecyclerViewState", null);
        }
    }

    /** Resources (drawer entry 6), then its video skills entry, loaded. */
    static RecyclerView videos() throws Exception {
        Activity screen = AppRun.tap(AppRun.drawer(AppRun.home(), 6), R.id.videoskills);
        RecyclerView list = screen.findViewById(R.id.myRecycler);
        // More than one row is awaited because a test taps child 1.
        assertTrue(AppRun.waitFor(() -> list.getAdapter() != null && list.getChildCount() > 1));
        return list;
    }

    @Test
    public void videoSkillsListTheVideosAndATapOpensItInTheVideoApp() throws Exception {
        RecyclerView list = videos();
        assertEquals(List.of("Hand Hygiene", "Measuring Blood Pressure", "Inserting a Urinary Catheter",
                "Giving an Intramuscular Injection", "Donning and Doffing PPE", "Inserting a Nasogastric Tube"),
                labels(list));
        // The second row must send a view intent for the video app's link.
        list.getChildAt(1).performClick();
        Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, sent.getAction());
        assertEquals("vnd.youtube:Zp4Lw9cHs3E", sent.getDataString());
    }

    @Test
    public void videoOpensOnTheWebWhenNoAppTakesTheVideoLink() throws Exception {
        RecyclerView list = videos();
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=q7Rk2XbT0mA"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "org.example.browser";
        browser.activityInfo.name = "org.example.browser.Browser";
        // Only the web URL resolves to an activity, and checkActivities(true) makes starting an
        // unresolved intent fail, so the video-app link fails and the app must fall back to the
        // web link.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(web, browser);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);

        list.getChildAt(0).performClick();
        Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, sent.getAction());
        assertEquals("https://www.youtube.com/watch?v=q7Rk2XbT0mA", sent.getDataString());
        // No second started activity: only the web intent was sent.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
