/*
 * Supplies a RecyclerView with one square ImageView per drawable id in frames and binds each
 * holder to the id at its position. The list given to the constructor is kept, not copied, and its
 * size is the item count.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Shows each background drawable of the blend screen's frame list as a square thumbnail.
 */
public class FrameAdapter extends RecyclerView.Adapter<FrameAdapter.Holder> {
    public Context context;
    public ArrayList<Integer> frames;

    public FrameAdapter(Context context, ArrayList<Integer> frames) {
        this.context = context;
        this.frames = frames;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView view = new ImageView(context);
        // 64dp in pixels: at density 2 each thumbnail is 128px square, and the int cast drops any
        // fraction.
        int size = (int) (64 * context.getResources().getDisplayMetrics().density);
        view.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The padding is in raw pixels and is not scaled by density.
        view.setPadding(4, 4, 4, 4);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ((ImageView) holder.itemView).setImageResource(frames.get(position));
    }

    @Override
    public int getItemCount() {
        return frames.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public Holder(ImageView view) {
            super(view);
        }
    }
}
