/*
 * Builds a native ad once its JavaScript engine and web view bridge are ready, as a Callable whose
 * call blocks on both futures. It assembles a NativeAdComponent from request, config and JSON
 * modules. It then copies the component's listener bundles into two places, the bridge's pending
 * listener holder and the loader's native listener holder, each written under its own lock. A
 * custom click subscription and active-view tracking are registered when their prerequisites
 * exist, and the result of the component's buildAd is returned.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

import org.json.JSONObject;

public final class NativeAdLoadTask implements Callable
{
    /**
     * Only stores its inputs; all work waits until call.
     */
    public NativeAdLoadTask(NativeAdLoader adLoader, FutureValue jsFuture, FutureValue viewFuture,
        SettingsStore adRequest, AdConfig2 adRequestInfo, JSONObject configJson)
    {
        this.adLoader = adLoader;
        this.jsFuture = jsFuture;
        this.viewFuture = viewFuture;
        this.adRequest = adRequest;
        this.adRequestInfo = adRequestInfo;
        this.configJson = configJson;
    }

    @Override
    public final Object call() throws InterruptedException, ExecutionException
    {
        NativeAdLoader loader = adLoader;
        FutureValue fInfo = jsFuture;
        FutureValue fProxy = viewFuture;
        SettingsStore request = adRequest;
        AdConfig2 configInfo = adRequestInfo;
        JSONObject json = configJson;
        Objects.requireNonNull(loader);
        // Blocks until each future completes. An interrupted wait or a failed future surfaces
        // through call as InterruptedException or ExecutionException.
        AdJsEngine v8Info = (AdJsEngine) fInfo.get();
        AdWebViewBridge adsProxy = (AdWebViewBridge) fProxy.get();
        // The engine is wrapped with the value 5, and the JSON module receives the configuration
        // JSON together with the bridge.
        NativeAdComponent adList = loader.componentFactory.create(new DrawableTransformer(request, configInfo, null), new AdJsModule(v8Info, 5), new NativeAdJsonModule(json, adsProxy));;

        // The cast requires the factory to return a NativeAdComponentImpl. Its modules must hold
        // assets, an engine and a bridge, or the checks below fail.
        NativeAdComponentImpl ads = (NativeAdComponentImpl) adList;
        NativeAdAssets v8Object = (NativeAdAssets) ads.assetsModule.holder.assets;
        Preconditions3.checkNotNull(v8Object);
        AdJsEngine v8PlatObject = (AdJsEngine) ads.jsModule.engine;
        Preconditions3.checkNotNull(v8PlatObject);
        AdWebViewBridge R0 = (AdWebViewBridge) ads.bridgeModule.bridge;
        Preconditions3.checkNotNull(R0);
        NativeCustomClickListener nativeCustomClickListener = new NativeCustomClickListener(v8Object, v8PlatObject, R0, LazyProvider.of(ads.clickHandlerProvider));
        // The custom click route is subscribed only when a custom click handler came through the
        // provider.
        if (nativeCustomClickListener.customClickHandler != null)
        {
            nativeCustomClickListener.eventBus.subscribe("/nativeAdCustomClick", nativeCustomClickListener);
        }
        AdListenerBundle maybe = (AdListenerBundle) ads.listenersProvider.get();
        Objects.requireNonNull(maybe);

        // Listeners from the component's bundle replace those in the bridge's holder. The event
        // callback must be non-null and is wrapped in a forwarder. Taking the holder's lock writes
        // all five as one group with respect to other code that locks it.
        AdListenerHolder ult = adsProxy.pendingRequests;
        AdClickCallback result = maybe.clickCallback;
        AdImpressionCallback data = maybe.impressionCallback;
        AdOpenedCallback error = maybe.openedCallback;
        AdClosedCallback holder = maybe.closedCallback;
        AdEventCallback eventCallback = maybe.eventCallback;
        Objects.requireNonNull(eventCallback);
        AdEventForwarder buffer = new AdEventForwarder(eventCallback);
        synchronized (ult)
        {
            ult.clickCallback = result;
            ult.impressionCallback = data;
            ult.openedCallback = error;
            ult.closedCallback = holder;
            ult.eventForwarder = buffer;
        }
        AdConfig2 adConfig = maybe.adConfig;
        AdRequestOptions requestOptions = maybe.requestOptions;
        // Under the bridge's lock, a callback carrying the ad config and request options is added
        // to the pending future and run on the bridge's executor; with no pending future, this
        // step is skipped.
        synchronized (adsProxy)
        {
            PendingAdFuture bridge = adsProxy.pendingFuture;
            if (bridge != null)
            {
                ComponentSpec.addCallback(bridge, new AdConfigCallback(adConfig, requestOptions), adsProxy.executor);
            }
        }
        ActiveViewTracker osResource = (ActiveViewTracker) ads.activeViewProvider.get();
        AdView2 q = v8Info.getAdView();
        Objects.requireNonNull(osResource);

        // Viewability tracking is set up only when the engine has an ad view. The view is
        // attached, three listeners are added on the tracker's executor, and the view gets
        // handlers that turn tracking on and off.
        if (q != null)
        {
            osResource.viewabilityMonitor.attach(q.getView());
            osResource.viewabilityMonitor.addListener(new AdViewVisibilityListener(q), osResource.executor);
            osResource.viewabilityMonitor.addListener(new AdVisibilityForwarder(q), osResource.executor);
            osResource.viewabilityMonitor.addListener(osResource.viewListener, osResource.executor);
            osResource.viewListener.adView = q;
            q.addEventHandler("/trackActiveViewUnit", new ToggleHandler(osResource));
            q.addEventHandler("/untrackActiveViewUnit", new UntrackActiveViewHandler(osResource));
        }
        NativeAdListenerBundle objResource = (NativeAdListenerBundle) ads.nativeListenersProvider.get();
        NativeAdListenerState state = loader.listenerState;
        Objects.requireNonNull(objResource);

        NativeAdListenerHolder bundle = state.holder;
        AdClickCallback bundles = objResource.clickCallback;
        AdImpressionCallback e = objResource.impressionCallback;
        AdOpenedCallback bridge2 = objResource.openedCallback;
        AdClosedCallback closedCallback = objResource.closedCallback;
        AdEventCallback item = objResource.eventCallback;
        Objects.requireNonNull(item);
        NativeAdEventForwarder factory = new NativeAdEventForwarder(item);
        AdMetadataCallback instances = objResource.metadataCallback;
        // The loader's native holder gets the same five listener kinds plus the metadata callback,
        // again under that holder's lock.
        synchronized (bundle)
        {
            bundle.clickCallback = bundles;
            bundle.impressionCallback = e;
            bundle.openedCallback = bridge2;
            bundle.closedCallback = closedCallback;
            bundle.eventForwarder = factory;
            bundle.metadataCallback = instances;
        }
        // The ad is built only after every listener and tracker above has been wired.
        return adList.buildAd();
    }

    public final NativeAdLoader adLoader;
    public final FutureValue jsFuture;
    public final FutureValue viewFuture;
    public final SettingsStore adRequest;
    public final AdConfig2 adRequestInfo;
    public final JSONObject configJson;
}
