/*
 * Gives each grid cell a left gap when it isn't in the first column and a top gap when it isn't in
 * the first row, then draws the divider into exactly those gaps. Column and row come from the
 * adapter position and the span count, so each item is taken to fill one span.
 */
package com.garnotix.skodamediaservices.util.recyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Lines between horizontally and vertically adjacent cells of a grid (a linear list counts as one
 * column).
 */
public class DividerItemDecorationBetweenAdjacent extends RecyclerView.ItemDecoration {

    private final Drawable divider;

    public DividerItemDecorationBetweenAdjacent(Context context, @DrawableRes int dividerResId) {
        divider = ContextCompat.getDrawable(context, dividerResId);
    }

    private static int spanCount(RecyclerView parent) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        // Layout managers other than a grid count as one column, so only top gaps appear.
        return manager instanceof GridLayoutManager ? ((GridLayoutManager) manager).getSpanCount() : 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int spans = spanCount(parent);
        // A child with no adapter position, such as one being removed, gets no gap.
        if (position < 0) {
            return;
        }
        // With two spans, position 0 gets nothing, 1 a left gap, 2 a top gap and 3 both.
        if (position % spans != 0) {
            // At least one pixel, so a drawable that reports no intrinsic size (0 or -1) still
            // leaves a visible line.
            outRect.left = Math.max(divider.getIntrinsicWidth(), 1);
        }
        if (position >= spans) {
            outRect.top = Math.max(divider.getIntrinsicHeight(), 1);
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            Rect offsets = new Rect();
            // Recomputing the offsets for each child keeps the painted lines in the same places as
            // the gaps.
            getItemOffsets(offsets, child, parent, state);
            if (offsets.top > 0) {
                divider.setBounds(child.getLeft(), child.getTop() - offsets.top, child.getRight(), child.getTop());
                divider.draw(canvas);
            }
            if (offsets.left > 0) {
                divider.setBounds(child.getLeft() - offsets.left, child.getTop(), child.getLeft(), child.getBottom());
                divider.draw(canvas);
            }
        }
    }
}
