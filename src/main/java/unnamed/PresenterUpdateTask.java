package unnamed;

/**
 * After the camera closes, brings up the shutter button of a camera that never showed a frame.
 */
public final class PresenterUpdateTask implements Runnable {
    public final CameraAnimPresenter presenter;

    public PresenterUpdateTask(CameraAnimPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        presenter.showSunrise();
    }
}
