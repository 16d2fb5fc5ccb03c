/*
 * Starts the launch intent's activity and follows each activity the app starts next, using native
 * graphics and the GameServer from ServerRule. Every step builds and sets up the activity, then
 * advances the main looper and sleeps so worker threads can run. This continues until an activity
 * start is recorded, and that intent becomes the next step. Before moving on, the screen's visible
 * texts are printed in view order and the window is drawn into a PNG named by step number and
 * class name. The walk stops when no activity follows or at the cap.
 */
package com.dallevex.wolf;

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

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The start command (README): runs the app as Android starts it, against the server stand-in.
 * Robolectric creates MainApp from the manifest; the launcher activity starts, then each activity
 * the app asks for in turn. Each screen's visible text is printed and its picture written to
 * target/screens.
 * Not a test of the suite: run it with -Dtest=AppStart.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {
    /**
     * Caps the walk, so an app that keeps opening activities still ends.
     */
    private static final int MAX_SCREENS = 6;

    @Rule
    public final ServerRule rule = new ServerRule();

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Null when the package has no launcher activity, and then the loop does not run.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Relative to the working directory; mkdirs does nothing if the folder already exists.
        File dir = new File("target/screens");
        dir.mkdirs();
        for (int screen = 1; intent != null && screen <= MAX_SCREENS; screen++) {
            // asSubclass throws if the named class is not an Activity.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup() takes the activity through create, start and resume until visible, so the
            // views are laid out before text and picture are read.
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            // Called before reading the screen, so texts and picture show the state after up to
            // ten seconds of the app's own work.
            Intent next = waitForNextActivity(app, activity);
            View decor = activity.getWindow().getDecorView();
            List<String> texts = new ArrayList<>();
            collectText(decor, texts);
            System.out.println("== screen " + screen + ": " + type.getSimpleName());
            for (String text : texts) {
                System.out.println("   " + text);
            }
            // The decor normally spans the whole 360x640 dp screen, which is 720x1280 pixels at
            // xhdpi's factor of two.
            File png = new File(dir, screen + "-" + type.getSimpleName() + ".png");
            writePng(decor, png);
            System.out.println("   picture: " + png.getPath());
            intent = next;
        }
    }

    /**
     * Lets the main looper and the app's worker threads run until the app starts another activity,
     * at most ten seconds.
     */
    private static Intent waitForNextActivity(Application app, Activity activity) throws InterruptedException {
        // 100 rounds of 100 ms looper time make the ten seconds; the real sleep adds as much wall
        // time for other threads.
        for (int i = 0; i < 100; i++) {
            // Advances the paused main looper's clock and runs whatever falls due, delayed posts
            // included.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Starts made through the activity are recorded on its shadow, and those through the
            // application context on the app's, so both are checked. Taking an intent removes it
            // from the record.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null) {
                next = shadowOf(app).getNextStartedActivity();
            }
            // An intent without a component cannot be turned into an activity class in start, so
            // it is passed over.
            if (next != null && next.getComponent() != null) {
                return next;
            }
            Thread.sleep(100);
        }
        // Null ends the walk in start.
        return null;
    }

    private static void collectText(View view, List<String> texts) {
        // isShown is false if this view or any ancestor is not visible, so hidden subtrees are
        // skipped whole.
        if (!view.isShown()) {
            return;
        }
        // Depth-first, so texts come out in layout order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectText(group.getChildAt(i), texts);
            }
        }
    }

    private static void writePng(View decor, File file) throws Exception {
        // createBitmap rejects a zero size, so a decor that was never laid out still yields a 1x1
        // picture.
        int width = Math.max(decor.getWidth(), 1);
        int height = Math.max(decor.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument has no effect on it.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
