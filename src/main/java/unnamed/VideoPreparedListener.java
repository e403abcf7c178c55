package unnamed;

import android.media.MediaPlayer;

/**
 * Once the preview player is prepared, fits the video into its view and starts it.
 */
public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final VideoSurfaceListener listener;

    public VideoPreparedListener(VideoSurfaceListener listener) {
        this.listener = listener;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        SaveVideoFragment host = listener.host;
        host.playPending = true;
        SaveVideoFragment.fitTextureView(host, mp.getVideoWidth(), mp.getVideoHeight());
        host.startPlayback();
    }
}
