package unnamed;

/**
 * The latest camera frame (NV21 bytes) handed from the camera thread to a GL thread; waiters on
 * lock are woken when hasFrame turns true.
 */
public class FrameHolder {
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
}
