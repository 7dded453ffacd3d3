/*
 * Drives the app from its launcher Activity in Robolectric after pointing it at a local backend.
 * Each opened screen is built and given simulated time to settle, then tapped through the queued
 * ids until it opens another screen. The last screen reached is then printed and drawn to
 * target/screen.png. start alternates settle and tap; print collects texts through the recursive
 * texts walk.
 */
package com.pelnotro.vcars;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.concurrent.TimeUnit;

import backend.Backend;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start (README): runs the launcher Activity of the manifest in Robolectric, follows where the
 * app navigates, taps the views named in -Dtaps (ids, comma separated) once the screen settles,
 * then prints the screen reached and writes a PNG of it. Not a test: run it with -Dtest=Start.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class Start {

    /**
     * The backend stand-in starts first, on a free port unless -Dbackend.port gives one, with its
     * data in backend-data/ (-Dbackend.dir), and the app's base URLs point at it.
     */
    @BeforeClass
    public static void startBackend() throws Exception {
        // backend.url is known only once Backend is built, so the property is set from it here,
        // before start() builds any Activity.
        Backend backend = new Backend(Integer.getInteger("backend.port", 0),
                new File(System.getProperty("backend.dir", "backend-data")));
        System.setProperty("vcars.backend", backend.url);
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Deque<String> taps = new ArrayDeque<>();
        // An unset -Dtaps splits into one empty string, and blank entries are dropped, so it
        // leaves the queue empty; "a, ,b" queues a then b.
        for (String tap : System.getProperty("taps", "").split(",")) {
            if (!tap.trim().isEmpty()) {
                taps.add(tap.trim());
            }
        }
        // A null launch intent skips the loop, leaving activity null so print writes nothing.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = null;
        while (intent != null) {
            String name = intent.getComponent().getClassName();
            try {
                // The intent names only a class; asSubclass throws ClassCastException if that
                // class is not an Activity.
                Class<? extends Activity> screen = Class.forName(name).asSubclass(Activity.class);
                // setup() takes the screen through create, start and resume and makes it visible
                // before it settles.
                activity = Robolectric.buildActivity(screen, intent).setup().get();
            } catch (ClassNotFoundException e) {
                // A screen outside the build ends navigation, so the screen that opened it is the
                // one printed.
                System.out.println("The app opened " + name + ", which is not in the build.");
                break;
            }
            // Taps are spent only while the screen opens nothing by itself, and each tap is
            // followed by a settle. A tap that navigates ends the inner loop so the outer one
            // builds the next screen. With taps used up and no new screen, intent stays null and
            // the outer loop stops on the current activity.
            intent = settle(app);
            while (intent == null && !taps.isEmpty()) {
                tap(activity, taps.poll());
                intent = settle(app);
            }
        }
        // activity is the last screen built.
        print(activity);
    }

    /**
     * Lets the app run for up to 10 s of its clock; returns the next screen it opens, if any.
     */
    private static Intent settle(Application app) {
        // 20 rounds of 500 ms of main looper time make the 10 s; the first started activity ends
        // the wait early.
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
            // getNextStartedActivity removes the intent it returns, so each opened screen is seen
            // once.
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                return next;
            }
        }
        return null;
    }

    private static void tap(Activity activity, String id) {
        // getIdentifier answers 0 for an unknown name, which skips the lookup so the message below
        // reports it.
        int res = activity.getResources().getIdentifier(id, "id", activity.getPackageName());
        View view = res == 0 ? null : activity.findViewById(res);
        // A view missing from the activity is looked up in the latest dialog, such as a confirm
        // button.
        if (view == null && ShadowDialog.getLatestDialog() != null) {
            view = ShadowDialog.getLatestDialog().findViewById(res);
        }
        System.out.println(view == null ? "No view " + id + " on this screen." : "Tap " + id);
        if (view != null) {
            // performClick runs the click listener directly, without touch events.
            view.performClick();
        }
    }

    private static void print(Activity activity) throws Exception {
        if (activity == null) {
            return;
        }
        StringBuilder texts = new StringBuilder();
        // The decor view spans the whole window, so the texts include bars around the content too.
        View root = activity.getWindow().getDecorView();
        texts(root, texts);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only a dialog still showing is listed, after the screen's texts and under a [dialog]
        // marker.
        if (dialog != null && dialog.isShowing()) {
            texts.append("  [dialog]\n");
            texts(dialog.getWindow().getDecorView(), texts);
        }
        System.out.println("Screen: " + activity.getClass().getName());
        System.out.println("Title: " + activity.getTitle());
        System.out.print(texts);
        // The bitmap takes the decor view's laid-out size within the configured 360x640 dp screen;
        // native graphics mode makes draw produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the stream fails if target does not
        // exist there.
        File png = new File("target", "screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: " + png.getAbsolutePath());
    }

    private static void texts(View view, StringBuilder texts) {
        // isShown is false when this view or any ancestor is not visible, so a hidden subtree is
        // skipped at its root.
        if (!view.isShown()) {
            return;
        }
        // Empty texts are skipped; buttons and edit fields are TextViews too and are listed.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts(group.getChildAt(i), texts);
            }
        }
    }
}
