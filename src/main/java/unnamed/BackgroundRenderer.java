package unnamed;

/**
 * Draws the hair colour screen's image under its layers: the clear colour (alpha, red, green, blue) around it, at
 * the presenter's zoom and pan.
 */
public final class BackgroundRenderer {
    public final HairColorPresenter presenter;
    public final float[] clearColor = new float[4];
    public float scale = 1.0f;
    public float translateX;
    public float translateY;

    public BackgroundRenderer(HairColorPresenter presenter) {
        this.presenter = presenter;
    }
}
