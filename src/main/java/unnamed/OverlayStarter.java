/*
 * On each notifyUpdate, passes the stored context, adConfig.c, the ad response payload as a string
 * and the settings' ad unit id to zzt.zzt().zzn. All four values are fixed at construction.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.internal.ads.zzcgt;

public final class OverlayStarter implements Notifiable {
  public final Context context;
  public final zzcgt adConfig;
  public final AdConfig2 adResponse;
  public final AdSettings settings;

  public OverlayStarter(Context context, zzcgt adConfig, AdConfig2 adResponse, AdSettings settings) {
    this.context = context;
    this.adConfig = adConfig;
    this.adResponse = adResponse;
    this.settings = settings;
  }

  @Override
  public final void notifyUpdate() {
    Context context = this.context;
    zzcgt adConfig = this.adConfig;
    AdConfig2 adResponse = this.adResponse;
    AdSettings settings = this.settings;
    zzt.zzt().zzn(context, adConfig.c, adResponse.payload.toString(), settings.adUnitId);
  }
}
