/*
 * Drives the blend screen under Robolectric the way a user would. Photos are added by clicking the
 * gallery button, running the crop activity it starts and feeding the picked file back. The tests
 * then touch layers and use the buttons and bars, checking layer size, feathering, alpha, the
 * current layer, backgrounds, deletion, closing, the hand-off to the editing screen, banners and
 * the tutorial. Many controls are reached through static fields of the activity class.
 */
package com.Garroto.center.MultiplePhotoBlenderDoubleExposure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static com.Garroto.center.MultiplePhotoBlenderDoubleExposure.Gestures.idle;
import static com.Garroto.center.MultiplePhotoBlenderDoubleExposure.Gestures.tap;
import static com.Garroto.center.MultiplePhotoBlenderDoubleExposure.Gestures.touch;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.Garroto.center.MultiplePhotoBlenderDoubleExposure.MPB_Activities.MPB_Double_Exposure_Activity;
import com.Garroto.center.MultiplePhotoBlenderDoubleExposure.MPB_Activities.MPB_EditingActivity;
import com.startapp.sdk.ads.banner.Banner;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The shadow below replaces MediaStore's getBitmap for every test in this class, so picked files
 * decode at their real size and colour.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = BlendScreenTest.DecodingMedia.class)
public class BlendScreenTest {

    /** Robolectric's own getBitmap gives a blank 100x100 bitmap; this one decodes the picture. */
    @Implements(MediaStore.Images.Media.class)
    public static class DecodingMedia {
        /**
         * Reads the picture back through the content resolver, from the URI the screen was given.
         */
        @Implementation
        protected static Bitmap getBitmap(ContentResolver cr, Uri uri) throws IOException {
            return BitmapFactory.decodeStream(cr.openInputStream(uri));
        }
    }

    MPB_Double_Exposure_Activity activity;

    @Before
    public void open() {
        // setup runs the screen's create, start and resume before each test.
        activity = Robolectric.buildActivity(MPB_Double_Exposure_Activity.class).setup().get();
        idle();
    }

    /** A picture goes gallery button -> cropper stand-in -> picker -> result 203, as a user picks it. */
    RelativeLayout addPhoto(int width, int height) throws IOException {
        // A solid red PNG of the requested size, named by its width so that two photos of
        // different widths get different files.
        Bitmap picture = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.RED);
        File file = new File(activity.getCacheDir(), "pick" + width + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        MPB_Double_Exposure_Activity.galleryButton.performClick();
        // The gallery button must start the crop activity for a result, and that intent is
        // replayed into a real cropper.
        Intent toCropper = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(CropImageActivity.class.getName(), toCropper.getComponent().getClassName());
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, toCropper).setup().get();
        // The cropper in turn asks for content. Answering OK with the file URI makes it finish
        // with its own result, which is then delivered to the blend screen.
        Intent picker = shadowOf(cropper).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        shadowOf(cropper).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        assertTrue(cropper.isFinishing());
        shadowOf(activity).receiveResult(toCropper, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        idle();
        // The newest layer is the last child of blendContainer, because each add stacks on top.
        return (RelativeLayout) activity.blendContainer.getChildAt(activity.blendContainer.getChildCount() - 1);
    }

    static Bitmap shown(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    @Test
    public void addedPhotosAreFittedFeatheredHalfTransparentAndStacked() throws IOException {
        // A 640x320 photo is fitted to 320x160, and a 200x400 one to the screen height with half
        // that width, so each keeps its aspect ratio. Each layer holds an invisible sharp copy at
        // child 0 and the feathered copy at child 1, which is drawn at alpha 125 and carries its
        // blur, 26, as the content description.
        RelativeLayout wide = addPhoto(640, 320);
        RelativeLayout tall = addPhoto(200, 400);
        assertEquals(2, activity.blendContainer.getChildCount());
        assertSame(tall, activity.blendContainer.getChildAt(1));
        Bitmap wideFeathered = shown((ImageView) wide.getChildAt(1));
        assertEquals(320, wideFeathered.getWidth());
        assertEquals(160, wideFeathered.getHeight());
        assertEquals(View.INVISIBLE, wide.getChildAt(0).getVisibility());
        assertEquals(125, ((ImageView) wide.getChildAt(1)).getImageAlpha());
        assertEquals("26", wide.getChildAt(1).getContentDescription());
        // Feathering fades the edges: the corner is nearly transparent, while the centre at 160,80
        // stays opaque.
        assertTrue(Color.alpha(wideFeathered.getPixel(0, 0)) < 8);
        assertEquals(255, Color.alpha(wideFeathered.getPixel(160, 80)));
        Bitmap tallFeathered = shown((ImageView) tall.getChildAt(1));
        assertEquals(activity.getResources().getDisplayMetrics().heightPixels, tallFeathered.getHeight());
        assertEquals(tallFeathered.getHeight() / 2, tallFeathered.getWidth());
    }

    @Test
    public void aCancelledPickAddsNoLayer() {
        // Cancelling inside the cropper still finishes it and forwards its result, and the screen
        // adds no layer.
        MPB_Double_Exposure_Activity.galleryButton.performClick();
        Intent toCropper = shadowOf(activity).getNextStartedActivityForResult().intent;
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, toCropper).setup().get();
        shadowOf(cropper).receiveResult(shadowOf(cropper).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertTrue(cropper.isFinishing());
        shadowOf(activity).receiveResult(toCropper, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        assertEquals(0, activity.blendContainer.getChildCount());
    }

    @Test
    public void touchingALayerMakesItCurrentAndDraggingMovesIt() throws IOException {
        RelativeLayout first = addPhoto(640, 320);
        addPhoto(200, 400);
        // The DOWN records the offset between the layer and the finger. Moving the finger by 30,40
        // then puts the layer at 30,40, so the layer started at 0,0.
        touch(first, MotionEvent.ACTION_DOWN, 100, 100);
        // Touching the first layer makes it current, even though the second layer lies above it.
        assertSame(first.getChildAt(1), MPB_Double_Exposure_Activity.currentImage);
        assertSame(shown((ImageView) first.getChildAt(0)), MPB_Double_Exposure_Activity.originalBitmap);
        assertEquals(View.VISIBLE, MPB_Double_Exposure_Activity.deleteButton.getVisibility());
        touch(first, MotionEvent.ACTION_MOVE, 130, 140);
        assertEquals(30f, first.getX(), 0.5f);
        assertEquals(40f, first.getY(), 0.5f);
    }

    @Test
    public void opacityPanelNeedsALayerAndItsBarSetsTheInvertedAlpha() throws IOException {
        // With no current layer, the opacity button only shows a toast and leaves the panel
        // hidden.
        MPB_Double_Exposure_Activity.opacityButton.performClick();
        assertEquals(activity.getString(R.string.selectim), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, MPB_Double_Exposure_Activity.seekPanel.getVisibility());
        RelativeLayout layer = addPhoto(640, 320);
        touch(layer, MotionEvent.ACTION_DOWN, 10, 10);
        MPB_Double_Exposure_Activity.opacityButton.performClick();
        assertEquals(View.VISIBLE, MPB_Double_Exposure_Activity.seekPanel.getVisibility());
        // The bar works inverted: progress 55 gives alpha 255 - 55 = 200.
        MPB_Double_Exposure_Activity.opacitySeek.setProgress(55);
        assertEquals(200, ((ImageView) layer.getChildAt(1)).getImageAlpha());
        // A second press hides the panel again.
        MPB_Double_Exposure_Activity.opacityButton.performClick();
        assertEquals(View.GONE, MPB_Double_Exposure_Activity.seekPanel.getVisibility());
    }

    @Test
    public void blurBarRefeathersTheCurrentLayer() throws IOException {
        RelativeLayout layer = addPhoto(640, 320);
        ImageView feathered = (ImageView) layer.getChildAt(1);
        touch(layer, MotionEvent.ACTION_DOWN, 10, 10);
        // At blur 26, the pixel 12 in from the left edge is more than half transparent; at blur 8
        // the fade is narrower, so that pixel turns mostly opaque.
        assertTrue(Color.alpha(shown(feathered).getPixel(12, 80)) < 128);
        MPB_Double_Exposure_Activity.blurSeek.setProgress(8);
        assertEquals("8", feathered.getContentDescription());
        assertTrue(Color.alpha(shown(feathered).getPixel(12, 80)) > 128);
        // Progress 0 is stored as blur 1, so the bar never gives a blur of zero.
        MPB_Double_Exposure_Activity.blurSeek.setProgress(0);
        assertEquals("1", feathered.getContentDescription());
    }

    @Test
    public void tappingABackgroundSetsIt() {
        // The back button opens the background list here. The third thumbnail is tapped at its
        // centre, and the frame image must then match that drawable's top-left pixel.
        activity.backButton.performClick();
        RecyclerView list = activity.frameList;
        assertEquals(View.VISIBLE, list.getVisibility());
        idle();
        View third = list.getChildAt(2);
        tap(list, third.getX() + third.getWidth() / 2f, third.getY() + third.getHeight() / 2f);
        Bitmap expected = ((BitmapDrawable) activity.getDrawable(MPB_Double_Exposure_Activity.frameIds.get(2))).getBitmap();
        assertEquals(expected.getPixel(0, 0), shown(activity.frameImage).getPixel(0, 0));
    }

    @Test
    public void deleteEmptiesTheCurrentLayer() throws IOException {
        // Delete removes both views from the current layer, clears currentImage and hides the
        // delete button again.
        RelativeLayout layer = addPhoto(640, 320);
        touch(layer, MotionEvent.ACTION_DOWN, 10, 10);
        MPB_Double_Exposure_Activity.deleteButton.performClick();
        assertEquals(0, layer.getChildCount());
        assertNull(MPB_Double_Exposure_Activity.currentImage);
        assertEquals(View.INVISIBLE, MPB_Double_Exposure_Activity.deleteButton.getVisibility());
    }

    @Test
    public void startOverAndBackCloseTheScreen() throws IOException {
        // Start over finishes the screen. A second screen is then built, which has no layer; the
        // test expects done to show the select-image toast and back to finish it.
        touch(addPhoto(640, 320), MotionEvent.ACTION_DOWN, 10, 10);
        MPB_Double_Exposure_Activity.startOverButton.performClick();
        assertTrue(activity.isFinishing());
        MPB_Double_Exposure_Activity other = Robolectric.buildActivity(MPB_Double_Exposure_Activity.class).setup().get();
        MPB_Double_Exposure_Activity.doneButton.performClick();
        assertEquals(activity.getString(R.string.selectim), ShadowToast.getTextOfLatestToast());
        other.onBackPressed();
        assertTrue(other.isFinishing());
    }

    @Test
    public void doneNeedsALayerThenOpensEditingWithTheSnapshot() throws IOException {
        // Done without a layer shows a toast and starts nothing. With a layer it opens the editing
        // screen, and the static snapshot it leaves, 320 wide like the fitted 640x320 photo, is
        // the same bitmap the editing screen shows.
        MPB_Double_Exposure_Activity.doneButton.performClick();
        assertEquals(activity.getString(R.string.selectim), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        touch(addPhoto(640, 320), MotionEvent.ACTION_DOWN, 10, 10);
        MPB_Double_Exposure_Activity.doneButton.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MPB_EditingActivity.class.getName(), next.getComponent().getClassName());
        Bitmap snapshot = MPB_Double_Exposure_Activity.snapshot;
        assertEquals(320, snapshot.getWidth());
        MPB_EditingActivity editing = Robolectric.buildActivity(MPB_EditingActivity.class, next).setup().get();
        assertSame(snapshot, shown(editing.org_Img));
    }

    @Test
    public void bannerFallsBackToStartAppOnlineAndIsGoneOffline() {
        // Robolectric reports a connected network by default, so the bottom banner stays hidden
        // and a Banner from the imported ad SDK fills the fallback. With no active network, a new
        // screen hides the whole banner area and never creates unityBanner.
        assertEquals(View.GONE, activity.bottomBannerContainer.getVisibility());
        assertEquals(View.VISIBLE, activity.fallbackBannerContainer.getVisibility());
        assertTrue(activity.fallbackBannerContainer.getChildAt(0) instanceof Banner);
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(null);
        MPB_Double_Exposure_Activity offline = Robolectric.buildActivity(MPB_Double_Exposure_Activity.class).setup().get();
        assertEquals(View.GONE, offline.bannerContainer.getVisibility());
        assertNull(offline.unityBanner);
    }

    @Test
    public void tutorialStepOneLeavesOnlyOpacityAndBarReleaseArmsTheOverlay() throws IOException {
        // Tutorial step 1 is stored under "tut" before a photo is added. Adding the photo then
        // disables gallery and done, leaves opacity enabled and advances the step to 2.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putInt("tut", 1).commit();
        RelativeLayout layer = addPhoto(640, 320);
        assertFalse(MPB_Double_Exposure_Activity.galleryButton.isEnabled());
        assertFalse(MPB_Double_Exposure_Activity.doneButton.isEnabled());
        assertTrue(MPB_Double_Exposure_Activity.opacityButton.isEnabled());
        assertEquals(2, PreferenceManager.getDefaultSharedPreferences(activity).getInt("tut", 0));
        touch(layer, MotionEvent.ACTION_DOWN, 10, 10);
        MPB_Double_Exposure_Activity.opacityButton.performClick();
        idle();
        // Releasing the opacity bar brings up the first overlay. Tapping that overlay swaps it for
        // the second, and tapping the second hides it.
        tap(MPB_Double_Exposure_Activity.opacitySeek, 20, 10);
        tap(MPB_Double_Exposure_Activity.tutorialLayer1, 5, 5);
        assertEquals(View.GONE, MPB_Double_Exposure_Activity.tutorialLayer1.getVisibility());
        assertEquals(View.VISIBLE, MPB_Double_Exposure_Activity.tutorialLayer2.getVisibility());
        tap(MPB_Double_Exposure_Activity.tutorialLayer2, 5, 5);
        assertEquals(View.GONE, MPB_Double_Exposure_Activity.tutorialLayer2.getVisibility());
    }
}
