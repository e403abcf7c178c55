package unnamed;

import android.content.Context;
import android.webkit.WebViewClient;

/**
 * Keeps the operate dialog's pages inside its web view.
 */
public final class OperateWebViewClient extends WebViewClient {
    public final Context context;

    public OperateWebViewClient(Context context) {
        this.context = context;
    }
}
