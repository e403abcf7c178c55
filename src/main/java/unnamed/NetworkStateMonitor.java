/*
 * Holds the context, event sink, dispatcher and telephony manager, and provides a static table
 * that turns a platform detailed network state into a coarser connection state. The table is
 * filled once when the class loads and is keyed by enum ordinal, so lookups must pass
 * DetailedState.ordinal(). A key absent from the table gives null from SparseArray.get.
 */
package unnamed;

import android.content.Context;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.util.SparseArray;

import com.google.android.gms.ads.internal.util.zzg;

public final class NetworkStateMonitor extends RequestParams {
    public int connectionState;
    public final TelephonyManager telephonyManager;
    public final Context context;
    public final EventSink eventSink;
    public final Dispatcher dispatcher;
    /**
     * Thirteen entries. CONNECTED, DISCONNECTING and SUSPENDED map to the same-named states.
     * Authenticating, connecting, obtaining an address, captive portal check and verifying a poor
     * link become CONNECTING, while blocked, disconnected, failed, idle and scanning become
     * DISCONNECTED.
     */
    public static final SparseArray DETAILED_STATE_MAP;

    public NetworkStateMonitor(final Context context, final EventSink eventSink, final Dispatcher dispatcher, final RequestInfo requestInfo, final zzg util) {
        super(requestInfo, util);
        this.context = context;
        this.eventSink = eventSink;
        this.dispatcher = dispatcher;
        // getSystemService with "phone" returns the platform telephony service, which is cast
        // here; the other arguments are kept as given.
        this.telephonyManager = (TelephonyManager)context.getSystemService("phone");
    }

    static {
        DETAILED_STATE_MAP = new SparseArray<>();
        NetworkStateMonitor.DETAILED_STATE_MAP.put(NetworkInfo.DetailedState.CONNECTED.ordinal(), NetworkConnectionState.CONNECTED);
        NetworkStateMonitor.DETAILED_STATE_MAP.put(NetworkInfo.DetailedState.AUTHENTICATING.ordinal(), NetworkConnectionState.CONNECTING);
        NetworkStateMonitor.DETAILED_STATE_MAP.put(NetworkInfo.DetailedState.CONNECTING.ordinal(), NetworkConnectionState.CONNECTING);
        NetworkStateMonitor.DETAILED_STATE_MAP.put(NetworkInfo.DetailedState.OBTAINING_IPADDR.ordinal(), NetworkConnectionState.CONNECTING);
        NetworkStateMonitor.DETAILED_STATE_MAP.put(NetworkInfo.DetailedState.DISCONNECTING.ordinal(), NetworkConnectionState.DISCONNECTING);
        NetworkStateMonitor.DETAILED_STATE_MAP.put(NetworkInfo.DetailedState.BLOCKED.ordinal(), NetworkConnectionState.DISCONNECTED);
        NetworkStateMonitor.DETAILED_STATE_MAP.put(NetworkInfo.DetailedState.DISCONNECTED.ordinal(), NetworkConnectionState.DISCONNECTED);
        NetworkStateMonitor.DETAILED_STATE_MAP.put(NetworkInfo.DetailedState.FAILED.ordinal(), NetworkConnectionState.DISCONNECTED);
        NetworkStateMonitor.DETAILED_STATE_MAP.put(NetworkInfo.DetailedState.IDLE.ordinal(), NetworkConnectionState.DISCONNECTED);
        NetworkStateMonitor.DETAILED_STATE_MAP.put(NetworkInfo.DetailedState.SCANNING.ordinal(), NetworkConnectionState.DISCONNECTED);
        NetworkStateMonitor.DETAILED_STATE_MAP.put(NetworkInfo.DetailedState.SUSPENDED.ordinal(), NetworkConnectionState.SUSPENDED);
        NetworkStateMonitor.DETAILED_STATE_MAP.put(NetworkInfo.DetailedState.CAPTIVE_PORTAL_CHECK.ordinal(), NetworkConnectionState.CONNECTING);
        NetworkStateMonitor.DETAILED_STATE_MAP.put(NetworkInfo.DetailedState.VERIFYING_POOR_LINK.ordinal(), NetworkConnectionState.CONNECTING);
    }
}
