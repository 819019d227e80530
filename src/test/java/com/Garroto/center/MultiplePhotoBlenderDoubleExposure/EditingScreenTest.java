/*
 * Drives the editing screen under Robolectric. Before each test, a 200x150 bitmap of colour
 * 200,180,160 is placed in the blend screen's static snapshot and the editing screen is built.
 * Helpers render a view to a bitmap, read the photo's centre pixel and look for a sticker's red
 * delete handle. The tests cover filters, brightness, text and image stickers with their touch
 * handling, saving and flipping.
 */
package com.Garroto.center.MultiplePhotoBlenderDoubleExposure;

import static org.junit.Assert.*;
import static com.Garroto.center.MultiplePhotoBlenderDoubleExposure.Gestures.idle;
import static com.Garroto.center.MultiplePhotoBlenderDoubleExposure.Gestures.tap;
import static com.Garroto.center.MultiplePhotoBlenderDoubleExposure.Gestures.touch;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;

import com.Garroto.center.MultiplePhotoBlenderDoubleExposure.MPB_Activities.MPB_Double_Exposure_Activity;
import com.Garroto.center.MultiplePhotoBlenderDoubleExposure.MPB_Activities.MPB_EditingActivity;
import com.Garroto.center.MultiplePhotoBlenderDoubleExposure.MPB_Activities.MPB_ShareActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import unnamed.ImageStickerView;
import unnamed.TextStickerView;

@RunWith(RobolectricTestRunner.class)
public class EditingScreenTest {

    MPB_EditingActivity a;
    FrameLayout layer;

    @Before
    public void open() {
        // The snapshot is set before the screen is built, so the screen starts from this known
        // bitmap.
        Bitmap snapshot = Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888);
        snapshot.eraseColor(Color.rgb(200, 180, 160));
        MPB_Double_Exposure_Activity.snapshot = snapshot;
        a = Robolectric.buildActivity(MPB_EditingActivity.class).setup().get();
        idle();
        layer = a.findViewById(R.id.fl_Sticker);
    }

    /**
     * Draws a view at its laid-out size into a new bitmap, so colour filters and sticker drawing
     * can be checked pixel by pixel.
     */
    static Bitmap drawn(View v) {
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        return b;
    }

    int photo() {
        return drawn(a.org_Img).getPixel(a.org_Img.getWidth() / 2, a.org_Img.getHeight() / 2);
    }

    /** In edit mode a red delete handle is drawn round the bitmap's top-left corner (x, y). */
    static boolean handleAt(View sticker, float x, float y) {
        // The handle radius is 30px, so the point 20px left of the corner lies inside the red
        // circle. It is outside the bitmap and clear of the white cross, whose arms reach only
        // 15px.
        return drawn(sticker).getPixel((int) x - 20, (int) y) == Color.RED;
    }

    void click(int id) {
        // performClick returns true only when a click listener ran, so a control with no listener
        // fails here.
        assertTrue(a.findViewById(id).performClick());
        idle();
    }

    ImageStickerView addSticker() {
        click(R.id.ll_sticker);
        // Item 4 is picked from the sticker grid. The dialog must then close by itself, and the
        // new sticker is the top child of the sticker layer.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((GridView) dialog.findViewById(R.id.gridStickerList)).performItemClick(null, 4, 4);
        assertFalse(dialog.isShowing());
        idle();
        return (ImageStickerView) layer.getChildAt(layer.getChildCount() - 1);
    }

    @Test
    public void filterPanelAppliesTheTappedEffectAndOriginalClearsIt() {
        click(R.id.ll_filter);
        assertEquals(View.VISIBLE, a.llEffectList.getVisibility());
        // The expected 55,75,95 is 255 minus each of 200,180,160, an inversion. The chosen
        // thumbnail gets a white border and the others a black one.
        click(R.id.ef3);
        assertEquals(Color.WHITE, a.effect3.getBorderColor());
        assertEquals(Color.BLACK, a.effect2.getBorderColor());
        assertEquals(Color.rgb(55, 75, 95), photo());
        click(R.id.ef_original);
        assertNull(a.org_Img.getColorFilter());
        assertEquals(Color.WHITE, a.effectOriginal.getBorderColor());
        assertEquals(Color.BLACK, a.effect3.getBorderColor());
        // Pressing the filter tab again collapses the detail area.
        click(R.id.ll_filter);
        assertEquals(View.GONE, a.llDetail.getVisibility());
    }

    @Test
    public void brightnessBarShiftsEachChannel() {
        click(R.id.ll_brightness);
        assertEquals(View.VISIBLE, a.brightnessSeekBar.getVisibility());
        // The bar offsets each channel by progress minus 155: at 0, 200,180,160 become 45,25,5,
        // and at 155 the photo is unchanged.
        a.brightnessSeekBar.setProgress(0);
        assertEquals(Color.rgb(45, 25, 5), photo());
        a.brightnessSeekBar.setProgress(155);
        assertEquals(Color.rgb(200, 180, 160), photo());
    }

    @Test
    public void textDialogAddsTheTypedTextAsAStickerInTheChosenColour() {
        click(R.id.ll_text);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Done with empty text shows a toast and keeps the dialog open.
        dialog.findViewById(R.id.iv_done).performClick();
        assertEquals("text empty", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        EditText edit = dialog.findViewById(R.id.edittext);
        edit.setText("Hello");
        // One press of the gravity button sets right alignment.
        dialog.findViewById(R.id.iv_gravity).performClick();
        assertEquals(Gravity.RIGHT, edit.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        Typeface before = edit.getTypeface();
        // Font item 2 must produce a different typeface object.
        dialog.findViewById(R.id.iv_fontstyle).performClick();
        ((GridView) dialog.findViewById(R.id.gvfontlist)).performItemClick(null, 2, 2);
        assertNotSame(before, edit.getTypeface());
        // Colour item 1 must set the text colour that the sticker is later drawn in.
        dialog.findViewById(R.id.iv_color).performClick();
        ((GridView) dialog.findViewById(R.id.gvcolorlist)).performItemClick(null, 1, 1);
        assertEquals(0xFFFF5500, edit.getCurrentTextColor());
        dialog.findViewById(R.id.iv_done).performClick();
        idle();
        assertFalse(dialog.isShowing());
        TextStickerView sticker = (TextStickerView) layer.getChildAt(0);
        assertSame(sticker, a.currentTextView);
        Bitmap b = drawn(sticker);
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        // More than 50 pixels of exactly that colour show that the text was rendered into the
        // sticker in it.
        assertTrue(java.util.Arrays.stream(px).filter(p -> p == 0xFFFF5500).count() > 50);
        click(R.id.ll_text);
        dialog = ShadowDialog.getLatestDialog();
        // Closing a new text dialog with its back control adds no second sticker.
        dialog.findViewById(R.id.backss).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(1, layer.getChildCount());
    }

    @Test
    public void tappedStickerIsAddedSelected() {
        ImageStickerView sticker = addSticker();
        assertEquals(1, layer.getChildCount());
        assertSame(sticker, a.currentSticker);
    }

    @Test
    public void stickersAreSelectedDraggedDeletedAndReleasedByTouch() {
        // Both stickers start centred at l,t, so they overlap exactly; only the newer one, which
        // is current, draws its handle.
        ImageStickerView first = addSticker(), second = addSticker();
        assertSame(second, a.currentSticker);
        Bitmap image = BitmapFactory.decodeResource(a.getResources(), R.drawable.mpb_s5);
        // This is the same centring StickerView uses: half the spare width and height of the
        // layer.
        float l = (layer.getWidth() - image.getWidth()) / 2f, t = (layer.getHeight() - image.getHeight()) / 2f;
        assertFalse(handleAt(first, l, t));
        assertTrue(handleAt(second, l, t));
        // The layer offers the touch to its top child first, so this press lands 32px inside the
        // second sticker, and the move drags that sticker by 30,40.
        touch(layer, MotionEvent.ACTION_DOWN, l + 32, t + 32);
        touch(layer, MotionEvent.ACTION_MOVE, l + 62, t + 72);
        touch(layer, MotionEvent.ACTION_UP, l + 62, t + 72);
        assertTrue(handleAt(second, l + 30, t + 40));
        // The point l+10,t+10 misses the moved sticker's bitmap and its handle, which is 36px
        // away. The touch therefore falls through to the first sticker, which becomes current and
        // moves to the end of stickerViews.
        tap(layer, l + 10, t + 10);
        assertSame(first, a.currentSticker);
        assertSame(first, a.stickerViews.get(1));
        assertTrue(handleAt(first, l, t));
        assertFalse(handleAt(second, l + 30, t + 40));
        // The first sticker's handle sits at l,t, so pressing there deletes that sticker and
        // leaves the second as the only child.
        touch(layer, MotionEvent.ACTION_DOWN, l, t);
        assertEquals(1, layer.getChildCount());
        assertSame(second, layer.getChildAt(0));
        // This point is 32,32 inside the moved sticker, so the tap selects it again. The later tap
        // at 2,2 hits no sticker and ends edit mode.
        tap(layer, l + 62, t + 72);
        assertTrue(handleAt(second, l + 30, t + 40));
        tap(layer, 2, 2);
        assertFalse(handleAt(second, l + 30, t + 40));
    }

    @Test
    public void saveWritesTheTrimmedPictureAndOpensTheShareScreen() {
        click(R.id.save);
        File saved = new File(MPB_EditingActivity.savedImagePath);
        assertTrue(saved.isFile());
        Bitmap picture = BitmapFactory.decodeFile(saved.getPath());
        RectF shown = new RectF(0, 0, 200, 150);
        // The file must have the size of the photo's on-screen rectangle, found by mapping the
        // 200x150 bitmap through the image matrix, so anything around the photo is trimmed. The
        // red value may differ from 200 by up to 3.
        a.org_Img.getImageMatrix().mapRect(shown);
        assertEquals(Math.round(shown.right) - Math.round(shown.left), picture.getWidth());
        assertEquals(Math.round(shown.bottom) - Math.round(shown.top), picture.getHeight());
        assertEquals(200, Color.red(picture.getPixel(100, 100)), 3);
        // Saving must also ask the media scanner to scan the file and open the share screen with
        // request code 3.
        Intent scan = shadowOf(a.getApplication()).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(saved.getPath(), scan.getData().getPath());
        var share = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(3, share.requestCode);
        assertEquals(MPB_ShareActivity.class.getName(), share.intent.getComponent().getClassName());
    }

    @Test
    public void flipMirrorsAndRestoresAndBackCloses() {
        click(R.id.ll_Flip);
        // Flip adds 180 to rotationY each time, so the second press gives 360, not 0.
        assertEquals(180f, a.org_Img.getRotationY(), 0f);
        click(R.id.ll_Flip);
        assertEquals(360f, a.org_Img.getRotationY(), 0f);
        click(R.id.back);
        assertTrue(a.isFinishing());
        // A second screen is built to check that the system back also finishes it.
        MPB_EditingActivity other = Robolectric.buildActivity(MPB_EditingActivity.class).setup().get();
        other.onBackPressed();
        assertTrue(other.isFinishing());
    }
}
