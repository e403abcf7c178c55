/*
 * Sends a named JavaScript call with its arguments to the web view passed to dispatch, and returns
 * a future for the reply. A fresh UUID tags the message. A listener for that id is registered in
 * the engine's pending-call registry before the message is sent, so a reply that arrives right
 * away can still be matched to the future.
 */
package unnamed;

import com.google.android.gms.ads.internal.zzt;

import java.util.Objects;
import java.util.UUID;

import org.json.JSONObject;

public final class JsCallDispatcher implements AsyncTransform {

    public final JsEngineWrapper engine;
    public final String method;
    public final JSONObject arguments;

    public JsCallDispatcher(JsEngineWrapper engine, String method, JSONObject arguments) {
        this.engine = engine;
        this.method = method;
        this.arguments = arguments;
    }

    @Override
    public final PendingResult dispatch(Object value) {
        JSONObject message;
        JsEngineWrapper engine = this.engine;
        String method = this.method;
        JSONObject arguments = this.arguments;
        JsMessageSender sender = (AdWebView) value;

        PendingCallRegistry registry = engine.messageQueue;
        Objects.requireNonNull(registry);
        ResultFuture result = new ResultFuture();

        zzt.zzq();
        String callId = UUID.randomUUID().toString();

        registry.register(callId, new CallResultListener(result));
        try {
            message = new JSONObject();
            message.put("id", callId);
            message.put("args", arguments);
            sender.dispatchEvent(method, message);
        } catch (Exception e) {
            result.setException(e);
            return result;
        }
        return result;
    }
}
