/*
 * Turns a loaded-ad callback into an AdManagerAdView for an OnAdManagerAdViewLoadedListener.
 * createAdView unwraps the Context and builds the view. It copies the ad listener and the app
 * event listener from the zzbs argument onto the view. It then posts an AdViewDeliveryTask to the
 * main-thread handler, which hands the view over there.
 */
package unnamed;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.gms.ads.formats.OnAdManagerAdViewLoadedListener;
import com.google.android.gms.ads.internal.client.zzbs;
import com.google.android.gms.ads.internal.client.zzg;

public final class AdManagerViewCreator extends AdViewLoadedCallbackStub {
    public final OnAdManagerAdViewLoadedListener adViewLoadedListener;

    public AdManagerViewCreator(OnAdManagerAdViewLoadedListener onAdManagerAdViewLoadedListener) {
        this.adViewLoadedListener = onAdManagerAdViewLoadedListener;
    }

    @Override
    public final void createAdView(zzbs zzbsVar, ObjectWrapper objectWrapper) {
        // Both arguments must be non-null; otherwise the call does nothing and no task is posted.
        if (zzbsVar != null && objectWrapper != null) {
            Context context = (Context) WrapperUtil.unwrap(objectWrapper);
            AdManagerAdView adManagerAdView = new AdManagerAdView(context);
            // Each listener copy has its own try block, so a RemoteException from zzi() is logged
            // and the app event listener is still copied.
            try {
                if (zzbsVar.zzi() instanceof zzg) {
                    zzg zzgVar = (zzg) zzbsVar.zzi();
                    adManagerAdView.setAdListener(zzgVar != null ? zzgVar.zzb() : null);
                }
            } catch (RemoteException e) {
                LogUtil.logException("", e);
            }
            try {
                if (zzbsVar.zzj() instanceof AppEventForwarder) {
                    AppEventForwarder appEventForwarder = (AppEventForwarder) zzbsVar.zzj();
                    adManagerAdView.setAppEventListener(appEventForwarder != null ? appEventForwarder.listener : null);
                }
            } catch (RemoteException e2) {
                LogUtil.logException("", e2);
            }
            // Delivery is posted only after both listener copies have been attempted, so the task
            // sees the view with its listeners set.
            MainThread.handler.post(new AdViewDeliveryTask(this, adManagerAdView, zzbsVar));
        }
    }
}
