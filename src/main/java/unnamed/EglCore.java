package unnamed;

/**
 * An EGL display and context that surfaces are made on and made current with; EglCore14 is the
 * EGL14 one.
 */
public abstract class EglCore {
    public abstract int querySurface(EglSurfaceImpl eglSurface, int attribute);

    public abstract EglSurfaceImpl createPbufferSurface(int width, int height);

    public abstract EglSurfaceImpl createWindowSurface(Object surface);

    public abstract void setPresentationTime(EglSurfaceImpl eglSurface, long nanoseconds);

    public abstract boolean makeCurrent(EglSurfaceImpl eglSurface);

    public abstract boolean swapBuffers(EglSurfaceImpl eglSurface);

    public abstract boolean destroySurface(EglSurfaceImpl eglSurface);
}
