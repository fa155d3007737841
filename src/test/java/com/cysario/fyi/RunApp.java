/*
 * main hands this class to JUnit, because Robolectric builds the Android environment only inside a
 * test run; the test then does the actual launch, printing and saving.
 */
package com.cysario.fyi;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start command (not a test: Surefire's name patterns skip it). It starts the stub server,
 * launches the app from its launcher intent under Robolectric, follows splash to the screen it
 * opens and prints what that screen shows. -Dscreenshot=FILE.png also saves a picture of it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp {

    public static void main(String[] args) {
        // Exit status is 1 whenever the test fails or throws, so a calling script can tell that
        // the launch broke.
        System.exit(JUnitCore.runClasses(RunApp.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        Activity screen = AppRun.launch();
        System.out.println("Started " + screen.getClass().getSimpleName());
        // If no activity is started within AppRun.waitFor's limit, the launched screen itself is
        // the one printed and saved.
        Activity opened = AppRun.waitFor(() -> org.robolectric.Shadows.shadowOf(screen).peekNextStartedActivity() != null)
                ? AppRun.next(screen) : screen;
        // Gives the opened screen time to load its content before its view tree is printed.
        AppRun.settle(1500);
        System.out.println("Showing " + opened.getClass().getSimpleName() + ":");
        View root = opened.getWindow().getDecorView();
        System.out.print(AppRun.screen(root, "  "));
        String file = System.getProperty("screenshot");
        if (file != null && !file.isEmpty()) {
            // The bitmap takes the decor view's laid-out size, and native graphics mode lets draw
            // fill it with real pixels.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: " + file);
        }
        AppRun.server().stop();
    }
}
