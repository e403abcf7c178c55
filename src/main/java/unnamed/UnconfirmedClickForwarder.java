/*
 * Adapts a NativeAd.UnconfirmedClickListener to UnconfirmedClickCallback. Each received click
 * string and each cancellation goes straight to the wrapped listener, with no filtering or thread
 * switching.
 */
package unnamed;

import com.google.android.gms.ads.nativead.NativeAd;

public final class UnconfirmedClickForwarder extends UnconfirmedClickCallback {

    public final NativeAd.UnconfirmedClickListener listener;

    public UnconfirmedClickForwarder(NativeAd.UnconfirmedClickListener unconfirmedClickListener) {
        this.listener = unconfirmedClickListener;
    }

    @Override
    public final void onClickReceived(String str) {
        this.listener.onUnconfirmedClickReceived(str);
    }

    @Override
    public final void onClickCancelled() {
        this.listener.onUnconfirmedClickCancelled();
    }
}
