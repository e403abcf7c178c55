package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.widget.Button;

import com.landafen.makeupcore.bean.ThemeMakeupCategory;

/**
 * Runs when the category button animation starts and when it ends.
 */
public final class CategoryAnimListener extends AnimatorListenerAdapter {
    public final MaterialDetailFragment fragment;
    public final Button button;
    public final ThemeMakeupCategory category;

    @Override
    public final void onAnimationEnd(Animator animator) {
        CategoryDownloadTask task = new CategoryDownloadTask(this.category);
        task.listener = new ToastApplyCallback();
        // The toast callback is attached only for the duration of start and is cleared right
        // after it.
        task.start();
        task.listener = null;
        this.category.setFinishAnimState(0);
        // The download is tracked with the detail's entrance position and the category id.
        MiscUtils.trackEvent(this.fragment.detailExtra.position, this.category.getCategoryId());
    }

    public CategoryAnimListener(MaterialDetailFragment fragment, Button button, ThemeMakeupCategory category) {
        this.fragment = fragment;
        this.button = button;
        this.category = category;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        // Level 3 selects the button background's drawable level, and the label is cleared during
        // the animation.
        this.button.getBackground().setLevel(3);
        this.button.setText("");
    }
}
