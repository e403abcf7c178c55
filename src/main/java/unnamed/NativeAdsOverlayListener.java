/*
 * Event callback that makes the ad view's own view visible and records in the overlay state that
 * the overlay is shown; the map is ignored.
 */
package unnamed;

import java.util.Map;
import java.util.Objects;

public final class NativeAdsOverlayListener implements EventCallback {
    public final NativeOverlayController overlay;

    @Override
    public final void onEvent(Object obj, Map map) {
        NativeOverlayController overlay = this.overlay;
        AdView2 adView = (AdView2) obj;
        Objects.requireNonNull(overlay);
        LogUtil.info("Showing native ads overlay.");
        adView.getView().setVisibility(0);
        overlay.state.overlayShown = true;
    }

    public NativeAdsOverlayListener(NativeOverlayController overlay) {
        this.overlay = overlay;
    }
}
