/*
 * Robolectric tests of the news screen, reached as drawer entry 3 from Home. They cover the cards
 * built from the served RSS feed, pull-to-refresh, the confirm dialog before a story's link opens,
 * and the toast shown for a missing or broken feed. news() opens the screen and waits for its
 * first fetch, and cards() reads every card back through the adapter. pull() replays a drag
 * gesture and steps the spinner's animation by hand, while feed() and item() build a temporary
 * FileServer holding a chosen feed body. Tests that start such a server stop it in finally and
 * call AppRun.server().use() before the next step reads the default feed again.
 */
package com.cysario.fyi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cysario.stub.FileServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NewsTest {

    /**
     * Title, description and date of each card the default feed should produce, in list order;
     * expected() turns these rows into the shape cards() returns.
     */
    static final String[][] SERVED = {
            {"Short walks after meals may help control blood sugar",
                    "A small study found that a 10-minute walk after eating lowered blood sugar peaks in adults with type 2 diabetes.",
                    "Mon, 06 Jan 2025 09:00:00 GMT"},
            {"Night shift workers may need more vitamin D",
                    "Researchers measured vitamin D levels in hospital staff and found lower levels in those working nights.",
                    "Tue, 07 Jan 2025 10:30:00 GMT"},
            {"Hand hygiene reminders cut infections on surgical wards",
                    "Posters and regular audits raised handwashing rates and lowered wound infections over one year.",
                    "Wed, 08 Jan 2025 14:15:00 GMT"},
            {"Drinking water before meals linked to lower calorie intake",
                    "Adults who drank two glasses of water before meals ate fewer calories at lunch.",
                    "Thu, 09 Jan 2025 08:45:00 GMT"}};

    /** News (drawer entry 3) from Home, with its first fetch shown. */
    static Activity news(Home home) throws Exception {
        Activity news = AppRun.drawer(home, 3);
        RecyclerView list = news.findViewById(R.id.recyclerView);
        // Waits until an adapter is set and at least one row is laid out, so callers can read
        // cards or click children at once; the assertion fails the test if that never happens.
        assertTrue(AppRun.waitFor(() -> list.getAdapter() != null && list.getChildCount() > 0));
        return news;
    }

    /** Each card's title, description and date as shown, through the list's adapter. */
    @SuppressWarnings("unchecked")
    static List<List<String>> cards(Activity news) {
        RecyclerView list = news.findViewById(R.id.recyclerView);
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        List<List<String>> cards = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // A fresh holder is created and bound for every position rather than reading laid-out
            // children, so items that are off screen are read too.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            List<String> card = new ArrayList<>();
            for (int id : new int[] {R.id.titleText, R.id.descriptionText, R.id.date_text}) {
                // Fields are collected as title, description, date, and trim() drops surrounding
                // whitespace, so an absent date compares equal to "".
                card.add(((TextView) holder.itemView.findViewById(id)).getText().toString().trim());
            }
            cards.add(card);
        }
        return cards;
    }

    static List<List<String>> expected(String[][] rows) {
        List<List<String>> cards = new ArrayList<>();
        for (String[] row : rows) {
            // List.of gives an unmodifiable list that equals the ArrayList built by cards()
            // element by element; it throws on null elements, so rows must hold none.
            cards.add(List.of(row));
        }
        return cards;
    }

    /**
     * A finger pulls the list down past the trigger and lets go; the spinner's move to its place
     * ends, which starts the refresh, and the fetch finishes. The host draws no frames, so the
     * spinner is drawn here until its 200 ms move has ended.
     */
    static void pull(Activity news) throws Exception {
        SwipeRefreshLayout swipe = news.findViewById(R.id.swipeRefreshLayout);
        // Every event shares one timestamp; the finger goes down at y 10, moves through y 30, 50 …
        // 390 and lifts at 400.
        long t = SystemClock.uptimeMillis();
        float x = swipe.getWidth() / 2f;
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int y = 30; y <= 400; y += 20) {
            swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, 400, 0));
        // Letting go past the trigger sets the refreshing flag at once, before any animation has
        // run.
        assertTrue(swipe.isRefreshing());

        // drawChild is protected on ViewGroup, so it is reached by reflection to draw the spinner
        // child onto an offscreen bitmap at a given time, which advances its animation.
        Method drawChild = ViewGroup.class.getDeclaredMethod("drawChild", Canvas.class, View.class, long.class);
        drawChild.setAccessible(true);
        Canvas canvas = new Canvas(Bitmap.createBitmap(swipe.getWidth(), swipe.getHeight(), Bitmap.Config.ARGB_8888));
        // The spinner is whichever of the first two children is not the RecyclerView.
        View spinner = swipe.getChildAt(0) instanceof RecyclerView ? swipe.getChildAt(1) : swipe.getChildAt(0);
        // At most three draws with 300 ms settles between them cover the 200 ms move; the loop
        // stops early once the spinner has no animation left.
        for (int i = 0; i < 3 && spinner.getAnimation() != null; i++) {
            drawChild.invoke(swipe, canvas, spinner, SystemClock.uptimeMillis());
            AppRun.settle(300);
        }
        // Only after the move ends does the fetch run, so this waits for it to clear the flag.
        assertTrue(AppRun.waitFor(() -> !swipe.isRefreshing()));
    }

    /** A server for the feed's host whose folder holds body as the feed (or nothing, if null). */
    static FileServer feed(String body) throws Exception {
        // Each call uses a fresh temp folder, so feeds from earlier tests cannot leak in; with a
        // null body the folder stays empty and the feed path has no file.
        File root = Files.createTempDirectory("feed").toFile();
        if (body != null) {
            File file = new File(root, "rss.medicalnewstoday.com/featurednews.xml");
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), body.getBytes(StandardCharsets.UTF_8));
        }
        // Callers must stop the returned server and then call AppRun.server().use(), as every test
        // here does in finally.
        return new FileServer(root);
    }

    /**
     * With date null the pubDate element is left out entirely, which gives the undated case;
     * values are joined unescaped, so they must not contain XML markup characters.
     */
    static String item(String title, String link, String description, String date) {
        return "<item><title>" + title + "</title><link>" + link + "</link><description>" + description
                + "</description>" + (date == null ? "" : "<pubDate>" + date + "</pubDate>") + "</item>";
    }

    @Test
    public void newsListsEachServedStoryWithItsOwnTitleDescriptionAndDate() throws Exception {
        Activity news = news(AppRun.home());
        assertEquals(expected(SERVED), cards(news));
    }

    @Test
    public void pullToRefreshFetchesTheFeedAgain() throws Exception {
        Activity news = news(AppRun.home());
        // Started after the first load, so the screen already shows the default four stories when
        // the pull fetches this one-item feed.
        FileServer later = feed("<rss version=\"2.0\"><channel>"
                + item("Flu season starts early", "https://www.example.org/articles/9", "Clinics report more cases.", "Fri, 10 Jan 2025 07:00:00 GMT")
                + "</channel></rss>");
        try {
            pull(news);
            // The refreshed list holds only the new story, so a refresh replaces the cards rather
            // than appending to them.
            assertEquals(List.of(List.of("Flu season starts early", "Clinics report more cases.",
                    "Fri, 10 Jan 2025 07:00:00 GMT")), cards(news));
        } finally {
            later.stop();
            AppRun.server().use();
        }
    }

    @Test
    public void cardTapAsksBeforeOpeningThatStorysLink() throws Exception {
        Activity news = news(AppRun.home());
        RecyclerView list = news.findViewById(R.id.recyclerView);
        // Taps the second laid-out card, whose link is expected at the end of the dialog text,
        // after a blank line and before a question mark.
        list.getChildAt(1).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Open Link?", ((TextView) dialog.findViewById(R.id.dialog_header)).getText().toString());
        assertTrue(((TextView) dialog.findViewById(R.id.dialog_text)).getText().toString()
                .endsWith("\n\nhttps://www.example.org/articles/2?"));
        TextView open = dialog.findViewById(R.id.dialog_button);
        assertEquals("Open Link", open.getText().toString());
        open.performClick();
        // The open button dismisses the dialog and starts an ACTION_VIEW intent for that link; the
        // flag is tested as a bit so other flags may also be set.
        assertFalse(dialog.isShowing());
        Intent sent = shadowOf(news).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, sent.getAction());
        assertEquals("https://www.example.org/articles/2", sent.getDataString());
        assertTrue((sent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        // A second tap on the same card shows a new dialog whose back button dismisses it without
        // starting anything.
        list.getChildAt(1).performClick();
        Dialog again = ShadowDialog.getLatestDialog();
        TextView back = again.findViewById(R.id.dialog_button2);
        assertEquals("Go back", back.getText().toString());
        back.performClick();
        assertFalse(again.isShowing());
        assertNull(shadowOf(news).getNextStartedActivity());
    }

    @Test
    public void unreadableFeedShowsTheToastAndKeepsTheList() throws Exception {
        Activity news = news(AppRun.home());
        // null leaves no feed file at all, and the second body is cut off inside an element, so
        // one case is a missing feed and the other is unparsable XML.
        String[] bodies = {null, "<rss version=\"2.0\"><channel><item><title>Half a story"};
        for (String body : bodies) {
            FileServer broken = feed(body);
            try {
                // Cleared for each body, so the toast read afterwards comes from this pull alone.
                ShadowToast.reset();
                pull(news);
                assertEquals("Enter a valid Rss feed url", ShadowToast.getTextOfLatestToast());
                // A failed refresh leaves the four cards from the first load in place.
                assertEquals(expected(SERVED), cards(news));
            } finally {
                broken.stop();
                AppRun.server().use();
            }
        }
    }

    @Test
    public void pullAfterAFailedFirstLoadShowsTheFeed() throws Exception {
        Home home = AppRun.home();
        FileServer missing = feed(null);
        try {
            ShadowToast.reset();
            Activity news = AppRun.drawer(home, 3);
            // news() can't be used here because it waits for rows, which a failed first load never
            // shows; the toast text is the sign that the load has ended.
            assertTrue(AppRun.waitFor(() -> "Enter a valid Rss feed url".equals(ShadowToast.getTextOfLatestToast())));
            // The default feed is put back before the pull, so the refresh is the first fetch that
            // can succeed.
            AppRun.server().use();
            pull(news);
            assertEquals(expected(SERVED), cards(news));
        } finally {
            missing.stop();
            AppRun.server().use();
        }
    }

    @Test
    public void eachCardTakesItsFieldsFromItsOwnItemAfterTheChannelHeader() throws Exception {
        Home home = AppRun.home();
        // The channel carries its own title, link, description and an image with title and link,
        // all before any item, so a parser taking the first matching tag would fill cards with
        // channel text.
        FileServer served = feed("<?xml version=\"1.0\"?><rss version=\"2.0\"><channel>"
                + "<title>Channel title</title><link>https://www.example.org/</link><description>Channel text</description>"
                + "<image><title>Logo</title><link>https://www.example.org/logo</link></image>"
                + item("Undated story", "https://www.example.org/a", "First text", null)
                + item("Dated story", "https://www.example.org/b", "Second text", "Sat, 11 Jan 2025 12:00:00 GMT")
                + "</channel></rss>");
        try {
            Activity news = news(home);
            // The undated item shows an empty date, and the dated one keeps its own date rather
            // than lending it to its neighbour.
            assertEquals(List.of(List.of("Undated story", "First text", ""),
                    List.of("Dated story", "Second text", "Sat, 11 Jan 2025 12:00:00 GMT")), cards(news));
        } finally {
            served.stop();
            AppRun.server().use();
        }
    }
}
