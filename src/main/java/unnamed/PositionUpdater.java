/*
 * Runnable that writes a fixed width and height into the owner's preview size when run, so the
 * update happens on whichever thread executes it.
 */
package unnamed;

public final class PositionUpdater implements Runnable {
    public final CameraFrameRenderer owner;
    public final int width;
    public final int height;

    @Override
    public final void run() {
        ViewConfig viewport = owner.state.config;
        int w = this.width;
        int h = this.height;
        IntSize size = viewport.previewSize;
        size.width = w;
        size.height = h;
    }

    public PositionUpdater(CameraFrameRenderer owner, int width, int height) {
        this.owner = owner;
        this.width = width;
        this.height = height;
    }
}
