/*
 * Checks the app's entry path: the manifest's launch intent names the main activity, its start
 * control starts the blend activity, and that activity can be created from the intent it was sent.
 */
package com.Garroto.center.MultiplePhotoBlenderDoubleExposure;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.Garroto.center.MultiplePhotoBlenderDoubleExposure.MPB_Activities.MPB_Double_Exposure_Activity;
import com.Garroto.center.MultiplePhotoBlenderDoubleExposure.MPB_Activities.MPB_MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launcherStartControlOpensBlendScreen() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // A null launch intent, with no launcher entry for the package, fails here with an
        // exception.
        assertEquals(MPB_MainActivity.class.getName(), launch.getComponent().getClassName());
        MPB_MainActivity home = Robolectric.buildActivity(MPB_MainActivity.class, launch).setup().get();
        home.findViewById(R.id.start).performClick();
        // Robolectric records started activities instead of running them, so the test builds the
        // next screen itself from the recorded intent.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(MPB_Double_Exposure_Activity.class.getName(), next.getComponent().getClassName());
        // The test passes as long as create, start and resume run without throwing.
        Robolectric.buildActivity(MPB_Double_Exposure_Activity.class, next).setup();
    }
}
