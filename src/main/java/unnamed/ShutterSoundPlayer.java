/*
 * Plays a bundled shutter sound through a SoundPool on the music stream, at a volume matching the
 * stream's current level. The constructor starts loading the sound and registers a
 * SoundLoadListener. The public soundLoaded flag decides whether playShutterSound plays at once.
 */
package unnamed;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.landafen.beautymakeup.selfiecamera.R;

public final class ShutterSoundPlayer {
    public final static String TAG = LogTagBuilder.build(
            ShutterSoundPlayer.class,
            new StringBuilder("Debug_")
    );

    public SoundPool soundPool;

    public boolean soundLoaded, playPending;
    public int soundId;

    public AudioManager audioManager;

    public ShutterSoundPlayer() {
        // Up to two streams may play at once on the music stream.
        soundPool = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
        soundPool.setOnLoadCompleteListener(new SoundLoadListener(this));

        audioManager = (AudioManager) App.instance.getSystemService(Context.AUDIO_SERVICE);

        // The returned id is kept for play; SoundPool loads asynchronously, so the sound is not
        // ready when the constructor returns.
        soundId = soundPool.load(App.instance, R.raw.beauty, 1);
    }

    // Plays the sound if it is loaded; otherwise the request stays pending.
    public final void playShutterSound() {
        playPending = true;

        // Volume is the music stream's current level over its maximum; for example, 6 of 15 gives
        // 0.4 for both channels.
        float streamVolumeRatio = (float) audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) /
                audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        if (soundLoaded) {
            playPending = false;
            soundPool.play(soundId, streamVolumeRatio, streamVolumeRatio, 1, 0, 1.0f);
        }
    }
}
