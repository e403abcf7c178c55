/*
 * On notifyUpdate, passes the context, adConfig.c, the request data as a string and the settings
 * id to zzt.zzt().zzn.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.internal.ads.zzcgt;

/**
 * Passes the stored context and request details on when notified.
 */
public final class ServiceEventReporter implements Notifiable {

    public final Context context;

    public final zzcgt adConfig;

    public final AdConfig2 request;

    public final AdSettings settings;

    public ServiceEventReporter(Context context, zzcgt adConfig, AdConfig2 request, AdSettings settings) {
        this.context = context;
        this.adConfig = adConfig;
        this.request = request;
        this.settings = settings;
    }

    @Override
    public final void notifyUpdate() {
        // The data is turned into a string at each notification, so it reflects the request at
        // that moment, not at construction.
        String data = this.request.data.toString();
        String id = this.settings.id;
        zzt.zzt().zzn(this.context, this.adConfig.c, data, id);
    }
}
