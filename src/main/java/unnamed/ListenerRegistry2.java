package unnamed;

public final class ListenerRegistry2
{

    public final EventsClient client;
    public RegistryState state;
    public final CameraFrameRenderer sessionStore;

    public ListenerRegistry2(CameraFrameRenderer camerasessionstore, EventsClient eventsClient)
    {
        state = new RegistryState();
        sessionStore = camerasessionstore;
        client = eventsClient;
    }

    /**
     * Sets dirty and adds the listener under the same bus lock, so other holders of that lock see
     * both changes together.
     */
    public final void addListener(ListenerBus.Listener listener)
    {
        ListenerBus bus = client.eventHub.listenerBus;
        synchronized (bus.lock)
        {
            bus.dirty = true;
            bus.listeners.add(listener);
        }
    }

    public final class RegistryState
    {

        public Integer count;
    }

}
