/*
 * Handles key events for a view of the owning fragment. It reads the fragment's popupWindow field
 * on every event rather than keeping its own reference.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

/**
 * Closes the makeup camera's settings popup on the back key.
 */
public final class SettingsPopupKeyListener implements View.OnKeyListener {
    public final MakeupCameraFragment owner;

    public SettingsPopupKeyListener(MakeupCameraFragment owner) {
        this.owner = owner;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the release consumes the key, so the press passes through. With no popup, the back
        // key is left unconsumed and false is returned.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && owner.popupWindow != null) {
            owner.popupWindow.dismissSafely();
            return true;
        }
        return false;
    }
}
