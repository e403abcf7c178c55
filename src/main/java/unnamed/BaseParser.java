package unnamed;

/**
 * Told once a billing connection is ready (BillingFlowManager.connectionListener).
 */
public abstract class BaseParser {

    public void onConnected() {
    }
}
