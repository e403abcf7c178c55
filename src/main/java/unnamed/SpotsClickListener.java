/*
 * Each tap flips the fragment's remove-spots flag. The new value then goes to preferences, to the
 * tapped view's state, and to the camera presenter reached through the fragment's listener chain.
 */
package unnamed;

import android.view.View;

import com.landafen.beautymakeup.selfiecamera.R;

/**
 * The beauty list's spot removal switch: it is kept, shown, and set on the camera's presenter.
 */
public final class SpotsClickListener implements View.OnClickListener {
    public final FaceLiftFragment fragment;

    public SpotsClickListener(FaceLiftFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        boolean enabled = !fragment.removeSpotsEnabled;
        fragment.removeSpotsEnabled = enabled;
        CameraPrefs.putBoolean("SELFIE_CAMERA", "BEAUTY_REMOVE_SPOTS_ENABLE", enabled);
        view.setSelected(enabled);
        // The selection ring child is visible only while enabled. Otherwise it is GONE and takes
        // no layout space.
        view.findViewById(R.id.selfie_beauty_item_bg_select_civ).setVisibility(enabled ? View.VISIBLE : View.GONE);
        // Without a listener the change is only stored and shown. The casts require a
        // BeautyPanelListener whose panel callback is a CameraHost, or they throw
        // ClassCastException.
        if (fragment.listener != null) {
            MakeupPanel panel = ((BeautyPanelListener) fragment.listener).beautyPanel;
            ((CameraHost) panel.callback).cameraFragment.makeupPresenter.setAutoRemoveSpots2(enabled, enabled);
        }
    }
}
