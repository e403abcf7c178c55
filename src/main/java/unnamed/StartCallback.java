package unnamed;

/**
 * Starts the preview's render threads when the thread manager is started with it.
 */
public final class StartCallback implements Runnable {
    public final BaseCameraPreview preview;

    public StartCallback(BaseCameraPreview preview) {
        this.preview = preview;
    }

    @Override
    public final void run() {
        this.preview.startThreads();
    }
}
