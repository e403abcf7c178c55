/*
 * Collects one ObjectAnimator per target view for each float property added, and starts a wrapped
 * animator set in build; each adder returns the builder so calls chain.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.view.View;

import java.util.ArrayList;

public final class AnimatorSetBuilder {
    public final AnimatorSetBuilder2 animatorSet;
    public final ArrayList animators = new ArrayList<>();
    public final View[] views;

    public AnimatorSetBuilder(AnimatorSetBuilder2 animatorSet, View... views) {
        this.animatorSet = animatorSet;
        this.views = views;
    }

    public final AnimatorSetBuilder addFloatAnimation(String property, float... values) {
        for (View view : views) {
            animators.add(ObjectAnimator.ofFloat(view, property, values));
        }
        return this;
    }

    public final AnimatorSetBuilder fadeIn() {
        // Each view slides up from 300 pixels below its laid-out position while alpha goes from 0
        // to 1.
        addFloatAnimation("translationY", 300f, 0f);
        addFloatAnimation("alpha", 0f, 1f);
        return this;
    }

    public final AnimatorSetBuilder2 build() {
        // The set starts inside build, so the returned set is already running.
        animatorSet.start();
        return animatorSet;
    }
}
