/*
 * Touch listener for the hair-colour activity: pressing loads the initial image, lifting or
 * cancelling loads the current one, and each time the surface is asked to render again.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.landafen.makeupsenior.hairdaub.MakeupHairColorActivity;

public final class HairColorTouchListener implements View.OnTouchListener {
    // Holds reference to the Activity
    public final MakeupHairColorActivity activity;

    public HairColorTouchListener(MakeupHairColorActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN
                || action == MotionEvent.ACTION_UP
                || action == MotionEvent.ACTION_CANCEL) {
            HairColorPresenter presenter = this.activity.presenter;
            String imagePath;
            // Only ACTION_DOWN picks the initial image; ACTION_UP and ACTION_CANCEL both restore
            // the current one.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                imagePath = this.activity.initialImagePath;
            } else {
                imagePath = this.activity.currentImagePath;
            }
            presenter.loadImage(imagePath);
            this.activity.surfaceView.requestRender();
            // Returning false lets the view's own onTouchEvent still run for the event.
            return false;
        }
        return false;
    }
}
