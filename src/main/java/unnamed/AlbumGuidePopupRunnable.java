/*
 * Shows a guide popup below the anchor view in the album screen, then sets the preference flag for
 * that guide to false so it is marked as shown.
 */
package unnamed;

import android.view.View;

import com.landafen.media.tools.java.R;

public final class AlbumGuidePopupRunnable implements Runnable {
    public final AlbumFragment host;
    public final View anchorView;

    public AlbumGuidePopupRunnable(AlbumFragment host, View anchorView) {
        this.host = host;
        this.anchorView = anchorView;
    }

    @Override
    public final void run() {
        androidx.fragment.app.k activity = host.getHostActivity();
        new PopupHost(activity, R.style.Base_TextAppearance_AppCompat_Small,
                true, 0,
                3).showAsDropDown(anchorView);
        // This write comes after showAsDropDown, so if showing the popup throws, the flag stays
        // unchanged.
        CameraPrefs.setBoolean("MAKEUP_DATA", "NEED_SHOW_ALBUM_SELECT_BUCKET_GUIDE", false);
    }
}
