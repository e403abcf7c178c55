package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * Gives a view a "width" property for ObjectAnimator, backed by its layout params.
 */
public final class ButtonWidthWrapper {
    public final View view;

    public ButtonWidthWrapper(View view) {
        this.view = view;
    }

    public final int getWidth() {
        return view.getLayoutParams().width;
    }

    public final void setWidth(int width) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = width;
        view.setLayoutParams(params);
    }
}
