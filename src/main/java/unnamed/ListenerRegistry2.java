/*
 * Pairs a RenderSession with a CameraFrameRenderer and a per-instance RegistryState; listeners are
 * registered as callbacks on the session.
 */
package unnamed;

public final class ListenerRegistry2
{

    public final RenderSession client;
    public RegistryState state;
    public final CameraFrameRenderer sessionStore;

    public ListenerRegistry2(CameraFrameRenderer camerasessionstore, RenderSession eventsClient)
    {
        state = new RegistryState();
        sessionStore = camerasessionstore;
        client = eventsClient;
    }

    /**
     * The listener hears the render session being set up and torn down.
     */
    public final void addListener(RenderState.Listener listener)
    {
        client.addCallback(listener);
    }

    public final class RegistryState
    {

        /**
         * Starts as null; nothing in this class assigns it.
         */
        public Integer orientation;
    }

}
