/*
 * Callable that builds a web-view bridge from its captured dependencies and starts engine setup
 * asynchronously. An init callable runs on the background executor, and its result goes to an
 * engine-ready function on the bridge's executor. The resulting future is stored on the bridge,
 * which is returned at once, before setup finishes.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.internal.client.zzay;
import com.google.android.gms.ads.internal.zza;
import com.google.android.gms.internal.ads.zzcgt;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class NativeEngineInitTask implements Callable {
   public final Context context;
   public final Executor executor;
   public final ConfigProvider settingsProvider;
   public final zzcgt adConfig;
   public final zza adParams;
   public final EngineFactory engineFactory;
   public final TimeSource clock;
   public final EngineListener listener;
   public final WebViewProvider webViewProvider;

   public final Object call() throws Exception {
      AdWebViewBridge bridge = new AdWebViewBridge(this);
      synchronized(bridge) {
         // The engine config string is read from a flag through zzay.zzc() and passed to the init
         // callable.
         AsyncResult future = ComponentSpec.transformAsync(ComponentSpec.submitAsync(new EngineInitCallable(bridge.context, bridge.configProvider, bridge.adWebView, bridge.internalAdsHelper, (String)zzay.zzc().a(AdFlags.nativeEngineConfig)), AdExecutors.backgroundExecutor), new EngineReadyFunction(bridge), bridge.executor);
         bridge.pendingFuture = (FluentResult)future;
         // Failures of the future are logged under this label rather than thrown from call.
         ComponentConfig.logOnFailure(future, "NativeJavascriptExecutor.initializeEngine");
      }
      return bridge;
   }

   public NativeEngineInitTask(Context context, Executor executor, ConfigProvider configProvider, zzcgt adWebView, zza internalAdsHelper, WebViewFactory webViewFactory, EngineFactory engineFactory, TimeSource clock, EngineListener listener, WebViewProvider webViewProvider) {
      this.context = context;
      this.executor = executor;
      this.settingsProvider = configProvider;
      this.adConfig = adWebView;
      this.adParams = internalAdsHelper;
      this.engineFactory = engineFactory;
      this.clock = clock;
      this.listener = listener;
      this.webViewProvider = webViewProvider;
   }
}
