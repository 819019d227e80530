package unnamed;

import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.Garroto.center.MultiplePhotoBlenderDoubleExposure.MPB_Activities.MPB_Double_Exposure_Activity;

/**
 * Set on each photo layer by addPhotoLayer. A touch makes the layer current: its feathered image
 * (child 1) becomes currentImage and the bitmap of its invisible sharp copy (child 0) becomes
 * originalBitmap, which the blur bar re-feathers. Dragging moves the layer with the finger.
 */
public class LayerTouchListener implements View.OnTouchListener {
    public float dX, dY;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            RelativeLayout layer = (RelativeLayout) v;
            MPB_Double_Exposure_Activity.currentImage = (ImageView) layer.getChildAt(1);
            MPB_Double_Exposure_Activity.originalBitmap = ((BitmapDrawable) ((ImageView) layer.getChildAt(0)).getDrawable()).getBitmap();
            MPB_Double_Exposure_Activity.deleteButton.setVisibility(View.VISIBLE);
            dX = v.getX() - event.getRawX();
            dY = v.getY() - event.getRawY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            v.setX(event.getRawX() + dX);
            v.setY(event.getRawY() + dY);
        }
        return true;
    }
}
