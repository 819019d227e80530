/*
 * Feeds a grid of font samples: each cell is a TextView showing "Abc" in the typeface loaded from
 * the asset path at that position, and each item id is its position.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * Grid of asset fonts, each shown as a sample in its own typeface.
 */
public class FontAdapter extends BaseAdapter {
    private final Context context;
    private final String[] fonts;

    public FontAdapter(Context context, String[] fonts) {
        this.context = context;
        this.fonts = fonts;
    }

    @Override
    public int getCount() {
        return fonts.length;
    }

    @Override
    public Object getItem(int position) {
        return fonts[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A cell that is passed back in is reused as it is; all its styling is set again below.
        TextView view = convertView != null ? (TextView) convertView : new TextView(context);
        view.setText("Abc");
        view.setTextSize(22);
        view.setGravity(Gravity.CENTER);
        view.setPadding(8, 16, 8, 16);
        // The typeface is read from assets again on every bind, reused cells included.
        view.setTypeface(Typeface.createFromAsset(context.getAssets(), fonts[position]));
        return view;
    }
}
