/*
 * Sends a view made-up touch events and runs the Robolectric main looper, so a test can see what a
 * tap caused.
 */
package com.Garroto.center.MultiplePhotoBlenderDoubleExposure;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

/** A user's touches on a view, and the main looper run after them. */
public class Gestures {

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void touch(View v, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(now, now, action, x, y, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    static void tap(View v, float x, float y) {
        touch(v, MotionEvent.ACTION_DOWN, x, y);
        touch(v, MotionEvent.ACTION_UP, x, y);
        // A view posts its click handling when ACTION_UP arrives, so the looper has to run before
        // the click has any effect.
        idle();
    }
}
