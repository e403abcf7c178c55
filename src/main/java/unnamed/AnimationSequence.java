/*
 * Builds one animator per holder for a single view, picking the animator class from the holder's
 * type string, and starts them together. The constructor also turns off child clipping on the
 * view's parent and grandparent, so the animations can draw beyond them. Holders that are null or
 * have an unknown type add nothing, so the list can be shorter than the input.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class AnimationSequence implements AnimationTask {
    /**
     * Holds only AnimatorBase instances, in holder order; start() relies on that when it casts.
     */
    public ArrayList animators = new ArrayList();

    public AnimationSequence(View ivIcon, List<ViewHolderInfo> holders) {
        for (ViewHolderInfo holder : holders) {
            // Double-checked lazy creation of the shared AnimatorFactory.instance, locking on the
            // class.
            if (AnimatorFactory.instance == null) {
                synchronized (AnimatorFactory.class) {
                    if (AnimatorFactory.instance == null) {
                        AnimatorFactory.instance = new AnimatorFactory();
                    }
                }
            }
            Objects.requireNonNull(AnimatorFactory.instance);
            AnimatorBase item = null;
            if (holder != null) {
                // let the animation draw outside the parent bounds
                if (ivIcon.getParent() != null) {
                    ((ViewGroup) ivIcon.getParent()).setClipChildren(false);
                }
                // Each parent level that exists must be a ViewGroup, or the cast throws.
                if (ivIcon.getParent() != null && ivIcon.getParent().getParent() != null) {
                    ((ViewGroup) ivIcon.getParent().getParent()).setClipChildren(false);
                }
                // Matching is exact and case-sensitive; e.g. "Scale" creates nothing.
                if ("scale".equals(holder.type)) {
                    item = new ScaleAnimator(ivIcon, holder);
                } else if ("translate".equals(holder.type)) {
                    item = new TranslateAnimator(ivIcon, holder);
                } else if ("ripple".equals(holder.type)) {
                    item = new RippleAnimator(ivIcon, holder);
                } else if ("marquee".equals(holder.type)) {
                    item = new MarqueeAnimator(ivIcon, holder);
                } else if ("waggle".equals(holder.type)) {
                    item = new WaggleAnimator(ivIcon, holder);
                } else if ("shine".equals(holder.type)) {
                    item = new ShineAnimator(ivIcon, holder);
                } else if ("swing".equals(holder.type)) {
                    item = new SwingAnimator(ivIcon, holder);
                } else if ("fade".equals(holder.type)) {
                    item = new FadeAnimator(ivIcon, holder);
                } else if ("rubIn".equals(holder.type)) {
                    item = new RubInAnimator(ivIcon, holder);
                } else if ("rotate".equals(holder.type)) {
                    item = new RotateAnimator(ivIcon, holder);
                } else if ("cutIn".equals(holder.type)) {
                    item = new CutInAnimator(ivIcon, holder);
                } else if ("stretch".equals(holder.type)) {
                    item = new StretchAnimator(ivIcon, holder);
                }
            }
            if (item != null) {
                this.animators.add(item);
            }
        }
    }

    @Override
    public final void start() {
        // Starts the animators in list order.
        for (AnimatorBase animatorBase : (ArrayList<AnimatorBase>) this.animators) {
            try {
                animatorBase.start();
            } catch (Exception e) {
                // a failing animator does not stop the others
            }
        }
    }
}
