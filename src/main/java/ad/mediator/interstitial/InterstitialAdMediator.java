/*
 * Creates an interstitial for the configured network by reflection and shows it, with an optional
 * user confirmation first. show() either calls showAd() directly, or registers a local receiver
 * for "show_" plus the placement name and starts InterstitialAlertActivity. That activity's
 * confirm button broadcasts the same action, and the receiver then calls showAd(). showAd()
 * unregisters the receiver, shows the current ad and, on success, sets isAdShowed, which reset()
 * clears. destroy() also unregisters the receiver.
 */
package ad.mediator.interstitial;

import ad.mediator.AdMediatorLogger;
import ad.mediator.GenericAdMediator;
import ad.mediator.options.GenericOptions;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import androidx.annotation.NonNull;

import java.lang.reflect.Constructor;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class InterstitialAdMediator extends GenericAdMediator<GenericInterstitialAd, InterstitialAdMediatorListener>
        implements InterstitialAdListener<GenericInterstitialAd> {
    private final String TAG = InterstitialAdMediator.class.getSimpleName();
    private BroadcastReceiver mMessageReceiver;
    /**
     * Becomes true only after currentAd.show() returns without throwing.
     */
    private boolean isAdShowed;

    public static class Builder
            extends GenericAdMediator.Builder<InterstitialAdMediator, InterstitialAdMediator.Builder, InterstitialAdMediatorListener> {
        public Builder(@NonNull Context context) {
            super(context);
        }

        @Override
        public InterstitialAdMediator build() {
            return new InterstitialAdMediator(this);
        }
    }

    private InterstitialAdMediator(@NonNull InterstitialAdMediator.Builder builder) {
        super(builder);
        mMessageReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Skips an intent delivered as the initial sticky value on registration, so only a
                // broadcast sent after registering shows the ad.
                if (isInitialStickyBroadcast()) return;
                showAd();
            }
        };
        isAdShowed = false;
    }

    @Override
    public GenericInterstitialAd createAd() {
        GenericInterstitialAd ad = null;
        try {
            // The network's interstitial class must declare a constructor taking (Context, its
            // options class, InterstitialAdListener); if it is missing, the exception is logged
            // and null is returned.
            Constructor constructor = network.getInterstitialClass()
                    .getDeclaredConstructor(Context.class,
                            network.getInterstitialOptionsClass(), InterstitialAdListener.class);

            // Returns null when no options entry exists for the active network type, or when that
            // entry is null.
            if (!this.options.containsKey(this.networkType)) {
                return null;
            }
            GenericOptions networkOptions = this.options.get(this.networkType);
            if (networkOptions == null) {
                return null;
            }
            Object[] params = new Object[3];
            params[0] = getContext();
            params[1] = networkOptions;
            // The mediator passes itself as listener, so the ad's callbacks such as onAdDismissed
            // come back to this class.
            params[2] = this;
            // Allows a non-public constructor to be invoked.
            if (!constructor.isAccessible()) {
                constructor.setAccessible(true);
            }
            ad = (GenericInterstitialAd) constructor.newInstance(params);
        } catch (Exception e) {
            AdMediatorLogger.getInstance(getContext()).log(e);
        }
        return ad;
    }

    @Override
    public void onAdDismissed(GenericInterstitialAd ad) {
        log("dismiss");
        if (listener != null) {
            listener.onAdDismissed(this);
        }

    }

    @Override
    public void reset() {
        super.reset();
        isAdShowed = false;
    }

    public void show() {
        // Does nothing unless an ad has already loaded; show() never starts a load itself.
        if (currentAd != null && currentAd.isAdLoaded()) {
            // The ad is shown at once when the user opted out of the alert, when no mediator
            // options exist, or when the interstitial alert is disabled.
            if (prefUtil.isDontShowAlertAgain() || adMediatorOptions == null
                    || !adMediatorOptions.isShowInterAlertDialog()) {
                showAd();
            } else {
                // The receiver is registered before the activity starts so the confirm broadcast
                // cannot be missed. The action must equal the "show_" plus "ad_placement_name"
                // extra that the activity builds.
                LocalBroadcastManager.getInstance(getContext())
                        .registerReceiver(mMessageReceiver,
                                new IntentFilter("show_" + getAdPlacementName()));
                Intent intent = new Intent(getContext(), InterstitialAlertActivity.class);
                intent.putExtra("ad_placement_name", getAdPlacementName());
                getContext().startActivity(intent);
            }
        }
    }
    private void showAd() {
        try {
            // Unregistering first stops this receiver from firing on a later broadcast. Any
            // exception here is ignored so the show still goes ahead, including on the direct path
            // where nothing was registered.
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mMessageReceiver);
        } catch (Exception ignored) {

        }

        try {
            // If show throws, the error is logged and isAdShowed keeps its previous value.
            currentAd.show();
            isAdShowed = true;
        } catch (Exception e) {
            Log.e(TAG, "show: ", e);
        }
    }

    @Override
    public void destroy() {
        try {
            // Unregisters before the base teardown, so a confirm from an alert still on screen
            // cannot reach a destroyed mediator.
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mMessageReceiver);
        } catch (Exception ignored) {
        }

        super.destroy();
    }

    @Override
    public String getType() {
        return "it";
    }

    public boolean isAdShowed() {
        return isAdShowed;
    }
}
