/*
 * Bridges a JSON result callback to a ResourceSource. On success the owner's parser turns the JSON
 * into the result. On failure a CallbackException carries the message when one is given. Both
 * paths call finisher.complete() in a finally block, so completion runs even when parsing or
 * setting the outcome throws.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonCallbackAdapter implements JsonResultCallback {
    public final JsonRequest owner;
    public final CompletionHandle finisher;

    public final ResourceSource callback;

    public JsonCallbackAdapter(JsonRequest owner,
                               CompletionHandle finisher,
                               ResourceSource callback) {
        this.owner = owner;
        this.finisher = finisher;
        this.callback = callback;
    }


    @Override
    public final void onSuccess(JSONObject json) {
        try {
            // An IllegalStateException from the parser or from setResult is dropped, leaving no
            // result or exception set. A JSONException becomes the callback's exception.
            callback.setResult(this.owner.parser.parse(json));
        } catch (IllegalStateException e) {
            // Just swallow the IllegalStateException
        } catch (JSONException e) {
            callback.setException(e);
        } finally {
            this.finisher.complete();
        }
    }

    @Override
    public final void onFailure(String message) {
        try {
            // A null message gets the no-argument exception instead of one built from null.
            if (message == null) {
                callback.setException(new CallbackException());
            } else {
                callback.setException(new CallbackException(message));
            }
        } catch (IllegalStateException e) {
            // Just swallow the IllegalStateException
        } finally {
            this.finisher.complete();
        }
    }
}
