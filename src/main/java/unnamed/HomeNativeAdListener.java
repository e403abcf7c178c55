package unnamed;

import ad.mediator.nativead.NativeAdMediator;

import android.content.Context;

/**
 * Stores when the home native ad loaded; the home screen reloads it 90 s later.
 */
public final class HomeNativeAdListener extends NativeAdListener {
    public final Context context;

    public HomeNativeAdListener(Context context) {
        this.context = context;
    }

    @Override
    public void onAdLoaded(NativeAdMediator mediator) {
        PurchasePrefs.getInstance(context).prefs.edit().putLong("request_native_ad_home", System.currentTimeMillis()).apply();
    }
}
