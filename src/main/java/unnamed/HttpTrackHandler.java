/*
 * Handles an httpTrack message from an ad web view. It reads the URL from key "u" and loads it at
 * once through the UrlLoader. When the web view's config sets deferTracking, it instead sends a
 * TrackingMessage built from zzB().a(), the request id, the URL and 2.
 */
package unnamed;

import com.google.android.gms.ads.internal.zzt;

import java.util.Map;

public final class HttpTrackHandler implements EventCallback {
    public final UrlLoader urlLoader;
    public final MessageSender messageSender;

    public HttpTrackHandler(UrlLoader urlLoader, MessageSender s) {
        this.urlLoader = urlLoader;
        this.messageSender = s;
    }

    @Override
    public final void handle(Object o, Map map) {
        UrlLoader w = this.urlLoader;
        MessageSender s = this.messageSender;
        // The first argument must be an AdWebView; the deferred branch also needs it to be an
        // AdWebViewBridge.
        AdWebView adWebView = (AdWebView)o;
        String url = (String) map.get("u");
        // A message without a URL is logged and dropped.
        if (url == null) {
            LogUtil.error("URL missing from httpTrack GMSG.");
        } else {
            if (!adWebView.getAdConfig().deferTracking) {
                w.load(url, null);
            } else {
                s.send(new TrackingMessage(zzt.zzB().a(), ((AdWebViewBridge)adWebView).getRequestInfo().requestId, url, 2));
            }
        }
    }
}
