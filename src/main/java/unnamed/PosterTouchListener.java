package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touches on the poster outside every cell; they pass through to the cells.
 */
public final class PosterTouchListener implements View.OnTouchListener {
    public final PosterLayoutHelper helper;

    public PosterTouchListener(PosterLayoutHelper helper) {
        this.helper = helper;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return false;
    }
}
