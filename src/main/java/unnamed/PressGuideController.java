/*
 * Presents a press-interaction view as an interaction component. The constructor sizes the view to
 * 180dp by 180dp, centers it within a FrameLayout, and sets its guide text from the config's
 * attrs. start and stop run and cancel the AnimatorSet held in the view's f field, and getView
 * returns the view itself.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.component.adexpress.widget.PressInteractView;

/**
 * Press interaction component controller.
 */
public final class PressGuideController implements InteractComponent {
    public PressInteractView pressView;

    public PressGuideController(Context context, DynamicViewConfig d) {
        pressView = new PressInteractView(context);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                (int) DensityUtils.dpToPx(context, 180.0F),
                (int) DensityUtils.dpToPx(context, 180.0F));
        layoutParams.gravity = Gravity.CENTER;
        pressView.setLayoutParams(layoutParams);
        pressView.setGuideText(d.attrs.guideText);
    }

    @Override
    public void start() {
        pressView.f.start();
    }

    @Override
    public void stop() {
        AnimatorSet animatorSet = pressView.f;
        // stop does nothing when the view holds no AnimatorSet.
        if (animatorSet != null) {
            animatorSet.cancel();
        }
    }

    @Override
    public ViewGroup getView() {
        return pressView;
    }
}
