/*
 * Callback that receives a RenderContext together with a ProtocolResult in one call.
 */
package unnamed;

public interface PairCallback {
    void onResult(
        RenderContext feedbackContext,
        ProtocolResult protocolResult);
}
