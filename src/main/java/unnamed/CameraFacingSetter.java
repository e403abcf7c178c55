package unnamed;

/**
 * Tells the camera input stage which camera the frames come from: the front one is mirrored.
 */
public final class CameraFacingSetter implements Runnable {
    public final CameraInputEngine engine;
    public final boolean backFacing;

    public CameraFacingSetter(CameraInputEngine engine, boolean backFacing) {
        this.engine = engine;
        this.backFacing = backFacing;
    }

    @Override
    public final void run() {
        ViewConfig config = this.engine.state.config;
        config.lensFacing = this.backFacing ? 1 : 0;
        config.flipped = !this.backFacing;
    }
}
