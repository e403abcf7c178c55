/*
 * Runs one request through the handler on the calling thread, reads the response body as a string
 * and the status code, then reports to the callback: onSuccess for a non-empty body, and onFailure
 * with an error text otherwise. The only constructor sets extras to null, so the handler always
 * receives null extras.
 */
package unnamed;

import android.text.TextUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Objects;

public final class HttpRequestTask implements Runnable {
    public final HttpRequestHandler requestHandler;

    public final String url;

    public final HashMap params;

    public final HashMap headers;

    public final HashMap extras;

    public final BuyProductListener callback;

    public HttpRequestTask(HttpRequestHandler handler, String url, HashMap params, HashMap headers, BuyProductListener callback) {
        this.requestHandler = handler;
        this.url = url;
        this.params = params;
        this.headers = headers;
        this.extras = null;
        this.callback = callback;
    }

    @Override
    public final void run() {
        HttpRequestHandler handler = this.requestHandler;
        String url = this.url;
        HashMap params = this.params;
        HashMap headers = this.headers;
        HashMap extras = this.extras;
        // A null handler throws here, before the try block, so the callback is never called.
        Objects.requireNonNull(handler);
        // The status stays -1 unless a response with a code was returned.
        int status = -1;
        String result = null;
        String error = null;
        try {
            ResponseCallback responseCallback = handler.request(url, params, headers, extras);
            if (responseCallback != null) {
                HttpResponse response = (HttpResponse) responseCallback.response;
                if (response != null) {
                    try {
                        result = response.body.readString();
                    } catch (IOException e) {
                        e.printStackTrace();
                        result = null;
                    }
                }
                HttpResponse response2 = (HttpResponse) responseCallback.response;
                if (response2 != null) {
                    status = response2.code;
                }
            }
        } catch (Throwable th) {
            // Any throwable from the request is reported with a fixed message rather than its own
            // text.
            error = ErrorMessages.requestErrorMessage;
            LogUtil.exception("HttpRequestUtil", th);
        } finally {
            // A failed request is reported to the callback through onFailure, with its error text
            if (!TextUtils.isEmpty(result)) {
                // A non-empty body with no callback is simply discarded.
                boolean deliver = true;
                if (callback != null) {
                    try {
                        LogUtil.debug("HttpRequestUtil", "[" + Thread.currentThread().getName() + "]" + " response str = " + result, null);
                    } catch (Throwable th) {
                        LogUtil.exception("HttpRequestUtil", th);
                        callback.onFailure(status, null, ErrorMessages.networkErrorMessage);
                        deliver = false;
                    }
                } else {
                    deliver = false;
                }
                if (deliver) {
                    try {
                        callback.onSuccess(status, result);
                    } catch (Throwable th) {
                        LogUtil.exception("HttpRequestUtil", th);
                        callback.onFailure(status, result, "-1");
                    }
                }
            } else if (callback != null) {
                // The request's error wins; otherwise result is used, and only a null result is
                // replaced by the network message, so an empty body passes an empty message.
                String message = error != null ? error : result;
                if (message == null) {
                    message = ErrorMessages.networkErrorMessage;
                }
                callback.onFailure(status, null, message);
            }
        }
    }
}
