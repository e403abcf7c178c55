package unnamed;

/**
 * The preview's chain of renderers.
 */
public final class RenderChain {
    /**
     * One link of the chain: it processes the texture when active.
     */
    public interface Listener {
        int process(int texId, int texType, int width, int height, int rotation, int reserved);

        boolean isActive();

        String getName();
    }
}
