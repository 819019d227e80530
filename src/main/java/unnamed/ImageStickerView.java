/*
 * Wraps StickerView for image stickers: setImageResource decodes a drawable and passes it to show,
 * which centres it and redraws.
 */
package unnamed;

import android.content.Context;
import android.graphics.BitmapFactory;

/**
 * An image sticker: a drawable resource drawn by StickerView.
 */
public class ImageStickerView extends StickerView<ImageStickerView> {

    public interface OperationListener extends Listener<ImageStickerView> {
    }

    public ImageStickerView(Context context) {
        super(context);
    }

    public void setImageResource(int resId) {
        show(BitmapFactory.decodeResource(getResources(), resId));
    }
}
