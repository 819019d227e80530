package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * A text sticker: the rendered text's bitmap drawn by StickerView.
 */
public class TextStickerView extends StickerView {

    public interface OperationListener {
        void onDeleteClick();

        void onEdit(TextStickerView sticker);

        void onTop(TextStickerView sticker);
    }

    private OperationListener listener;

    public TextStickerView(Context context) {
        super(context);
    }

    public void setBitmap(Bitmap bitmap) {
        show(bitmap);
    }

    public void setOperationListener(OperationListener listener) {
        this.listener = listener;
    }

    @Override
    protected void notifyDelete() {
        listener.onDeleteClick();
    }

    @Override
    protected void notifyEdit() {
        listener.onEdit(this);
        listener.onTop(this);
    }
}
