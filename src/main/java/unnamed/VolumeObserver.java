/*
 * Watches a content URI and recomputes the music-stream volume as a fraction of its maximum on
 * each change. Only when that fraction differs from the cached one does it store the value on
 * VolumeState and push it to every subscriber in the registry. The registry defaults lazily to the
 * shared instance. The cache starts at 0, so a change that still reads 0 dispatches nothing.
 */
package unnamed;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;

import java.util.Collection;

public final class VolumeObserver extends ContentObserver {

    public final Context context;
    public final AudioManager audioManager;
    public final VolumeState volumeHolder;
    public float volumeRatio;

    public VolumeObserver(Handler handler,
                          Context context,
                          VolumeState volumeHolder) {
        super(handler);
        this.context = context;
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        this.volumeHolder = volumeHolder;
    }

    /** Music stream volume as a fraction of its maximum, 0 when muted or unknown. */
    public final float getVolumeRatio() {
        float ratio = 0;
        int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Example: volume 7 of 15 gives about 0.467. A maximum of 0 returns 0 without dividing,
        // and values above 1 are capped.
        if (maxVolume > 0 && currentVolume > 0) {
            ratio = ((float) currentVolume) / maxVolume;
            if (ratio > 1) ratio = 1;
        }
        return ratio;
    }

    public final void dispatchVolumeChange() {
        VolumeState volumeHolder = this.volumeHolder;
        // The holder's volume is updated before any subscriber is told, so listeners reading the
        // holder see the new value.
        float value = volumeHolder.volume = volumeRatio;
        if (volumeHolder.registry == null) {
            volumeHolder.registry = ObserverRegistry.instance;
        }
        for (VolumeSubscriber sub : (Collection<VolumeSubscriber>) volumeHolder.registry.getObservers()) {
            sub.listener.onVolumeChanged(value);
        }
    }

    @Override
    public final void onChange(boolean selfChange) {
        super.onChange(selfChange);
        float ratio = getVolumeRatio();
        // Exact float comparison, so any different reading triggers a dispatch and repeated equal
        // readings do not.
        if (ratio != volumeRatio) {
            volumeRatio = ratio;
            dispatchVolumeChange();
        }
    }
}
