package unnamed;

import android.webkit.WebChromeClient;

/**
 * The operate dialog's chrome client.
 */
public final class OperateWebChromeClient extends WebChromeClient {
}
