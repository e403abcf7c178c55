package unnamed;

/**
 * Hands on one answer: what was asked, what came back, and a kind code that the receiver knows.
 */
public final class ResponseCallback {
    public final Object request;
    public final Object response;
    public final int kind;

    public ResponseCallback(Object request, Object response, int kind) {
        this.request = request;
        this.response = response;
        this.kind = kind;
    }
}
