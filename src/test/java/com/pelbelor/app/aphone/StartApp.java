/*
 * Runs the app as one test. The server starts and its base URL goes into three aphone properties
 * before the launcher activity is built. Every screen passes through settle, which advances the
 * main looper by two seconds, saves a PNG and follows any activity the screen started, so a chain
 * of opened pages is walked one by one. Each tap from aphone.taps hits the showing dialog if it
 * holds the view, and otherwise the current screen. The server is stopped in finally, even when a
 * step throws.
 */
package com.pelbelor.app.aphone;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import standin.StandInServer;

/**
 * The start command (README): starts the app as a phone would, the Application from the manifest
 * and then its launcher, with the stand-in server running and the debug environment pointed at
 * it, and saves a PNG of each screen that opens under target/screens/. -Daphone.taps=a,b taps the
 * views of those id names in turn, as a user would (e.g. tv_agree).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    private final File screens = new File("target/screens");
    /**
     * Counts the saved screenshots, so file names sort in the order the screens appeared.
     */
    private int shots;

    @Test
    public void start() throws Exception {
        StandInServer server = new StandInServer().start();
        System.setProperty("aphone.server", server.baseUrl());
        System.setProperty("aphone.web", server.baseUrl());
        System.setProperty("aphone.bos.endpoint", server.baseUrl());
        try {
            screens.mkdirs();
            Application app = RuntimeEnvironment.getApplication();
            Activity screen = open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
            for (String tap : System.getProperty("aphone.taps", "").split(",")) {
                // Skips empty entries, including the single empty string that split returns when
                // aphone.taps is not set.
                if (tap.isEmpty()) continue;
                // getIdentifier gives 0 for a name the app's resources do not define.
                int id = app.getResources().getIdentifier(tap.trim(), "id", app.getPackageName());
                Dialog dialog = ShadowDialog.getLatestDialog();
                // A showing dialog is searched first because its views sit outside the activity's
                // hierarchy; otherwise the view comes from the current screen.
                View view = dialog != null && dialog.isShowing() ? dialog.findViewById(id) : null;
                (view != null ? view : screen.findViewById(id)).performClick();
                screen = settle(screen);
            }
        } finally {
            server.stop();
        }
    }

    private Activity open(Intent intent) throws Exception {
        // Builds whatever activity class the intent names, so the launcher and every page opened
        // later go through the same setup and settle.
        Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                .setup().get();
        return settle(activity);
    }

    /** Lets the app run for two seconds, saves what shows, and follows it to a page it opens. */
    private Activity settle(Activity activity) throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        save(activity);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Because open calls settle again, started activities are followed until one starts
        // nothing new, and the last of them is returned.
        return next == null ? activity : open(next);
    }

    private void save(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's size, which is set once setup has laid the view out.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.getOwnerActivity() == activity) {
            View window = dialog.getWindow().getDecorView();
            // Dims the page with half-transparent black, then shifts the canvas so the dialog's
            // window is drawn centred over it.
            canvas.drawARGB(128, 0, 0, 0);
            canvas.translate((root.getWidth() - window.getWidth()) / 2f, (root.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
        }
        // For example, the third saved screen of an activity class X is named 03-X.png.
        String name = String.format("%02d-%s.png", ++shots, activity.getClass().getSimpleName());
        try (FileOutputStream out = new FileOutputStream(new File(screens, name))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Pages whose intent carries a URL extra also print that URL next to the file name.
        String url = activity.getIntent().getStringExtra("URL");
        System.out.println("screen: target/screens/" + name + (url == null ? "" : "  " + url));
    }
}
