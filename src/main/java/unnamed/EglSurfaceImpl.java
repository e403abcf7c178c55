package unnamed;

import android.opengl.EGLSurface;

/**
 * An EGL surface made by EglCore14.
 */
public final class EglSurfaceImpl {
    public final EGLSurface surface;

    public EglSurfaceImpl(EGLSurface surface) {
        this.surface = surface;
    }
}
