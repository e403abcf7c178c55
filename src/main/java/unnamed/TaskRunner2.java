/*
 * A Runnable whose taskType picks one of three jobs, with target and payload cast to the types
 * that job expects. Type 0 sends an onMetadataEvent with three audio-related format fields to an
 * AdWebView, but only when a feature flag is on. Type 1 prepares an ad container and passes the
 * listener's response info to the container's response listener. Any other type passes a string
 * message to a forwarder's callback.
 */
package unnamed;

import com.google.android.gms.ads.internal.client.zzay;
import com.google.android.gms.ads.internal.client.zzff;
import com.google.android.gms.internal.ads.zzass;

import java.util.HashMap;
import java.util.Objects;

/**
 * Runs one of several small tasks, chosen by its task type.
 */
public final class TaskRunner2 implements Runnable {

    public final int taskType;
    public final Object target;
    public final Object payload;

    public TaskRunner2(Object target, Object payload, int taskType) {
        this.taskType = taskType;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Argument order is reversed here: the callback becomes payload and the format becomes target,
     * unlike the target-first general constructor.
     */
    public TaskRunner2(AdLoadCallbackWrapper callback, zzass zzass) {
        this.taskType = 0;
        this.payload = callback;
        this.target = zzass;
    }

    @Override
    public final void run() {
        // Casts are unchecked until run, so a taskType paired with the wrong objects throws
        // ClassCastException here.
        switch (taskType) {
            case 0: {
                PlayerEventSource source = (PlayerEventSource) ((AdLoadCallbackWrapper) payload).secondaryTarget;
                zzass format = (zzass) target;
                EventDispatcher dispatcher = (AdWebView) ((PlayerEventHandler) source).viewReference.get();
                FeatureFlag flag = FeatureFlags.metadataEvents;
                // The flag is read on every run. The event is dropped when the flag is off, the
                // view reference yields null, or format is null.
                if ((Boolean) zzay.zzc().get(flag) && dispatcher != null && format != null) {
                    HashMap hashMap = new HashMap();
                    hashMap.put("audioMime", format.g);
                    hashMap.put("audioSampleMime", format.h);
                    hashMap.put("audioCodec", format.e);
                    dispatcher.dispatchEvent("onMetadataEvent", hashMap);
                }
                return;
            }
            case 1: {
                AdLoadListener listener = (AdLoadListener) target;
                AdContainer container = (AdContainer) payload;
                // Fails fast on a null listener before the container is prepared.
                Objects.requireNonNull(listener);
                container.prepare();
                ResponseInfoListener responseListener = container.zzs();
                zzff responseInfo = listener.request.responseInfo;
                // Response info is forwarded only when both the info and the container's listener
                // exist.
                if (responseInfo != null && responseListener != null) {
                    responseListener.onResponseInfo(responseInfo);
                }
                return;
            }
            default: {
                // Any type other than 0 and 1, e.g. 2, lands here, so payload must be a String.
                EventForwarder forwarder = (EventForwarder) target;
                String message = (String) payload;
                forwarder.callback.zza(message);
                return;
            }
        }
    }
}
