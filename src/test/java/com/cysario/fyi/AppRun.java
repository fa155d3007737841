/*
 * Drives the app under Robolectric. launch builds the manifest's launcher activity after pointing
 * the app at the shared stub server, and next waits for a screen's started intent and builds that
 * activity in turn, so tests chain launch, drawer and tap to walk through screens. waitFor and
 * settle advance the main looper while real background threads finish, sleeping in real time
 * between steps, and screen dumps the visible views for text assertions.
 */
package com.cysario.fyi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.cysario.stub.FileServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Starts the app as a user would, for the tests and the start command: the stub file server
 * stands in for the app's servers, the launcher activity comes from the manifest, and each
 * activity the app starts is built in turn.
 */
public class AppRun {

    /**
     * One server for the whole JVM, created lazily and never stopped here.
     */
    static FileServer server;

    /** The stub server with the app's files, started once per JVM. */
    static synchronized FileServer server() throws Exception {
        if (server == null) {
            server = FileServer.startDefault();
        }
        return server;
    }

    /** The manifest's launcher activity, started from the launcher intent, with the app's files. */
    static Activity launch() throws Exception {
        return launchWith(server());
    }

    /** The launcher activity, with the given server standing in for the app's servers. */
    static Activity launchWith(FileServer files) throws Exception {
        // The server is chosen before the activity starts, since splash begins its download in
        // onCreate.
        files.use();
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.cysario.fyi");
        return start(intent);
    }

    /** Launches the app and follows splash to the screen it opens (Home). */
    static Home home() throws Exception {
        Activity splash = launch();
        return (Home) next(splash);
    }

    /** Taps drawer entry position (0 Home ... 6 Resources) and starts the screen it opens. */
    static Activity drawer(Activity from, int position) throws Exception {
        ListView list = from.findViewById(R.id.left_drawer);
        // performItemClick needs a row view, so a fresh one is built with getView, and the
        // position is passed as the id too.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        return next(from);
    }

    /** Taps the view with the id and starts the screen that the tap opens. */
    static Activity tap(Activity from, int id) throws Exception {
        from.findViewById(id).performClick();
        return next(from);
    }

    /** Builds the activity the intent names, through its whole start. */
    @SuppressWarnings("unchecked")
    static Activity start(Intent intent) throws Exception {
        // The class comes from the intent's explicit component; an intent without one fails here
        // with NullPointerException.
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup runs create, start, postCreate, resume and visible, so the screen is fully shown
        // before idle runs posted work.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
        idle();
        return controller.get();
    }

    /** Waits (up to 10 s) for the activity to start another one, then starts that one. */
    static Activity next(Activity from) throws Exception {
        Intent[] started = new Intent[1];
        // The array lets the lambda keep the intent it found; getNextStartedActivity also consumes
        // it, so each started intent is returned only once.
        waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        if (started[0] == null) {
            throw new AssertionError(from.getClass().getSimpleName() + " started no activity");
        }
        return start(started[0]);
    }

    /** Runs the main looper's due tasks. */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper while background work (AsyncTasks, downloads) finishes, up to 10 s. */
    static boolean waitFor(BooleanSupplier done) throws InterruptedException {
        // 200 rounds with a 50 ms sleep make the 10 s limit, and the condition is checked after
        // each idle.
        for (int i = 0; i < 200; i++) {
            idle();
            if (done.getAsBoolean()) {
                return true;
            }
            Thread.sleep(50);
        }
        return false;
    }

    /** Lets ms of clock time pass on the main looper (animations, delayed posts, background loads). */
    static void settle(int ms) throws InterruptedException {
        // Advances the looper clock and real time together in 50 ms steps; for example, 700 runs
        // 14 steps, and anything below 50 runs none.
        for (int i = 0; i < ms / 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
    }

    /** The texts a person sees on the screen, one view a line, indented by depth. */
    static String screen(View v, String indent) {
        StringBuilder out = new StringBuilder();
        // Invisible and gone views are skipped along with all their children.
        if (v.getVisibility() == View.VISIBLE) {
            // Only app resource ids, whose package byte is 0x7f, are named; framework and
            // generated ids are left out.
            String id = v.getId() > 0 && v.getId() >>> 24 == 0x7f ? v.getResources().getResourceEntryName(v.getId()) : "";
            String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
            out.append(indent).append(v.getClass().getSimpleName()).append(id.isEmpty() ? "" : " #" + id).append(text).append('\n');
            if (v instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                    out.append(screen(((ViewGroup) v).getChildAt(i), indent + "  "));
                }
            }
        }
        return out.toString();
    }
}
