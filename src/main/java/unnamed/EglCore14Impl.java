package unnamed;

import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;

/**
 * The EGL display, context and config that a GL engine thread draws with.
 */
public final class EglCore14Impl {
    public EGLDisplay display = EGL14.EGL_NO_DISPLAY;
    public final Context context = new Context();
    public EGLConfig config;

    /**
     * Destroys the surface on this display.
     */
    public void releaseSurface(EglSurfaceHandle surface) {
        if (surface != null && surface.eglSurface != EGL14.EGL_NO_SURFACE) {
            EGL14.eglDestroySurface(display, surface.eglSurface);
        }
    }

    public static final class Context {
        public EGLContext handle = EGL14.EGL_NO_CONTEXT;
    }
}
