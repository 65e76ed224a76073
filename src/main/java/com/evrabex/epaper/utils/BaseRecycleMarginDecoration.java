/*
 * Item decoration that gives each list item the same inset on all four sides.
 */
package com.evrabex.epaper.utils;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Puts a small margin around every item of a list.
 */
public class BaseRecycleMarginDecoration extends RecyclerView.ItemDecoration {

    private final int margin;

    public BaseRecycleMarginDecoration(Context context) {
        // 4 dp turned into pixels once: at density 2.0 the margin is 8 px, at 1.5 it is 6 px.
        margin = Math.round(4 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Neighbouring items each add their margin, so the gap between two items is twice the gap
        // at the list's edge.
        outRect.set(margin, margin, margin, margin);
    }
}
