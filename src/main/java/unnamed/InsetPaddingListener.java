package unnamed;

import android.view.View;

/**
 * A custom {@link WindowInsetsListener} that adds padding and height to a View to make room
 * for the top inset of insets type 7.
 */
public final class InsetPaddingListener implements WindowInsetsListener {
    public final int baseHeight;
    public final View targetView;
    public final int basePaddingTop;

    public InsetPaddingListener(int baseHeight, View view, int basePaddingTop) {
        this.baseHeight = baseHeight;
        this.targetView = view;
        this.basePaddingTop = basePaddingTop;
    }

    @Override
    public final WindowInsetsWrapper onApplyWindowInsets(View v, WindowInsetsWrapper windowInsets) {
        int topInset = windowInsets.getInsets(7).top;
        int height = this.baseHeight;
        if (height >= 0) {
            this.targetView.getLayoutParams().height = height + topInset;
            View view = this.targetView;
            view.setLayoutParams(view.getLayoutParams());
        }
        View target = this.targetView;
        target.setPadding(target.getPaddingLeft(), topInset + this.basePaddingTop, this.targetView.getPaddingRight(), this.targetView.getPaddingBottom());
        return windowInsets;
    }
}
