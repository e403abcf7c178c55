/*
 * Builds two animators that move targetView along X and Y between an offset from animationConfig,
 * converted from dp to pixels, and its rest position of 0. Normally the view slides from the
 * offset back to 0; the direction "reverse" swaps the ends so it slides from 0 out to the offset.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public final class TranslationAnimatorSet extends BaseAnimator {

    public TranslationAnimatorSet(View view, ViewHolderInfo animatorViewHolder) {
        super(view, animatorViewHolder);
    }

    @Override
    public final List<ObjectAnimator> createAnimators() {
        float fromX = DensityUtils.dpToPx(BitmapUtils.getAppContext(), animationConfig.offsetX);
        float fromY = DensityUtils.dpToPx(BitmapUtils.getAppContext(), animationConfig.offsetY);
        float toY = 0F;
        float toX = 0F;
        // If offsetX converts to 20 px, the normal case animates X from 20 to 0 and reverse
        // animates it from 0 to 20.
        if ("reverse".equals(animationConfig.direction)) {
            toY = fromY;
            toX = fromX;
            fromY = 0F;
            fromX = 0F;
        }
        // The start translation is applied at once so the view already sits at the first position
        // before the animators run.
        targetView.setTranslationX(fromX);
        targetView.setTranslationY(fromY);

        // Duration is given in seconds and scaled to milliseconds; the int cast truncates, so 0.25
        // gives 250 and 0.0004 gives 0.
        ObjectAnimator translationXAnimator = ObjectAnimator.ofFloat(targetView, "translationX", fromX, toX).setDuration((int) (animationConfig.duration * 1000.0));
        ObjectAnimator translationYAnimator = ObjectAnimator.ofFloat(targetView, "translationY", fromY, toY).setDuration((int) (animationConfig.duration * 1000.0));
        ArrayList<ObjectAnimator> animatorList = new ArrayList<>();
        // Each animator is configured by the base class before it is added to the list.
        configureAnimator(translationXAnimator);
        animatorList.add(translationXAnimator);
        configureAnimator(translationYAnimator);
        animatorList.add(translationYAnimator);
        return animatorList;
    }

}
