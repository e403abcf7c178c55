/*
 * Holds the parts of an ad pipeline. The two KeyedStores exist from construction, while every
 * other field stays null until some caller assigns it.
 */
package unnamed;

public final class AdComponents {

    public final KeyedStore pendingRequests = new KeyedStore<>();
    public final KeyedStore cachedResults = new KeyedStore<>();
    public MediaLoader mediaLoader;
    public EventRouter eventRouter;
    public SourceLoader sourceLoader;
    public AdRenderer adRenderer;
    public ResponseParser responseParser;
}
