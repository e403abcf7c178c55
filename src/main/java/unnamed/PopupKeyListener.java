/*
 * Closes the fragment's more popup when back is released while the popup exists, and consumes that
 * key.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

/**
 * Closes the selfie camera's more popup on the back key.
 */
public final class PopupKeyListener implements View.OnKeyListener {
    public final SelfieCameraFragment fragment;

    public PopupKeyListener(SelfieCameraFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only ACTION_UP acts, so one back press dismisses once and the down event falls through.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && fragment.morePopup != null) {
            fragment.morePopup.dismissSafely();
            return true;
        }
        return false;
    }
}
