/*
 * Loads rewarded ads from real-time-bidding adapters. loadAd builds a holder, transformer and
 * module, asks the factory for a component, wires the component's ad source into the holder and
 * its listener into the adapter's callback, and returns the component's ad. loadRewardedAd
 * prepares the adapter with the config's parameters and then starts one of two remote loads.
 */
package unnamed;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzl;
import com.google.android.gms.ads.internal.util.zze;

public final class RewardedRtbAdLoader implements AdLoadHandler {
    public final Context context;
    public final RewardedAdComponentFactory loaderFactory;

    public RewardedRtbAdLoader(Context context, RewardedAdComponentFactory loaderFactory) {
        this.context = context;
        this.loaderFactory = loaderFactory;
    }

    @Override
    public final Object loadAd(SettingsStore settingsStore, AdConfig2 adConfig2, AdapterBundle adapterBundle) throws AdLoadException, AdapterException {
        // The holder is built first so the module can wrap it; its adSource is filled in only
        // after the component exists.
        RtbAdHolder adHolder = new RtbAdHolder(adConfig2, (RtbAdapter) adapterBundle.adapter, true);
        DrawableTransformer drawableTransformer = new DrawableTransformer(settingsStore, adConfig2, adapterBundle.adapterId);
        AdHolderModule holderModule = new AdHolderModule(adHolder);
        // The component receives the transformer, which carries the settings, config and adapter
        // id.
        RewardedAdComponent limitCrossFaceModel = this.loaderFactory.create(drawableTransformer, holderModule);
        adHolder.adSource = limitCrossFaceModel.getAdSource();
        ((ListenerHost) adapterBundle.callback).setListener(limitCrossFaceModel.getListener());
        // The listener is set on the callback before the ad is returned, so callback events reach
        // the component.
        return limitCrossFaceModel.getAd();
    }

    @Override
    public final void loadRewardedAd(SettingsStore settingsStore, AdConfig2 adConfig2, AdapterBundle adapterBundle) throws AdLoadException {
        // Prepare must run before either load call on the same adapter.
        try {
            ((RtbAdapter) adapterBundle.adapter).prepare(adConfig2.adapterParams);
            // Format type 3 is loaded through the rewarded interstitial path
            if (((AdRequestInfo) settingsStore.data.payload).formatInfo.type == 3) {
                ((RtbAdapter) adapterBundle.adapter).loadRewardedInterstitial(adConfig2.bidResponse, adConfig2.adapterConfig.toString(), ((AdRequestInfo) settingsStore.data.payload).adRequest, new ObjectWrapper<>(this.context), new RewardedLoadCallback(adapterBundle), (AdCallback) adapterBundle.callback);
            } else {
                ((RtbAdapter) adapterBundle.adapter).loadRewarded(adConfig2.bidResponse, adConfig2.adapterConfig.toString(), ((AdRequestInfo) settingsStore.data.payload).adRequest, new ObjectWrapper<>(this.context), new RewardedLoadCallback(adapterBundle), (AdCallback) adapterBundle.callback);
            }
        } catch (RemoteException e) {
            // A RemoteException from prepare or either load is only logged; the method then
            // returns normally, so no failure reaches the caller from here.
            zze.zzb("Remote exception loading a rewarded RTB ad", e);
        }
    }
}
