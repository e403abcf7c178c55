package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Spaces the items of a grid: half the horizontal spacing on each side, and the vertical spacing
 * below each item.
 */
public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int horizontalSpacing;
    public final int verticalSpacing;

    /** The center's two-column grids: 15dp between columns and rows. */
    public GridSpacingDecoration() {
        this(DensityUtils.dp2px(15), DensityUtils.dp2px(15));
    }

    public GridSpacingDecoration(int horizontalSpacing, int verticalSpacing) {
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(horizontalSpacing / 2, 0, horizontalSpacing / 2, verticalSpacing);
    }
}
