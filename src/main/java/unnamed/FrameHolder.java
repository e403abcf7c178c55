package unnamed;

/**
 * The latest camera frame (NV21 bytes) handed from the camera thread to a GL thread; waiters on
 * lock are woken when hasFrame turns true. It is the screen stage's renderer, so the GL thread's
 * lifecycle reaches it.
 */
public class FrameHolder implements ViewCallbacks {
    public final Object lock = new Object();
    public final IntSize size = new IntSize();
    public byte[] buffer = new byte[0];
    public boolean hasFrame;
    public volatile boolean released;

    /**
     * An NV21 frame takes one and a half bytes a pixel.
     */
    public final void resize(int width, int height) {
        this.size.width = width;
        this.size.height = height;
        this.buffer = new byte[width * height * 3 / 2];
        this.hasFrame = false;
    }

    public final void release() {
        synchronized (this.lock) {
            this.released = true;
            this.hasFrame = false;
            this.lock.notifyAll();
        }
    }

    public final void destroy() {
        release();
        this.buffer = new byte[0];
    }

    /**
     * A frame kept from before is not drawn again.
     */
    @Override
    public final void reset() {
        synchronized (this.lock) {
            this.hasFrame = false;
        }
    }

    @Override
    public final void show() {
    }

    @Override
    public final void hide() {
    }

    @Override
    public final void pause() {
    }

    @Override
    public final void resume() {
    }

    @Override
    public final void onAttached(EglCore eglCore) {
        this.released = false;
    }

    @Override
    public final void onDetached() {
    }

    @Override
    public final void onDestroyed() {
        destroy();
    }
}
