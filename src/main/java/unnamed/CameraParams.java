package unnamed;

/**
 * Camera flags a frame carries: pending ones apply to the next frame only.
 */
public final class CameraParams {
    public boolean pending;
    public boolean active;
    public boolean resizePending;

    public final void copyFrom(CameraParams other) {
        this.pending = other.pending;
        this.active = other.active;
        this.resizePending = other.resizePending;
    }
}
