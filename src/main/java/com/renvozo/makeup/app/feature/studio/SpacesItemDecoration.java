/*
 * Adds a fixed spacing around each RecyclerView item, with top spacing only above the first
 * adapter position.
 */
package com.renvozo.makeup.app.feature.studio;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private int space;

    public SpacesItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state) {
        // Because only the first item gets a top offset, stacked items are separated by a single
        // space. Side-by-side items get two, one from each item's left or right.
        outRect.left = space;
        outRect.right = space;
        outRect.bottom = space;

        // Add top margin only for the first item
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = space;
        }
    }
}
