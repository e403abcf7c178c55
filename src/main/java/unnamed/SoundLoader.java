package unnamed;

/**
 * Loads the camera sounds off the main thread; the manager counts as initialized once its pool
 * is there.
 */
public final class SoundLoader implements Runnable {
    public final SoundManager soundManager;

    public SoundLoader(SoundManager soundManager) {
        this.soundManager = soundManager;
    }

    @Override
    public final void run() {
        synchronized (this.soundManager) {
            SoundPoolHolder holder = this.soundManager.soundHolder;
            this.soundManager.initialized = holder != null && holder.soundPool != null;
        }
    }
}
