/*
 * Loads one countdown sound into a SoundPool and plays it at the music stream's relative volume.
 * The LoadCompleteListener receives this instance.
 */
package unnamed;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.landafen.beautymakeup.selfiecamera.R;

public final class CountdownSoundPlayer {

  public boolean loaded;
  public boolean playing;
  public SoundPool soundPool;
  public AudioManager audioManager;
  public int soundId;

  public CountdownSoundPlayer(Context context) {
    // Allows up to two simultaneous streams.
    soundPool = new SoundPool(2, 3, 0);
    soundPool.setOnLoadCompleteListener(new LoadCompleteListener(this));
    
    Context appContext = context.getApplicationContext();
    audioManager = (AudioManager) appContext.getSystemService(Context.AUDIO_SERVICE);
    int id = R.raw.camerakit_countdown_sound;
    int priority = 1;
    soundId = soundPool.load(appContext, id, priority);
  }

  public final void play() {
    playing = true;
    // Float division of current by maximum volume, so 5 of 15 gives about 0.33 for both channels.
    float volume = (float) audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) /
        audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    // If the sound is not yet loaded, playing stays true and nothing plays here.
    if (loaded) {
      playing = false;
      soundPool.play(soundId, volume, volume, 1, 0, 1.0f);
    }
  }
}
