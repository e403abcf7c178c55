/*
 * Animator listener for a PressButtonInteractView. On start it fades the button's view d in over
 * 200 ms and makes it visible. On every repeat it toggles the button's flag g and calls e.a() on
 * repeats that find g set.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.bytedance.sdk.component.adexpress.widget.PressButtonInteractView;

public final class PressAnimatorListener implements Animator.AnimatorListener {

	public final PressButtonInteractView button;

	public PressAnimatorListener(PressButtonInteractView button) {
		this.button = button;
	}

	@Override
	public void onAnimationStart(Animator animation) {
		ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(button.d, "alpha",
				0.0F, 1.0F);
		alphaAnimator.setDuration(200L);
		alphaAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
		alphaAnimator.start();
		button.d.setVisibility(View.VISIBLE);
	}

	@Override
	public void onAnimationRepeat(Animator animation) {
		if (button.g) {
			button.e.a();
		}
		// Because g alternates on each repeat, e.a() runs on every second repeat, starting with
		// the first repeat that finds g true.
		button.g = !button.g;
	}

	/**
	 * End and cancel leave d and g as they are.
	 */
	@Override
	public void onAnimationEnd(Animator animation) {
	}

	@Override
	public void onAnimationCancel(Animator animation) {
	}
}
