package unnamed;

import android.opengl.EGL14;
import android.opengl.EGLSurface;

/**
 * An EGL surface of an engine thread; release forgets it once its core has destroyed it.
 */
public final class EglSurfaceHandle {
    public EGLSurface eglSurface = EGL14.EGL_NO_SURFACE;

    public void release() {
        eglSurface = EGL14.EGL_NO_SURFACE;
    }
}
