/*
 * Connects a looping media player to a TextureView surface for a SaveVideoFragment. When the
 * texture becomes available, it creates the player and stores it in host.player, points it at
 * host.sourcePath, and wraps the texture in a Surface. It then sets the volume from host.hasAudio
 * and prepares asynchronously, with VideoPreparedListener handling completion. When the texture is
 * destroyed, it releases the player and the Surface; size changes refit the view to the video
 * size.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.view.Surface;
import android.view.TextureView;

public final class VideoSurfaceListener implements TextureView.SurfaceTextureListener {
    public final SaveVideoFragment host;
    /**
     * The Surface built around the texture; it is released and cleared when the texture is
     * destroyed.
     */
    public Surface surface;

    public VideoSurfaceListener(SaveVideoFragment host) {
        this.host = host;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        try {
            SafeMediaPlayer player = new SafeMediaPlayer();
            player.setOnErrorListener(VideoErrorListener.INSTANCE);
            // The player is stored in host before it is configured, so a failure below can leave
            // host.player set to a player that was never prepared.
            host.player = player;

            host.player.setDataSource(host.sourcePath);

            this.surface = new Surface(surface);
            host.player.setSurface(this.surface);
            host.player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            host.player.setLooping(true);

            // Without audio the video plays muted, at volume 0 on both channels.
            if (host.hasAudio) {
                host.player.setVolume(1.0F, 1.0F);
            } else {
                host.player.setVolume(0.0F, 0.0F);

            }

            host.player.setOnPreparedListener(new VideoPreparedListener(this));
            host.player.prepareAsync();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Besides releasing the player, clears host.playPending.
        if (host.player != null) {
            host.player.release();
            host.player = null;
            host.playPending = false;
        }
        if (this.surface != null) {
            this.surface.release();
            this.surface = null;
        }
        // Returning true lets the TextureView release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        // Refits only when a player exists and reports a positive video width and height.
        if (host.player != null && host.player.getVideoWidth() > 0 && host.player.getVideoHeight() > 0) {
            SaveVideoFragment.fitTextureView(host, host.player.getVideoWidth(),
                    host.player.getVideoHeight());
        }
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }
}
