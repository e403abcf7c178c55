/*
 * Runs one of three deferred callbacks, chosen by the kind passed at construction. Kind 0 reports
 * a billing result to the purchases listener, with a null purchase list. Kind 1 forwards an ad
 * load error to the loader's listener. Any other kind generates an event on the owning client's
 * dispatcher and sends it as code 1020 along with the stats payload. Target and payload are
 * untyped and are cast per kind, so a wrong pairing fails with ClassCastException.
 */
package unnamed;

import com.android.billingclient.api.BillingResult;
import com.google.android.gms.ads.internal.client.zze;

import java.util.Objects;

public final class CallbackRunnable2 implements Runnable {

    public final Object payload;
    public final Object target;
    public final int kind;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                com.android.billingclient.api.b billingClient = (com.android.billingclient.api.b) this.target;
                BillingResult billingResult = (BillingResult) this.payload;

                // The listener lives on the BroadcastManager held at billingClient.d.d. When it is
                // null, the result is not delivered and only a warning is logged.
                BillingFlowManager.BillingCallbacks listener =
                        (BillingFlowManager.BillingCallbacks) ((BroadcastManager) billingClient.d.d).listener;
                if (listener != null) {
                    listener.onPurchasesUpdated(billingResult, null);
                } else {
                    Objects.requireNonNull((BroadcastManager) billingClient.d.d);
                    BillingLog.warn("BillingClient", "No valid listener is set in BroadcastManager");
                }
                return;
            case 1:
                AdRequestHolder holder = (AdRequestHolder) this.target;
                zze error = (zze) this.payload;

                holder.adLoader.listener.onError(error);
                return;
            default:
                // Every kind other than 0 and 1 lands here, not just 2.
                ResultHolder resultHolder = (ResultHolder) this.target;
                StatsCounters failedLoadAdResponse = (StatsCounters) this.payload;

                Objects.requireNonNull(resultHolder);
                synchronized (failedLoadAdResponse) {

                }
                TaskOwner owner = resultHolder.owner;
                int utilVersion = Util.version;

                // The owner must be a ClientHolder, or this cast throws.
                ClientHolder holder1 = (ClientHolder) owner;
                EventDispatcher listeners = holder1.client.dispatcher;
                Event generateEvent = listeners.generateEvent();
                // The generated event is both the dispatch key and part of the ResponseCallback,
                // so it must be created before sending.
                listeners.sendEvent(generateEvent, 1020, new ResponseCallback(generateEvent, failedLoadAdResponse, 3));

                Objects.requireNonNull(holder1.client);
                Objects.requireNonNull(holder1.client);
        }
    }

    /**
     * Argument order is target, payload, kind, which differs from the field order.
     */
    public CallbackRunnable2(Object target, Object payload, int i) {
        this.kind = i;
        this.target = target;
        this.payload = payload;
    }
}
