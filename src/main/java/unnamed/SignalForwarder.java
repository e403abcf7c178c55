/*
 * Relays each signal to the ad view's event listener and does nothing when the view has none.
 */
package unnamed;

public final class SignalForwarder implements SignalListener {
    public final AdView2 adView;

    public SignalForwarder(AdView2 adView2) {
        this.adView = adView2;
    }

    @Override
    public final void onSignal() {
        if (this.adView.getEventListener() != null) {
            this.adView.getEventListener().notifyEvent();
        }
    }
}
