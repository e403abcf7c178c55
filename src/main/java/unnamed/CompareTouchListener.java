package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * The adjust panel's compare button: while it is held the photo without makeup is shown, and the
 * rubber's image comes back on release.
 */
public final class CompareTouchListener implements View.OnTouchListener {
    public final BeautyAdjustFragment fragment;

    public CompareTouchListener(BeautyAdjustFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (fragment.makeupActivity == null) {
            return false;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            fragment.makeupView.setBitmap(fragment.makeupActivity.originalBitmap, false);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            fragment.makeupView.setBitmap(fragment.rubberBitmap, false);
        }
        return true;
    }
}
