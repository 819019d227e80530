/*
 * Feeds a grid of drawable ids, each cell an ImageView as wide as its column with the image scaled
 * to fit. The item is the id and the item id is the position.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * Grid of drawable ids, each shown as a square image.
 */
public class StickerAdapter extends BaseAdapter {
    private final Context context;
    private final ArrayList<Integer> ids;

    public StickerAdapter(Context context, ArrayList<Integer> ids) {
        this.context = context;
        this.ids = ids;
    }

    @Override
    public int getCount() {
        return ids.size();
    }

    @Override
    public Object getItem(int position) {
        return ids.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A cell that is passed back in is reused, and its image is replaced below.
        ImageView view = convertView != null ? (ImageView) convertView : new ImageView(context);
        // Every cell is a fixed 150px tall, whatever the density, reused cells included.
        view.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 150));
        view.setScaleType(ImageView.ScaleType.FIT_CENTER);
        view.setImageResource(ids.get(position));
        return view;
    }
}
