/*
 * Scroll listener that cross-fades a fragment's description and inner grid as the list scrolls,
 * using the accumulated vertical offset relative to the description's height.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollAlphaListener extends RecyclerView.OnScrollListener {
    public final MaterialDetailFragment fragment;

    public ScrollAlphaListener(MaterialDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (dy != 0) {
            // The offset accumulates in the fragment, so it persists across calls and across
            // listener instances.
            fragment.scrollOffset += dy;
            int i = fragment.descriptionTv.getHeight();
            float value;
            // Offset over description height: offset 50 and height 200 give 0.25, so the
            // description alpha is 0.75 and the grid alpha 0.25; a zero height forces 1, hiding
            // the description and showing the grid.
            if (i != 0)
                value = fragment.scrollOffset * 1.0F / i;
            else
                value = 1.0F;
            fragment.descriptionTv.setAlpha(Math.min(1.0F, 1.0F - Math.abs(value)));
            fragment.insideGridView.setAlpha(Math.min(1.0F, Math.abs(value)));
        }
    }
}
