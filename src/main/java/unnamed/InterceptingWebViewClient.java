/*
 * WebView client that sends page resource requests to `interceptRequest` through exactly one of
 * the two `shouldInterceptRequest` overloads, chosen by `mode`. Mode 0 uses the request-object
 * overload, mode 1 uses the URL-string overload, and any other mode leaves both to the base
 * client.
 */
package unnamed;

import android.annotation.TargetApi;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

@TargetApi(21)
public final class InterceptingWebViewClient extends BaseWebViewClient {
    public final int mode;

    public InterceptingWebViewClient(AdView2 adView, WebViewListener callback, boolean externalVideo, int mode) {
        super(adView, callback, externalVideo);
        this.mode = mode;
    }

    @Override
    public final WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
        // In mode 1 this overload defers to the base class, so requests are not handled twice.
        switch (mode) {
            default:
                return super.shouldInterceptRequest(webView, webResourceRequest);

            case 0:
                if (webResourceRequest != null && webResourceRequest.getUrl() != null) {
                    return interceptRequest(webView, webResourceRequest.getUrl().toString(), webResourceRequest.getRequestHeaders());
                } else {
                    // A null request or URL returns null, which lets the WebView load the resource
                    // itself.
                    return null;
                }
        }
    }

    @Override
    public final WebResourceResponse shouldInterceptRequest(WebView webView, String url) {
        // In mode 0 this overload defers to the base class. Mode 1 passes no request headers,
        // because the string overload has none.
        switch (mode) {
            default:
                return super.shouldInterceptRequest(webView, url);

            case 1:
                return interceptRequest(webView, url, null);
        }
    }
}
