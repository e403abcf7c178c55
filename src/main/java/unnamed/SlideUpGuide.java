/*
 * Slide-up gesture guide shown in a view 200 dp tall, centered horizontally and placed 100 dp
 * above the bottom, with guide text from the config. startAnimation builds three phases on the
 * view's animator sets and plays them in order. Phase i fades targets c, d and e in and scales d
 * up, phase j moves c and d up 100 dp, and phase h fades all three out. stopAnimation calls the
 * view's a method.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.component.adexpress.widget.SlideUpView;

public final class SlideUpGuide implements SlideGuide {

    public Context context;
    public SlideUpConfig config;
    public SlideUpView slideView;

    public SlideUpGuide(Context context, SlideUpConfig config) {
        this.context = context;
        this.config = config;
        slideView = new SlideUpView(this.context);
        // The width fills the parent; height and margin are converted from dp so they scale with
        // screen density.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                (int) DensityUtils.dpToPx(this.context, 200.0F));
        params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        params.bottomMargin = (int) DensityUtils.dpToPx(this.context, 100.0F);
        slideView.setLayoutParams(params);
        // Any failure while setting the text, including a null config or content, is ignored, so
        // the view is still built.
        try {
            slideView.setGuideText(this.config.content.guideText);
        } catch (Throwable ignored) {
        }
    }

    @Override
    public final ViewGroup getView() {
        return slideView;
    }

    @Override
    public final void startAnimation() {
        SlideUpView view = this.slideView;
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(view.c, "alpha", new float[]{0.0F, 1.0F});
        ObjectAnimator fadeOut = ObjectAnimator.ofFloat(view.c, "alpha", new float[]{1.0F, 0.0F});
        Animator slideUp = ObjectAnimator.ofFloat(view.c, "translationY",
                new float[]{0.0F, DensityUtils.dpToPx(view.getContext(), -100.0F)});
        // Both upward moves and the height animator use the same interpolator settings and run in
        // the same phase, so they move in step.
        slideUp.setInterpolator(new SlideInterpolator(0.2F, 0.0F));
        // This value animator has no target; its values from 0 to 100 dp reach the view only
        // through SlideUpUpdateListener.
        ValueAnimator heightAnimator = ValueAnimator.ofInt(0, (int) DensityUtils.dpToPx(view.getContext(), 100.0F));
        heightAnimator.addUpdateListener(new SlideUpUpdateListener(view));
        heightAnimator.setInterpolator(new SlideInterpolator(0.2F, 0.0F));
        ObjectAnimator trackFadeIn = ObjectAnimator.ofFloat(view.e, "alpha", new float[]{0.0F, 1.0F});
        ObjectAnimator trackFadeOut = ObjectAnimator.ofFloat(view.e, "alpha", new float[]{1.0F, 0.0F});
        ObjectAnimator dotFadeIn = ObjectAnimator.ofFloat(view.d, "alpha", new float[]{0.0F, 1.0F});
        ObjectAnimator dotFadeOut = ObjectAnimator.ofFloat(view.d, "alpha", new float[]{1.0F, 0.0F});
        ObjectAnimator dotScaleX = ObjectAnimator.ofFloat(view.d, "scaleX", new float[]{0.0F, 1.0F});
        ObjectAnimator dotScaleY = ObjectAnimator.ofFloat(view.d, "scaleY", new float[]{0.0F, 1.0F});
        Animator dotSlideUp = ObjectAnimator.ofFloat(view.d, "translationY",
                new float[]{0.0F, DensityUtils.dpToPx(view.getContext(), -100.0F)});
        dotSlideUp.setInterpolator(new SlideInterpolator(0.2F, 0.0F));
        // Phases i and h take 50 ms each around the 1500 ms of phase j, so a full run takes about
        // 1600 ms.
        view.h.setDuration(50L);
        view.j.setDuration(1500L);
        view.i.setDuration(50L);
        view.h.playTogether(fadeOut, dotFadeOut, trackFadeOut);
        view.i.playTogether(fadeIn, dotFadeIn, dotScaleX, dotScaleY, trackFadeIn);
        view.j.playTogether(slideUp, heightAnimator, dotSlideUp);
        // appear, slide up, then fade out
        view.g.playSequentially(view.i, view.j, view.h);
        view.g.start();
        view.g.addListener(new SlideUpAnimatorListener(view));
    }

    @Override
    public final void stopAnimation() {
        slideView.a();
    }
}
