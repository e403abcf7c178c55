package unnamed;

/**
 * On the render thread: the pan of the hair colour screen's image, in view pixels.
 */
public final class TranslateTask implements Runnable {
    public final HairColorPresenter presenter;
    public final float offsetX;
    public final float offsetY;

    public TranslateTask(HairColorPresenter presenter, float offsetX, float offsetY) {
        this.presenter = presenter;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    @Override
    public void run() {
        presenter.backgroundRenderer.translateX = offsetX;
        presenter.backgroundRenderer.translateY = offsetY;
    }
}
