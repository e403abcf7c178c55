package unnamed;

import android.media.AudioManager;
import android.media.SoundPool;

/**
 * The camera's SoundPool for its shutter and focus sounds.
 */
public final class SoundPoolHolder {
    public SoundPool soundPool = new SoundPool(1, AudioManager.STREAM_SYSTEM, 0);
}
