package unnamed;

import android.media.AudioManager;

/**
 * The process-wide camera sounds, counted by the camera controllers that use them: the first one
 * creates the pool and loads the sounds, the last one releases them.
 */
public final class SoundManager {
    public static final SoundManager INSTANCE = new SoundManager();

    public int refCount;
    public boolean initialized;
    public AudioManager audioManager;
    public SoundPoolHolder soundHolder;

    public static SoundManager getInstance() {
        return INSTANCE;
    }
}
