package unnamed;

/**
 * The preview's render features (the beauty filters, the makeup).
 */
public final class RenderFeature {
    /**
     * A feature that the preview renders.
     */
    public interface Type {
    }
}
