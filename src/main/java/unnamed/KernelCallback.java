package unnamed;

/**
 * The callback object an ArFaceRenderer hands to its AR kernel (setCallbackObject), for the
 * kernel's calls back into the renderer.
 */
public final class KernelCallback {
    public final ArFaceRenderer renderer;

    public KernelCallback(ArFaceRenderer renderer) {
        this.renderer = renderer;
    }
}
