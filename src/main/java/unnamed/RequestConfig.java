/*
 * Immutable holder tying a request name to its source and handler; all three are stored as given,
 * with no checks.
 */
package unnamed;

public final class RequestConfig extends RequestBase {
    public final String name;
    public final RequestSource source;
    public final RequestHandler handler;

    public RequestConfig(String name, RequestSource source, RequestHandler handler) {
        this.name = name;
        this.source = source;
        this.handler = handler;
    }
}
