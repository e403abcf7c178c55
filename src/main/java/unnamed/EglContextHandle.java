package unnamed;

import android.opengl.EGL14;
import android.opengl.EGLContext;

/**
 * The EGL context of an EglCore14; another core may share it.
 */
public final class EglContextHandle {
    public EGLContext handle = EGL14.EGL_NO_CONTEXT;
}
