/*
 * Adapts JSON result callbacks onto a ResourceSource: a result is passed straight through, and an
 * error string is wrapped in a BridgeError.
 */
package unnamed;

import org.json.JSONObject;

public final class MessageBridge implements JsonResultListener {
    public final ResourceSource callback;

    public MessageBridge( ResourceSource callback) {
        this.callback = callback;
    }

    @Override
    public final void onResult(JSONObject jsonObject) {
        callback.setResult(jsonObject);
    }

    @Override
    public final void onError(String errorMsg) {
        callback.setError(new BridgeError(errorMsg));
    }
}
