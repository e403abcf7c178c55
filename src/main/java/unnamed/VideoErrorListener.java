package unnamed;

import android.media.MediaPlayer;

/**
 * Swallows player errors of the video preview, so a broken file does not end the screen.
 */
public final class VideoErrorListener implements MediaPlayer.OnErrorListener {
    public static final VideoErrorListener INSTANCE = new VideoErrorListener();

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        XLog.info("VideoErrorListener", "what=" + what + " extra=" + extra);
        return true;
    }
}
