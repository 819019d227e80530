/*
 * Builds the launcher activity named by the manifest, saves an image of it, presses its start
 * control, then builds whatever activity that started and saves its image too. Activity classes
 * are loaded by name from the intents, so the run follows the manifest and the start control
 * instead of naming screens in code.
 */
package com.Garroto.center.MultiplePhotoBlenderDoubleExposure;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the app under Robolectric from the manifest's launcher activity, presses its start control
 * and writes what each screen shows to target/home.png and target/blend.png (README's start command).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // asSubclass throws if the named class is not an Activity.
        Activity home = Robolectric.buildActivity(Activity.class.getClassLoader()
                .loadClass(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        write(home, "target/home.png");
        home.findViewById(R.id.start).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        Activity blend = Robolectric.buildActivity(Activity.class.getClassLoader()
                .loadClass(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        write(blend, "target/blend.png");
    }

    public static void write(Activity activity, String path) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Uses the decor view's laid-out size from setup(); a zero width or height would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // The first frame starts the screens' fade-in animations; the second shows them ended.
        root.draw(new Canvas(bitmap));
        // idleFor advances the clock one second, running delayed work that falls due within it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and a missing target folder makes this
        // open throw.
        try (FileOutputStream out = new FileOutputStream(path)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("wrote " + path);
    }
}
