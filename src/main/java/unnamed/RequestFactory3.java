/*
 * Starts a fetch request for a URL, bound to whichever client is set when the call runs.
 */
package unnamed;

public final class RequestFactory3 implements RequestFactory {
    public volatile RequestClient client;

    public final Request createRequest(String url) {
        // The volatile client is read once per call, so a client swapped later affects only
        // requests created afterwards.
        FetchContext.Builder builder = new FetchContext.Builder(client);
        builder.url = url;
        return builder;
    }
}
