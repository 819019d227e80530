package unnamed;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.widget.ImageView;

/**
 * Colour filters for the effect thumbnails and the edited photo. Each effect is its own matrix.
 */
public final class ImageEffects {

    public static void applyOriginal(ImageView v) {
        v.clearColorFilter();
    }

    private static void apply(ImageView v, float[] m) {
        v.setColorFilter(new ColorMatrixColorFilter(m));
    }

    // Scales R, G, B and adds the same offset to each.
    private static void scale(ImageView v, float r, float g, float b, float offset) {
        apply(v, new float[]{r, 0, 0, 0, offset, 0, g, 0, 0, offset, 0, 0, b, 0, offset, 0, 0, 0, 1, 0});
    }

    private static void saturation(ImageView v, float s) {
        ColorMatrix cm = new ColorMatrix();
        cm.setSaturation(s);
        apply(v, cm.getArray());
    }

    // Greyscale
    public static void applyEffect1(ImageView v) { saturation(v, 0f); }
    // Sepia
    public static void applyEffect2(ImageView v) { apply(v, new float[]{.393f, .769f, .189f, 0, 0, .349f, .686f, .168f, 0, 0, .272f, .534f, .131f, 0, 0, 0, 0, 0, 1, 0}); }
    // Invert
    public static void applyEffect3(ImageView v) { scale(v, -1, -1, -1, 255); }
    // Vivid
    public static void applyEffect4(ImageView v) { saturation(v, 2f); }
    // Warm
    public static void applyEffect5(ImageView v) { scale(v, 1.2f, 1f, .8f, 0); }
    // Cool
    public static void applyEffect6(ImageView v) { scale(v, .8f, 1f, 1.2f, 0); }
    // Bright
    public static void applyEffect9(ImageView v) { scale(v, 1, 1, 1, 40); }
    // Dark
    public static void applyEffect10(ImageView v) { scale(v, .7f, .7f, .7f, 0); }
    // High contrast
    public static void applyEffect11(ImageView v) { scale(v, 1.5f, 1.5f, 1.5f, -64); }
    // Low contrast
    public static void applyEffect12(ImageView v) { scale(v, .6f, .6f, .6f, 50); }
    // Channels swapped to B, G, R
    public static void applyEffect13(ImageView v) { apply(v, new float[]{0, 0, 1, 0, 0, 0, 1, 0, 0, 0, 1, 0, 0, 0, 0, 0, 0, 0, 1, 0}); }
    // Red tint
    public static void applyEffect14(ImageView v) { scale(v, 1.3f, .9f, .9f, 0); }
    // Green tint
    public static void applyEffect15(ImageView v) { scale(v, .9f, 1.3f, .9f, 0); }
    // Purple tint
    public static void applyEffect16(ImageView v) { scale(v, 1.2f, .8f, 1.2f, 0); }
    // Faded
    public static void applyEffect17(ImageView v) { saturation(v, .5f); }
    // Polaroid
    public static void applyEffect18(ImageView v) { apply(v, new float[]{1.438f, -.062f, -.062f, 0, 0, -.122f, 1.378f, -.122f, 0, 0, -.016f, -.016f, 1.483f, 0, 0, 0, 0, 0, 1, 0}); }
    // Hard black and white
    public static void applyEffect19(ImageView v) { apply(v, new float[]{.5f, .75f, .25f, 0, -64, .5f, .75f, .25f, 0, -64, .5f, .75f, .25f, 0, -64, 0, 0, 0, 1, 0}); }
    // Vintage
    public static void applyEffect20(ImageView v) { scale(v, 1.1f, 1f, .7f, 20); }
    // Channels swapped to G, R, B
    public static void applyEffect21(ImageView v) { apply(v, new float[]{0, 1, 0, 0, 0, 1, 0, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 1, 0}); }
    // Cyan
    public static void applyEffect22(ImageView v) { scale(v, .6f, 1.1f, 1.2f, 10); }
}
