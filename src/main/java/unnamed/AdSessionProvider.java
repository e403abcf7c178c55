/*
 * Declares one source of an ad session, whose lookup may throw AdSessionException.
 */
package unnamed;

import com.google.android.gms.ads.internal.client.zzdk;

public interface AdSessionProvider {
    zzdk getAdSession() throws AdSessionException;
}
