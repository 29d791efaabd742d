package com.telnerel.peiyou;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import backend.Backend;

/**
 * The start command (see README): runs the backend stand-in, starts the launcher activity the manifest names,
 * and prints the texts on screen; {@link #png} also writes target/screenshots/start.png (native graphics:
 * Linux x86_64). Not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    private Backend backend;

    @Before
    public void startBackend() {
        // Backend.start also sets the system property that makes the app send its requests to this
        // server, so it must run before the activity is built.
        backend = Backend.start();
        System.out.println("backend stand-in at " + backend.url());
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    private Activity launch() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        System.out.println("launcher: " + launch.getComponent().getClassName());
        // setup() takes the activity through create, start, resume and visible before the looper
        // is pumped.
        Activity activity = Robolectric.buildActivity(GuideActivityClass.get(launch), launch).setup().get();
        // Fifty rounds of idling with 20 ms sleeps give about a second of wall time, so that
        // replies coming back from the server thread can post to the main looper and be handled
        // before anything is read.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return activity;
    }

    @Test
    public void start() throws Exception {
        Activity activity = launch();
        System.out.println("on screen (" + activity.getClass().getSimpleName() + "):");
        print(activity.getWindow().getDecorView());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void png() throws Exception {
        View root = launch().getWindow().getDecorView();
        // Measuring and laying out at exactly 480 by 800 gives the decor view the same size as the
        // bitmap, so the draw fills it.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screenshots/start.png");
        // Creates target/screenshots when it does not exist yet.
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // PNG is lossless, so the quality value of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("screenshot: " + out.getAbsolutePath());
    }

    private static void print(View view) {
        // Hidden or gone views and everything under them are left out, so only texts a user could
        // see are printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Texts print depth-first in child order, and empty ones are skipped.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** The activity class the launch intent names. */
    private static final class GuideActivityClass {
        /**
         * Loads the component's class by name; a missing class becomes an IllegalStateException so
         * that the test fails at once.
         */
        @SuppressWarnings("unchecked")
        static Class<? extends Activity> get(Intent launch) {
            try {
                return (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
