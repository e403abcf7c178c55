/*
 * Animator listener that drives a download button through an animation. It clears the button label
 * when the animation starts. When the animation ends, it sets the label to the downloaded string
 * and updates the category's finish-animation state.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.widget.Button;

import com.landafen.beautymakeup.selfiecamera.R;
import com.landafen.makeupcore.bean.ThemeMakeupCategory;

/**
 * 专门用于动画结束后设置按钮状态
 */
public final class DownloadButtonListener extends AnimatorListenerAdapter {
    public final MaterialDetailFragment host;
    /**
     * 目标按钮
     */
    public final Button button;
    /**
     * 目标类型
     */
    public final ThemeMakeupCategory category;

    public DownloadButtonListener(MaterialDetailFragment host, Button button, ThemeMakeupCategory category) {
        super();
        this.host = host;
        this.button = button;
        this.category = category;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        button.setText("");
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // The end step only runs while the host fragment still has a context; if the fragment has
        // detached, the label and the category state both stay unchanged.
        if(null!=host.getContext()){
            button.setText(host.getContext().getString(R.string.downloaded));
            category.setFinishAnimState(3);
        }
    }
}
