/*
 * Touch listener bound to one PosterLayoutHelper; each touch reads the helper's callback and
 * returns without consuming the event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

public final class PosterTouchListener implements View.OnTouchListener{
    public final PosterLayoutHelper controller;

    public PosterTouchListener(final PosterLayoutHelper controller) {
        this.controller = controller;
    }

    @Override
    public final boolean onTouch(final View view, final MotionEvent motionEvent) {
        final PosterLayoutHelper.Callback layoutListener = this.controller.callback;
        // False lets the view and its parents handle the gesture.
        return false;
    }
}
