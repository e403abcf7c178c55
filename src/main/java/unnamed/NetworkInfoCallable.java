/*
 * Builds one of two results, chosen by kind, when called. Kind 0 wraps fields of a SignalRequest
 * into a SignalResult. Any other kind reads the network operator and phone type from the
 * TelephonyManager, plus the active network's details when network-state permission is held, into
 * a NetworkSignal. The source must be the type that kind expects, or the cast throws
 * ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.google.android.gms.ads.internal.util.zzs;
import com.google.android.gms.ads.internal.zzt;

import java.util.concurrent.Callable;

public final class NetworkInfoCallable implements Callable {
    public final int kind;
    public final Object source;

    public NetworkInfoCallable(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0:
                SignalRequest input0 = (SignalRequest) this.source;
                return new SignalResult(input0.owner.payload, input0.options, input0.config.settings);
            default:
                NetworkSignalRequest input1 = (NetworkSignalRequest) source;

                Context context1 = input1.context;
                TelephonyManager telephonyManager = (TelephonyManager) context1.getSystemService("phone");
                String networkOperator = telephonyManager.getNetworkOperator();
                int phoneType = telephonyManager.getPhoneType();
                // Defaults: type -2 means the permission check failed, while -1 (set below) means
                // permission is held but no network is active; detailedState stays -1 unless an
                // active network exists.
                int type = -2;
                boolean metered = false;
                int detailedState = -1;
                zzt.zzq();
                if (zzs.zzx(input1.context, "android.permission.ACCESS_NETWORK_STATE")) {
                    ConnectivityManager cm = (ConnectivityManager) input1.context.getSystemService("connectivity");
                    NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
                    metered = cm.isActiveNetworkMetered();
                    if (activeNetworkInfo != null) {
                        type = activeNetworkInfo.getType();
                        // Stores the ordinal of NetworkInfo.DetailedState, so the number follows
                        // the enum's declaration order.
                        detailedState = activeNetworkInfo.getDetailedState().ordinal();
                    } else {
                        type = -1;
                    }
                }
                return new NetworkSignal(networkOperator, type, zzt.zzr().zzl(input1.context), phoneType, metered, detailedState);
        }
    }
}
