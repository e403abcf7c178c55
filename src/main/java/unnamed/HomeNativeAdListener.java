package unnamed;

import ad.mediator.Network;
import ad.mediator.nativead.NativeAdMediator;
import ad.mediator.nativead.NativeAdMediatorListener;

import android.content.Context;

/**
 * Stores when the home native ad loaded; the home screen reloads it 90 s later.
 */
public final class HomeNativeAdListener implements NativeAdMediatorListener {
    public final Context context;

    public HomeNativeAdListener(Context context) {
        this.context = context;
    }

    @Override
    public void onAdLoaded(NativeAdMediator mediator) {
        PurchasePrefs.getInstance(context).prefs.edit().putLong("request_native_ad_home", System.currentTimeMillis()).apply();
    }

    @Override
    public void onAdFailedToLoad(NativeAdMediator mediator, Network.Type type, String errorMessage, int errorCode) {
    }

    @Override
    public void onAdClicked(NativeAdMediator mediator) {
    }

    @Override
    public void onAdImpression(NativeAdMediator mediator) {
    }
}
