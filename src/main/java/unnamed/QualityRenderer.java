package unnamed;

/**
 * An effect renderer of the camera preview: it renders a texture and returns the texture that
 * holds the result.
 */
public abstract class QualityRenderer extends EffectState {
    public abstract int render(int texId, int texType, int width, int height, int rotation, int reserved);
}
