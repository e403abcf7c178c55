package unnamed;

/**
 * The preview's render session on the render thread: its pipeline runs the render steps between
 * the camera input and the screen.
 */
public final class RenderSession extends RenderState {
    public final RenderPipeline pipeline;
    public final Drawer drawer = new Drawer();

    public RenderSession(GlThread thread) {
        super(thread);
        this.pipeline = new RenderPipeline(thread);
    }

    @Override
    public final String getName() {
        return "MTRenderSession";
    }

    /**
     * Counts the camera switches the drawn frames belong to.
     */
    public static final class Drawer {
        public int switchCount;
    }
}
