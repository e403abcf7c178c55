package unnamed;

import android.animation.ObjectAnimator;
import android.view.View;

/**
 * The selfie camera's looks panel: the view that holds the looks list (ThemeMakeupFragment2), the
 * look chosen in it, and the slide animations that LayoutAnimator builds once the view is laid out.
 */
public final class MakeupPanel2 {
    public final View panelView;
    public ThemeMakeupFragment2 themeFragment;
    public MakeupItem selectedItem;
    public ObjectAnimator showAnimator;
    public ObjectAnimator hideAnimator;

    public MakeupPanel2(View panelView) {
        this.panelView = panelView;
        panelView.addOnLayoutChangeListener(new LayoutAnimator(this));
    }
}
