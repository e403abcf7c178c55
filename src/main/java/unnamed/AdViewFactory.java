/*
 * Builds a new AdWebViewController on every get() call from five injected sources: an ad
 * configuration, an Android Context, ad resources, the WebView of an optional host, and a request
 * monitor. Most sources are cast to the concrete provider type they are read through, so the
 * constructor arguments must match those types or get() throws ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.webkit.WebView;

public final class AdViewFactory implements Provider2 {
    public final ComponentSource adInfoProvider;
    public final ComponentSource contextProvider;
    public final ComponentSource dataProvider;
    public final ComponentSource adProvider;
    public final ComponentSource requestProvider;

    public AdViewFactory(ComponentSource adInfoProvider, ComponentSource contextProvider, ComponentSource dataProvider, ComponentSource adProvider, ComponentSource requestProvider) {
        this.adInfoProvider = adInfoProvider;
        this.contextProvider = contextProvider;
        this.dataProvider = dataProvider;
        this.adProvider = adProvider;
        this.requestProvider = requestProvider;
    }

    @Override
    public final Object get() {
        AdConfig config = ((ContextConfigProvider) this.adInfoProvider).get();
        Context context = ((ContextProvider2) this.contextProvider).getContext();
        AdResources resources = (AdResources) this.dataProvider.get();
        AdWebViewHost host = ((WebViewHostProvider) this.adProvider).module.host;
        // When the module has no host, the controller gets a null WebView instead of failing.
        WebView webView = host == null ? null : host.getWebView();
        AdRequestMonitor monitor = (AdRequestMonitor) this.requestProvider.get();
        return new AdWebViewController(config, context, resources, webView, monitor);
    }
}
