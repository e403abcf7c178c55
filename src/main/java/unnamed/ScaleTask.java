package unnamed;

/**
 * On the render thread: the zoom of the hair colour screen's image.
 */
public final class ScaleTask implements Runnable {
    public final HairColorPresenter presenter;
    public final float scale;

    public ScaleTask(HairColorPresenter presenter, float scale) {
        this.presenter = presenter;
        this.scale = scale;
    }

    @Override
    public void run() {
        presenter.backgroundRenderer.scale = scale;
    }
}
