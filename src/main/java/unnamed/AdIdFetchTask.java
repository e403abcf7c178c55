/*
 * Looks up the device's advertising ID info when run and hands the info, or the caught failure, to
 * the shared ResourceSource for whoever waits on it.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.io.IOException;

public final class AdIdFetchTask implements Runnable {
    public final Context context;
    public final ResourceSource resource;

    public AdIdFetchTask(Context context, ResourceSource resourceSource) {
        this.context = context;
        this.resource = resourceSource;
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            // This call blocks. On the main thread the client throws IllegalStateException, which
            // the catch passes to the resource.
            AdvertisingIdClient.Info advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(this.context);
            this.resource.set(advertisingIdInfo);
        } catch (IOException | IllegalStateException | ServiceUnavailableException | ServiceRepairableException e) {
            this.resource.setException(e);
            LogUtil.logError("Exception while getting advertising Id info", e);
        }
    }
}
