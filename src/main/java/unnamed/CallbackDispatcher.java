/*
 * One object serves several callback interfaces, and each method casts payload to its own type, so
 * an instance must be built with the payload that matches the interface it is used through.
 * onUpdate delivers the payload as an ItemListMessage, onLoadResult settles a ResourceSource with
 * null or a load-failure exception, and handleUrl starts a UrlTaskThread for the URL and reports
 * it handled.
 */
package unnamed;

import com.google.android.gms.ads.internal.client.zze;

public final class CallbackDispatcher implements LoadResultListener, EventAcceptor, UrlHandler, EventCallback2 {
    public final int kind;
    public final Object payload;

    public CallbackDispatcher(Object obj, int i) {
        this.kind = i;
        this.payload = obj;
    }

    @Override
    public final void onUpdate(MessageReceiver receiver) {
        receiver.receive((ItemListMessage) this.payload);
    }

    @Override
    public final void onLoadResult(boolean z) {
        ResourceSource resourceSource = (ResourceSource) this.payload;
        if (z) {
            resourceSource.set(null);
        } else {
            resourceSource.setException(new Exception("Ad Web View failed to load."));
        }
    }

    @Override
    public final boolean handleUrl(String str) {
        new UrlTaskThread(str).start();
        return true;
    }

    @Override
    public final void accept(Object obj) {
        // Kind 2 passes the payload error to an ErrorListener; any other kind treats the payload
        // as a DescribedFuture and reports a load start with its tag as the request and its
        // description.
        switch (this.kind) {
            case 2:
                zze zze = (zze) this.payload;
                ((ErrorListener) obj).onError(zze);
                return;
            default:
                DescribedFuture describedFuture = (DescribedFuture) this.payload;
                LoadListener loadListener = (LoadListener) obj;
                LoadRequest request = (LoadRequest) describedFuture.tag;
                String str = describedFuture.description;
                loadListener.onLoadStarted(request, str);
                return;
        }
    }
}
