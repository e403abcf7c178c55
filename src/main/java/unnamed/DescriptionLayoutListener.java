package unnamed;

import android.view.View;

/**
 * Keeps the detail grid below the category's description: when the description is laid out, the
 * grid's top padding becomes the padding it started with plus the description's height.
 */
public final class DescriptionLayoutListener implements View.OnLayoutChangeListener {
    public final MaterialDetailFragment fragment;
    public final int paddingLeft;
    public final int paddingTop;
    public final int paddingRight;
    public final int paddingBottom;

    public DescriptionLayoutListener(MaterialDetailFragment fragment, int paddingLeft, int paddingTop, int paddingRight, int paddingBottom) {
        this.fragment = fragment;
        this.paddingLeft = paddingLeft;
        this.paddingTop = paddingTop;
        this.paddingRight = paddingRight;
        this.paddingBottom = paddingBottom;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        fragment.recyclerView.setPadding(paddingLeft, paddingTop + v.getHeight(), paddingRight, paddingBottom);
    }
}
