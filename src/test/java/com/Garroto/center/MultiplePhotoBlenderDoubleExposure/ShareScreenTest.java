/*
 * Tests the share screen as it is reached by saving in the editing screen. Setup gives each test
 * an all-blue picture as the blended snapshot and presses the editing screen's save control. It
 * then opens the share screen with the intent that save started. The tests check the shown picture
 * and the share buttons. Each share button must open a chooser around a send intent whose stream
 * reads back the saved file's bytes and whose text is the app's store link. The home and back
 * controls are checked last.
 */
package com.Garroto.center.MultiplePhotoBlenderDoubleExposure;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;

import com.Garroto.center.MultiplePhotoBlenderDoubleExposure.MPB_Activities.MPB_Double_Exposure_Activity;
import com.Garroto.center.MultiplePhotoBlenderDoubleExposure.MPB_Activities.MPB_EditingActivity;
import com.Garroto.center.MultiplePhotoBlenderDoubleExposure.MPB_Activities.MPB_MainActivity;
import com.Garroto.center.MultiplePhotoBlenderDoubleExposure.MPB_Activities.MPB_ShareActivity;
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ShareScreenTest {

    /**
     * Built fresh in each setup from the intent the save started.
     */
    MPB_ShareActivity activity;
    /**
     * Text every share intent must carry: the app name followed by the store page for this
     * package.
     */
    String link;

    /** One storage folder for the run, as the link provider keeps the folder it first saw. */
    static Path storage;

    /** Opens the share screen as the editing screen's save does. */
    @Before
    public void saveAndOpen() throws IOException {
        // As on a device, the public Pictures folder lies in external storage.
        if (storage == null) storage = Files.createTempDirectory("storage");
        // The root and the public folder both point at one temp folder, so the saved file lands
        // inside the folder the link provider serves.
        ShadowEnvironment.setExternalStorageDirectory(storage);
        ShadowEnvironment.setExternalStoragePublicDirectory(storage);
        Bitmap snapshot = Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888);
        // The blue fill is what showsTheSavedPicture later looks for at the centre of the shown
        // image.
        snapshot.eraseColor(Color.BLUE);
        MPB_Double_Exposure_Activity.snapshot = snapshot;
        MPB_EditingActivity editing = Robolectric.buildActivity(MPB_EditingActivity.class).setup().get();
        // Lets work the editing screen posted during setup finish before its save control is
        // pressed.
        shadowOf(Looper.getMainLooper()).idle();
        editing.mImgSave.performClick();
        // Save starts the share screen for a result, which Robolectric only records, so setup
        // builds the screen from that intent.
        Intent toShare = shadowOf(editing).getNextStartedActivityForResult().intent;
        activity = Robolectric.buildActivity(MPB_ShareActivity.class, toShare).setup().get();
        link = activity.getString(R.string.app_name) + ": https://play.google.com/store/apps/details?id=" + activity.getPackageName();
    }

    /**
     * Presses one share button and checks what all of them have in common, then returns the send
     * intent so callers can check which app it targets.
     */
    Intent shared(int button) throws IOException {
        activity.findViewById(button).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real send intent as an extra.
        Intent inner = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, inner.getAction());
        // The receiving app reads the picture through the link it is given.
        Uri stream = inner.getParcelableExtra(Intent.EXTRA_STREAM);
        try (InputStream sent = activity.getContentResolver().openInputStream(stream)) {
            // Bytes read through the link must equal the file the save wrote, which proves the
            // link resolves to that file.
            assertArrayEquals(Files.readAllBytes(Paths.get(MPB_EditingActivity.savedImagePath)), sent.readAllBytes());
        }
        assertEquals(link, inner.getStringExtra(Intent.EXTRA_TEXT));
        return inner;
    }

    @Test
    public void showsTheSavedPicture() throws InterruptedException {
        // The picture arrives asynchronously, so the test polls up to 100 times, 50 ms apart
        // (about 5 s), running the looper each time until a drawable appears.
        for (int i = 0; i < 100 && activity.shareImageView.getDrawable() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // If none appeared, or it is another drawable type, this line throws and the test fails.
        Bitmap shown = ((GlideBitmapDrawable) activity.shareImageView.getDrawable()).getBitmap();
        int centre = shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2);
        // The thresholds leave a margin instead of demanding exactly pure blue.
        assertTrue(Color.blue(centre) > 240 && Color.red(centre) < 16 && Color.green(centre) < 16);
    }

    @Test
    public void appButtonsShareThePictureWithThatApp() throws IOException {
        // Each app button sets the target package, so only that app receives the send intent.
        assertEquals("com.whatsapp", shared(R.id.iv_whatsapp).getPackage());
        assertEquals("com.instagram.android", shared(R.id.iv_instagram).getPackage());
        assertEquals("com.facebook.katana", shared(R.id.iv_facebook).getPackage());
    }

    @Test
    public void shareMoreOffersEveryApp() throws IOException {
        // With no package set, the chooser lists every app that handles the send intent.
        assertNull(shared(R.id.iv_Share_More).getPackage());
    }

    @Test
    public void homeClearsTheTaskAndReturnsToTheLauncher() {
        activity.homeButton.performClick();
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(MPB_MainActivity.class.getName(), home.getComponent().getClassName());
        // The flags must be exactly these two; any extra flag fails the equality.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, home.getFlags());
        // The default false makes a missing extra fail the test.
        assertTrue(home.getBooleanExtra("ToHome", false));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backClosesTheScreen() {
        activity.backButton.performClick();
        // Back only finishes the screen; no further activity is expected.
        assertTrue(activity.isFinishing());
    }
}
