package unnamed;

import android.content.Context;
import android.graphics.BitmapFactory;

/**
 * An image sticker: a drawable resource drawn by StickerView.
 */
public class ImageStickerView extends StickerView {

    public interface OperationListener {
        void onDeleteClick();

        void onEdit(ImageStickerView sticker);

        void onTop(ImageStickerView sticker);
    }

    private OperationListener listener;

    public ImageStickerView(Context context) {
        super(context);
    }

    public void setImageResource(int resId) {
        show(BitmapFactory.decodeResource(getResources(), resId));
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
