/*
 * Callback interface through which an ad reports its close, receiving an error object.
 */
package unnamed;

import com.google.android.gms.ads.internal.client.zze;

public interface AdEventListener {
   void onAdClosed(zze error);
}
