/*
 * Gathers the animators of a list of AnimatorSetBuilder nodes and plays them together as one
 * AnimatorSet. createBuilder makes a fresh root holding one node and returns that node. start does
 * its work only on the root: it makes each ValueAnimator play once with the root's repeatMode,
 * then applies the root's duration and listener to the whole set.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

public final class AnimatorSetBuilder2 {
    public ArrayList nodes = new ArrayList();
    /**
     * 1 is ValueAnimator.RESTART.
     */
    public int repeatMode = 1;
    /**
     * Milliseconds; AnimatorSet.setDuration applies it to every child animator, overriding their
     * own durations.
     */
    public long duration = 3000;
    public AnimatorSetBuilder2 parent = null;

    public AnimatorSetBuilder2() {
    }

    public static AnimatorSetBuilder createBuilder(View... viewArr) {
        AnimatorSetBuilder2 animatorSetBuilder = new AnimatorSetBuilder2();
        AnimatorSetBuilder animatorSetBuilder2 = new AnimatorSetBuilder(animatorSetBuilder, viewArr);
        animatorSetBuilder.nodes.add(animatorSetBuilder2);
        return animatorSetBuilder2;
    }

    public final void start() {
        AnimatorSetBuilder2 animatorSetBuilder2 = this.parent;
        // A builder with a parent forwards the call, so it climbs to the root and only the root's
        // nodes are played.
        if (animatorSetBuilder2 != null) {
            animatorSetBuilder2.start();
            return;
        }
        ArrayList arrayList = new ArrayList();
        Iterator it = this.nodes.iterator();
        while (it.hasNext()) {
            arrayList.addAll(((AnimatorSetBuilder) it.next()).animators);
        }
        Iterator it2 = this.nodes.iterator();
        while (it2.hasNext()) {
            Objects.requireNonNull((AnimatorSetBuilder) it2.next());
        }
        Iterator it3 = arrayList.iterator();
        while (it3.hasNext()) {
            Animator animator = (Animator) it3.next();
            if (animator instanceof ValueAnimator) {
                ValueAnimator valueAnimator = (ValueAnimator) animator;
                valueAnimator.setRepeatCount(0);
                valueAnimator.setRepeatMode(this.repeatMode);
            }
        }
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(arrayList);
        animatorSet.setDuration(this.duration);
        animatorSet.setStartDelay(0);
        animatorSet.addListener(new AnimatorStateListener(this));
        animatorSet.start();
    }
}
