/*
 * Carries one orientation and writes it into the renderer's input config on whatever thread runs
 * the task.
 */
package unnamed;

/**
 * Gives the camera input stage the activity's rotation.
 */
public final class OrientationTask implements Runnable {
    public final CameraFrameRenderer renderer;
    public final int orientation;

    public OrientationTask(CameraFrameRenderer renderer, int orientation) {
        this.renderer = renderer;
        this.orientation = orientation;
    }

    @Override
    public final void run() {
        // Replaces the previous rotation with the value as given, unchecked.
        this.renderer.state.config.displayRotation = this.orientation;
    }
}
