/*
 * Holds services taken from an init task and runs JSON sends, map sends and event subscriptions
 * against a pending future, each on the executor once that future completes. Every gated method is
 * synchronized on the bridge and returns early while pendingFuture is null, so the future must be
 * assigned before any of these calls has an effect. subscribeWeak wraps the caller's callback with
 * a weak reference and then goes through subscribe, so it follows the same gate.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.internal.zza;
import com.google.android.gms.internal.ads.zzcgt;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.concurrent.Executor;

import org.json.JSONObject;

public final class AdWebViewBridge {
    /**
     * The constructor leaves this null, and while it is null every send and subscribe method below
     * returns early without queuing anything.
     */
    public EngineFuture pendingFuture;
    public final zzcgt adWebView;
    public final RequestTracker pendingRequests;
    public final Executor executor;
    public final Context context;
    public final LoaderCache loaderCache;
    public final MessageBuffer messageQueue;
    public final EventHub eventBus;
    public final ClockSource clock;
    public final zza internalAdsHelper;
    public final ConfigProvider configProvider;
    public final SignalListener signalListener;

    /**
     * Fields are filled from init-task fields with different names, for example clock from
     * engineFactory and signalListener from the task's clock; only the request tracker and the
     * message buffer are created fresh here.
     */
    public AdWebViewBridge(NativeEngineInitTask initTask) {
        this.context = initTask.context;
        this.executor = initTask.executor;
        this.configProvider = initTask.settingsProvider;
        this.adWebView = initTask.adConfig;
        this.internalAdsHelper = initTask.adParams;
        this.pendingRequests = new RequestTracker();
        this.messageQueue = new MessageBuffer();
        this.clock = initTask.engineFactory;
        this.signalListener = initTask.clock;
        this.eventBus = initTask.listener;
        this.loaderCache = initTask.webViewProvider;
    }

    public final synchronized FutureValue sendJsonAsync(String name, JSONObject json) {
        // With no pending future the caller gets an already-completed value of null rather than an
        // error.
        if (this.pendingFuture == null) {
            return ComponentSpec.immediate(null);
        }
        // The returned value completes only after the pending future completes and
        // SendJsonFunction has run on the executor.
        return ComponentSpec.transform(this.pendingFuture, new SendJsonFunction(this, name, json), this.executor);
    }

    public final synchronized void sendMapAsync(Map map) {
        // The map is dropped, not kept for later, when no future is set yet.
        if (this.pendingFuture == null) {
            return;
        }
        ComponentSpec.addCallback(this.pendingFuture, new SendMapCallback(map), this.executor);
    }

    public final synchronized void subscribe(String name, EventCallback callback) {
        if (this.pendingFuture == null) {
            return;
        }
        ComponentSpec.addCallback(this.pendingFuture, new SubscribeCallback(name, callback), this.executor);
    }

    /**
     * Not synchronized itself; it gets its locking and its null-future check from subscribe.
     */
    public final void subscribeWeak(WeakReference weakReference, String name, EventCallback callback) {
        subscribe(name, new WeakEventCallback(this, weakReference, name, callback));
    }

    public final synchronized void subscribeWithCallback(String name, EventCallback callback) {
        if (this.pendingFuture == null) {
            return;
        }
        ComponentSpec.addCallback(this.pendingFuture, new CallbackRegistration(name, callback), this.executor);
    }
}
