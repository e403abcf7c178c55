package unnamed;

/**
 * Groups a request factory, settings store, clock and service client, fixed at construction, into
 * one ComponentFactory.
 */
public final class ServiceBundle implements ComponentFactory {
    public final RequestFactory request;
    public final SettingsStore cache;
    public final ClockSource timer;
    public final ServiceClient client;

    public ServiceBundle(RequestFactory request, SettingsStore cache, ClockSource timer, ServiceClient client) {
        this.request = request;
        this.cache = cache;
        this.timer = timer;
        this.client = client;
    }

}
