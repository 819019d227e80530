package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * A text sticker: the rendered text's bitmap drawn by StickerView.
 */
public class TextStickerView extends StickerView<TextStickerView> {

    public interface OperationListener extends Listener<TextStickerView> {
    }

    public TextStickerView(Context context) {
        super(context);
    }

    public void setBitmap(Bitmap bitmap) {
        show(bitmap);
    }
}
