/*
 * Marker type that joins the ads client interface and AdsCallback, adding no members of its own.
 */
package unnamed;

import com.google.android.gms.ads.internal.client.zza;

public interface ClientAdsInterface extends zza, AdsCallback {}
