/*
 * Hides the native ads overlay when the event fires. The event object must be an AdView2; its
 * container view is set to GONE, then the owner's state is marked not visible.
 */
package unnamed;

import android.view.View;

import java.util.Map;
import java.util.Objects;

public final class OverlayHider implements EventCallback {

	public final NativeOverlay owner;

	public OverlayHider(NativeOverlay owner) {
		this.owner = owner;
	}

	@Override
	public void onEvent(Object event, Map params) {
		NativeOverlay overlay = owner;
		AdView2 adView = (AdView2) event;
		Objects.requireNonNull(overlay);
		LogUtil.zzi("Hiding native ads overlay.");
		adView.getContainerView().setVisibility(View.GONE);
		overlay.state.visible = false;
	}
}
