/*
 * A Callable whose call() branches on the type given at construction and casts target to match.
 * Type 0 probes a billing connection: it finds the highest API version from 17 down to 3 that
 * supports subscriptions, then the highest that supports in-app items. From that it derives
 * feature flags, sets the client state or drops its service reference, and notifies the connection
 * of one of two results. Type 1 returns a value computed for an AdInfoCollector's context, and any
 * other type returns a new AppSignal.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gms.ads.internal.zzt;

import java.util.Objects;
import java.util.concurrent.Callable;

public final class BillingCheckTask implements Callable {
    public final int type;
    public final Object target;

    public BillingCheckTask(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        Bundle bundle;
        switch (this.type) {
            case 0:
                BillingConnection connection = (BillingConnection) this.target;
                synchronized (connection.lock) {
                }
                if (!TextUtils.isEmpty(null)) {
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("accountName", null);
                    bundle = bundle2;
                } else {
                    bundle = null;
                }
                int responseCode = 3;
                try {
                    String packageName = connection.billingClient.e.getPackageName();
                    // Walk down from the newest API version until subscriptions are supported
                    int subsVersion = 17;
                    while (true) {
                        // Example: if versions 17 and 16 return nonzero and 15 returns 0,
                        // subsVersion ends at 15; if every version fails, it is forced to 0.
                        if (subsVersion < 3) {
                            subsVersion = 0;
                            break;
                        }
                        if (bundle == null) {
                            responseCode = connection.billingClient.f.N(subsVersion, packageName, "subs");
                        } else {
                            responseCode = connection.billingClient.f.Q1(subsVersion, packageName, "subs", bundle);
                        }
                        if (responseCode == 0) {
                            break;
                        }
                        subsVersion--;
                    }
                    Objects.requireNonNull(connection.billingClient);
                    com.android.billingclient.api.b client = connection.billingClient;
                    // h records whether any version of at least 3 supported subscriptions.
                    client.h = subsVersion >= 3;
                    if (subsVersion < 3) {
                        BillingLogger.logInfo("BillingClient", "In-app billing API does not support subscription on this device.");
                    }
                    // Unlike the subscription probe, a failed search leaves i at its earlier
                    // value, and responseCode then holds the version-3 result, which decides the
                    // state below.
                    for (int inAppVersion = 17; inAppVersion >= 3; inAppVersion--) {
                        if (bundle == null) {
                            responseCode = connection.billingClient.f.N(inAppVersion, packageName, "inapp");
                        } else {
                            responseCode = connection.billingClient.f.Q1(inAppVersion, packageName, "inapp", bundle);
                        }
                        if (responseCode == 0) {
                            connection.billingClient.i = inAppVersion;
                            break;
                        }
                    }
                    com.android.billingclient.api.b client2 = connection.billingClient;
                    // Each flag is a minimum-version test; for example, i = 15 sets n, m, l, k and
                    // j and clears o and p.
                    int apiVersion = client2.i;
                    client2.p = apiVersion >= 17;
                    client2.o = apiVersion >= 16;
                    client2.n = apiVersion >= 15;
                    client2.m = apiVersion >= 14;
                    client2.l = apiVersion >= 10;
                    client2.k = apiVersion >= 9;
                    client2.j = apiVersion >= 6;
                    if (apiVersion < 3) {
                        BillingLogger.logWarning("BillingClient", "In-app billing API version 3 is not supported on this device.");
                    }
                    // Only the last in-app probe's code decides the state: 0 sets state 2, and
                    // anything else resets the state to 0 and clears the service reference f.
                    if (responseCode == 0) {
                        connection.billingClient.a = 2;
                    } else {
                        connection.billingClient.a = 0;
                        connection.billingClient.f = null;
                    }
                } catch (Exception e) {
                    BillingLogger.logError("BillingClient", "Exception while checking if billing is supported; try to reconnect", e);
                    // Any exception resets the state and drops f, in the same way as a failed
                    // probe.
                    connection.billingClient.a = 0;
                    connection.billingClient.f = null;
                }
                // The result sent depends only on responseCode, j for 0 and a otherwise; either
                // way the task returns null.
                if (responseCode == 0) {
                    connection.notifyResult(com.android.billingclient.api.g.j);
                    return null;
                }
                connection.notifyResult(com.android.billingclient.api.g.a);
                return null;
            case 1:
                AdInfoCollector collector = (AdInfoCollector) this.target;
                // Returns whatever zzt.zzc().a yields for the collector's context.
                return zzt.zzc().a(collector.context);
            // Every type other than 0 and 1 takes this branch, so target must then be an
            // AppSignalSource.
            default:
                AppSignalSource source = (AppSignalSource) this.target;
                return new AppSignal(source.context);
        }
    }
}
