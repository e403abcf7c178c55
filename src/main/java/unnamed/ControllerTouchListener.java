package unnamed;

import android.view.MotionEvent;
import android.view.View;

public final class ControllerTouchListener implements View.OnTouchListener{
    public final PosterLayoutHelper controller;

    public ControllerTouchListener(final PosterLayoutHelper controller) {
        this.controller = controller;
    }

    /**
     * Always returns false, so the touch is never consumed and the view still handles it.
     */
    @Override
    public final boolean onTouch(final View view, final MotionEvent motionEvent) {
        final PosterLayoutHelper.LayoutListener layoutListener = this.controller.layoutListener;
        return false;
    }
}
