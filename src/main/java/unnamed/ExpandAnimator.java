/*
 * Builds a fade-in and a height growth for a view, each lasting animationInfo.duration seconds,
 * and returns them as a list. An ImageView inside a DynamicBaseWidget is swapped for that parent
 * before anything is animated. Height frames go through the inner HeightHolder, which
 * ObjectAnimator drives by property name. When the alpha animator ends, the listener either sets
 * the final layout height or, for direction "top", applies translations.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicBaseWidget;

import java.util.ArrayList;
import java.util.List;

public final class ExpandAnimator extends BaseAnimator {

    /**
     * Layout height captured when the animators are built; the "top" branch uses it for its
     * translations.
     */
    public float originalHeight;

    public HeightHolder heightHolder;

    public ExpandAnimator(View view, ViewHolderInfo viewHolderInfo) {
        super(view, viewHolderInfo);
    }

    @Override
    public final List<ObjectAnimator> createAnimators() {
        // Swapped before setAlpha, so both the fade and the height change act on the widget
        // parent.
        if (targetView instanceof ImageView && targetView.getParent() instanceof DynamicBaseWidget) {
            targetView = (View) targetView.getParent();
        }
        targetView.setAlpha(0);
        // Duration is in seconds: 0.5 becomes 500 ms, and the int cast drops fractions of a
        // millisecond.
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(targetView, "alpha", 0f, 1f).setDuration((int) (animationInfo.duration * 1000.0));
        heightHolder = new HeightHolder(targetView);
        // Needs a fixed pixel height; MATCH_PARENT (-1) or WRAP_CONTENT (-2) would make the int
        // animation run from 0 to a negative value.
        final int height = targetView.getLayoutParams().height;
        originalHeight = height;
        // ObjectAnimator finds HeightHolder.setHeight(int) through the name "height", so renaming
        // that method breaks the animation at runtime.
        ObjectAnimator heightAnimator = ObjectAnimator.ofInt(heightHolder, "height", 0, height).setDuration((int) (animationInfo.duration * 1000.0));
        List<ObjectAnimator> objectAnimators = new ArrayList<>();
        configure(alphaAnimator);
        objectAnimators.add(alphaAnimator);
        configure(heightAnimator);
        objectAnimators.add(heightAnimator);
        // The listener sits only on the alpha animator, at index 0; both animators share the same
        // duration.
        objectAnimators.get(0).addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationStart(Animator animation, boolean isReverse) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {

                HeightHolder heightHolder = ExpandAnimator.this.heightHolder;
                int w = height;
                if ("top".equals(animationInfo.direction)) {

                    // In this branch targetView must be a ViewGroup, or the cast throws.
                    int childCount = ((ViewGroup) targetView).getChildCount();
                    for (int i = 0; i < childCount; i++) {
                        ((ViewGroup) targetView).getChildAt(i).setTranslationY(w - originalHeight);
                    }
                    targetView.setTranslationY(originalHeight - w);
                } else {

                    // Otherwise the captured height is written back through the holder's view and
                    // a layout pass is requested.
                    ViewGroup.LayoutParams params = heightHolder.view.getLayoutParams();
                    params.height = w;
                    heightHolder.view.setLayoutParams(params);
                    heightHolder.view.requestLayout();
                }
            }

            @Override
            public void onAnimationEnd(Animator animation, boolean isReverse) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }


        });
        return objectAnimators;
    }

    /**
     * Property target for the height animator: each frame writes the animated value into the
     * view's layout params.
     */
    public final class HeightHolder {

        public View view;

        public HeightHolder(View view) {
            this.view = view;
        }

        public void setHeight(int height) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.height = height;
            // setLayoutParams requests a layout on each frame, so no separate requestLayout is
            // needed here.
            view.setLayoutParams(params);
        }
    }
}
