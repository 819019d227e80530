/*
 * Shows an adapter's views side by side in one scrollable row. setAdapter only stores the adapter
 * and asks for layout. Each onLayout then drops every child, asks the adapter for a fresh view per
 * position, places each right after the previous one and leaves the total width in rowWidth. All
 * touches go to a GestureDetector: drags move scrollX within the row, and a tap is matched to the
 * child under it and reported through performItemClick.
 */
package com.Garroto.center.MultiplePhotoBlenderDoubleExposure.MPB_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * Lays its adapter's views in a row, scrolls sideways on a drag and reports taps to the
 * OnItemClickListener. The adapter is read only when laying out.
 */
public class MPB_HorizontalListView extends AdapterView<ListAdapter> {
    private ListAdapter adapter;
    // Right edge of the last child, i.e. the width of the whole row.
    private int rowWidth;
    private final GestureDetector detector;

    public MPB_HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming the down event keeps the rest of the gesture coming; returning false
                // would end it here.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // Furthest scroll: a 900px row in a 400px view gives 500, while a row narrower
                // than the view gives 0, so it cannot move.
                int max = Math.max(0, rowWidth - getWidth());
                // dx is positive when the finger moves left, so the content follows the finger;
                // from 480, a dx of 50 gives 530, clamped to 500.
                scrollTo((int) Math.max(0, Math.min(max, getScrollX() + dx)), 0);
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Children sit at unscrolled positions, so a tap at 100 with scrollX 300 is tested
                // at x 400.
                float x = e.getX() + getScrollX();
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    if (x >= child.getLeft() && x < child.getRight()) {
                        // The child index equals the adapter position because onLayout adds one
                        // child per position, in order.
                        performItemClick(child, i, adapter.getItemId(i));
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        this.adapter = adapter;
        requestLayout();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setSelection(int position) {
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        removeAllViewsInLayout();
        rowWidth = 0;
        if (adapter == null) {
            return;
        }
        int height = b - t;
        for (int i = 0; i < adapter.getCount(); i++) {
            View child = adapter.getView(i, null, this);
            ViewGroup.LayoutParams lp = child.getLayoutParams();
            if (lp == null) {
                lp = new ViewGroup.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            }
            addViewInLayout(child, -1, lp, true);
            // A WRAP_CONTENT width is measured unbounded and a fixed width is kept; the height is
            // forced to the view's.
            child.measure(getChildMeasureSpec(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0, lp.width),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            child.layout(rowWidth, 0, rowWidth + child.getMeasuredWidth(), height);
            rowWidth += child.getMeasuredWidth();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return detector.onTouchEvent(event);
    }
}
