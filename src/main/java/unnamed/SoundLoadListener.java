package unnamed;

import android.media.SoundPool;

/**
 * Marks the shutter sound loaded and plays it if a play was asked for while it loaded.
 */
public final class SoundLoadListener implements SoundPool.OnLoadCompleteListener {
    public final ShutterSoundPlayer player;

    public SoundLoadListener(ShutterSoundPlayer player) {
        this.player = player;
    }

    @Override
    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        if (status == 0) {
            player.soundLoaded = true;
            if (player.playPending) {
                player.playShutterSound();
            }
        }
    }
}
