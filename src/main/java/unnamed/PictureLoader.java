package unnamed;

/**
 * Keeps the listener that the preview's pictures go to, and the callback told when the preview
 * is ready for one.
 */
public final class PictureLoader {
    public interface Callback {
        void onReady();
    }

    public final Callback callback;
    public final CameraCallbacks.PreviewListener listener;

    public PictureLoader(Callback callback, CameraCallbacks.PreviewListener listener) {
        this.callback = callback;
        this.listener = listener;
    }
}
