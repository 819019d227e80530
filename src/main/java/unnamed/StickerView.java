package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * A view filling the sticker frame that draws one bitmap at (left, top). The user drags it; in
 * edit mode it also draws a frame and a delete handle at the bitmap's top-left corner. Touches
 * missing both are not consumed, so they reach what lies below.
 */
public abstract class StickerView<T extends StickerView<T>> extends View {

    /** What the screen hears from a sticker: each kind of sticker names it for its own type. */
    public interface Listener<T> {
        void onDeleteClick();

        void onEdit(T sticker);

        void onTop(T sticker);
    }

    // Radius of the delete handle, in pixels.
    protected static final float HANDLE = 30f;

    protected Bitmap bitmap;
    protected float left, top;
    protected boolean inEdit;
    private float lastX, lastY;
    private Listener<T> listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public StickerView(Context context) {
        super(context);
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    protected void show(Bitmap b) {
        bitmap = b;
        center();
        invalidate();
    }

    public void setOperationListener(Listener<T> listener) {
        this.listener = listener;
    }

    private void center() {
        if (bitmap != null) {
            left = (getWidth() - bitmap.getWidth()) / 2f;
            top = (getHeight() - bitmap.getHeight()) / 2f;
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Centred once, when the view first gets a size.
        if (oldw == 0 && oldh == 0) {
            center();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        canvas.drawBitmap(bitmap, left, top, null);
        if (inEdit) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(3);
            paint.setColor(Color.WHITE);
            canvas.drawRect(left, top, left + bitmap.getWidth(), top + bitmap.getHeight(), paint);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.RED);
            canvas.drawCircle(left, top, HANDLE, paint);
            paint.setColor(Color.WHITE);
            float d = HANDLE / 2;
            canvas.drawLine(left - d, top - d, left + d, top + d, paint);
            canvas.drawLine(left - d, top + d, left + d, top - d, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (inEdit && Math.hypot(x - left, y - top) <= HANDLE) {
                    listener.onDeleteClick();
                    return true;
                }
                if (x >= left && x <= left + bitmap.getWidth() && y >= top && y <= top + bitmap.getHeight()) {
                    listener.onEdit((T) this);
                    listener.onTop((T) this);
                    lastX = x;
                    lastY = y;
                    return true;
                }
                return false;
            case MotionEvent.ACTION_MOVE:
                left += x - lastX;
                top += y - lastY;
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            default:
                return true;
        }
    }
}
