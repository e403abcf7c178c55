/*
 * Exposes a render engine as a named pipeline stage. The inner Renderer passes every render call
 * to the engine and returns its result unchanged. Its enabled flag comes from an options object
 * that is not declared in this class.
 */
package unnamed;

public final class FilterRendererHost extends BaseRendererHost {
    public RenderEngine renderEngine;
    /**
     * Created along with the host, so the stage always reads the host's current renderEngine
     * field.
     */
    public final Renderer renderer = new Renderer();

    public FilterRendererHost(RenderEngine renderEngine) {
        super(renderEngine);
        this.renderEngine = renderEngine;
    }

    public final class Renderer implements RenderPipeline.Stage {

        @Override
        public final int render(int textureId, int width, int height, int filter, int top, int flip) {
            return renderEngine.render(textureId, width, height, filter, top, flip);
        }

        @Override
        public final boolean isEnabled() {
            return options.enabled;
        }

        @Override
        public final String getName() {
            return "FilterRenderer";
        }

        @Override
        public final String toString() {
            return "FilterRenderer";
        }
    }

}
