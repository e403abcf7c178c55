/*
 * Abstract player contract. Subclasses supply data sources, the surface, speed, muting, buffering
 * and retry settings, preparation, seeking and reset, along with position, duration, buffering and
 * timing queries. Two static atomic counters are shared across every subclass and read through
 * static getters.
 */
package unnamed;

import android.net.Uri;
import android.view.Surface;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Abstract media player with playback controls and counters shared by all instances.
 */
public abstract class MediaPlayer2 {

    /**
     * Public and atomic, so any thread may update the counters without locking; the getters only
     * return the current value.
     */
    public static final AtomicInteger instanceCount = new AtomicInteger(0);

    public static final AtomicInteger releaseCount = new AtomicInteger(0);

    public static int getInstanceCount() {
        return instanceCount.get();
    }

    public static int getReleaseCount() {
        return releaseCount.get();
    }

    public abstract void setAudioStreamType(int stream);

    public abstract void setVideoScalingMode(int mode);

    public abstract void setListener(PlayerListener listener);

    public abstract void setBufferingLevel(int ms);

    public abstract void setDisplayMode(int mode);

    public abstract void setMuted(boolean muted);

    public abstract void setScreenOnWhilePlaying(boolean store);

    public abstract void setRetryCount(int reCount);

    /**
     * Both the surface setter and the speed setter may fail with IOException, which callers must
     * handle.
     */
    public abstract void setSurface(Surface surface, boolean reset) throws IOException;

    public abstract void setPlaybackSpeed(float speed) throws IOException;

    public abstract void prepare();

    public abstract boolean isPlaying();

    public abstract int getBufferedPercent();

    public abstract int getVideoHeight();

    public abstract long getCurrentPosition();

    public abstract long getDuration();

    public abstract long getBufferedPosition();

    public abstract long getBufferedDuration();

    public abstract long getLastUpdateTime();

    public abstract long getStartTime();

    public abstract long getElapsedTime();

    public abstract void setDataSource(Uri[] mediaSources, String title);

    /**
     * Takes the same source array and title as setDataSource, plus an initialization vector buffer
     * and a zoom flag.
     */
    public abstract void setEncryptedSource(
            Uri[] mediaSources, String title, ByteBuffer initializationVector, boolean zoomEnabled);

    public abstract void seekTo(long milliSecond);

    public abstract void reset();
}
