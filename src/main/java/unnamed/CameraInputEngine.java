/*
 * Feeds camera frames into the render pipeline through an external OES texture wrapped in a
 * SurfaceTexture. start creates the texture and surface on first use and announces the surface to
 * SurfaceCallback listeners. stop tells them it is going away, then releases the surface and
 * deletes the texture. Each frame-available signal queues a FrameAvailableRunnable, which calls
 * onFrameReleased to latch the newest image and its matrix, and then prepareFrame to copy texture
 * id, matrix, timestamp and orientation into the outgoing request.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;

import java.util.ArrayList;
import java.util.Objects;

public final class CameraInputEngine extends CameraFrameRenderer {
    /**
     * Refilled by updateSurfaceTexture. Prepared frames reference this same array rather than a
     * copy, so a later update is visible to requests that still hold it.
     */
    public float[] transformMatrix = new float[16];

    public final class FrameAvailableCallback implements SurfaceTexture.OnFrameAvailableListener {
        public boolean frameReceived;

        @Override
        public final void onFrameAvailable(SurfaceTexture surfaceTexture) {
            // frameReceived marks the first frame this callback
            // sees.
            if (!frameReceived) {
                frameReceived = true;
            }
            // Frame work is not done on the SurfaceTexture callback thread; it is handed to
            // queueEvent as a runnable.
            CameraInputEngine.this.queueEvent(new FrameAvailableRunnable(CameraInputEngine.this));
        }
    }

    public CameraInputEngine(GlThread host) {
        super(host);
    }

    @Override
    public final void start() {
        super.start();
        if (MakeupUtils2.timeEnabled) {
            MakeupUtils2.refreshTimeIfEnabled();
        }
        // Zeroes the last recorded size on every start, even when the surface
        // already exists.
        CameraFrameRenderer renderer = this;
        renderer.lastWidth = 0;
        renderer.lastHeight = 0;
        // The texture and surface are created only once. A second start while the surface exists
        // keeps it and does not notify listeners again.
        if (this.surfaceTexture == null) {
            GlUtils.createTexture(this.textureIds = new int[1], GLES11Ext.GL_TEXTURE_EXTERNAL_OES);
            this.surfaceTexture = new SurfaceTexture(this.textureIds[0]);
            this.surfaceTexture.setOnFrameAvailableListener(new FrameAvailableCallback());
            // Listeners are notified while holding the list's own lock, so other threads cannot
            // add or remove entries mid-loop.
            synchronized (this.listeners) {
                if (!this.listeners.isEmpty()) {
                    if (MakeupUtils2.timeEnabled) {
                        MakeupUtils2.refreshTimeIfEnabled();
                    }
                    int size = this.listeners.size();
                    for (int i = 0; i < size; i++) {
                        ((SurfaceCallback) this.listeners.get(i)).onSurfaceAvailable(this.surfaceTexture);
                    }
                }
            }
        }
    }

    @Override
    public final void stop() {
        super.stop();
        if (MakeupUtils2.timeEnabled) {
            MakeupUtils2.refreshTimeIfEnabled();
        }
        // Without a surface there is nothing to release, and listeners are not told anything.
        if (this.surfaceTexture != null) {
            synchronized (this.listeners) {
                if (!this.listeners.isEmpty()) {
                    int size = this.listeners.size();
                    for (int i = 0; i < size; i++) {
                        ((SurfaceCallback) this.listeners.get(i)).onSurfaceReleased();
                    }

                }
            }
            // Listeners hear onSurfaceReleased before the surface is released and its texture
            // deleted.
            this.surfaceTexture.release();
            // Clearing the field lets the next start create a fresh texture and surface.
            this.surfaceTexture = null;
            GLES20.glDeleteTextures(1, this.textureIds, 0);
        }
    }

    @Override
    public final void prepareFrame(FrameRequest frameRequest) {
        super.prepareFrame(frameRequest);
        FrameOutput output = frameRequest.output;
        TextureInfo texture = output.texture;
        float[] matrix = this.transformMatrix;
        // Both matrix fields point to the engine's live transformMatrix array.
        texture.sourceMatrix = matrix;
        texture.matrix = matrix;
        texture.target = GLES11Ext.GL_TEXTURE_EXTERNAL_OES;
        texture.textureIds = this.textureIds;
        SurfaceTexture surfaceTexture = this.surfaceTexture;
        if (surfaceTexture != null) {
            // SurfaceTexture timestamps are in nanoseconds. With no surface, the request keeps
            // whatever timestamp it already had.
            texture.timestamp = surfaceTexture.getTimestamp();
        }
        TextureInfo checkedTexture = output.texture;
        if (checkedTexture.timestamp < 0) {
            // A negative timestamp falls back to wall-clock milliseconds times one million, a
            // nanosecond-scale value; for example 1,000 ms becomes 1,000,000,000.
            checkedTexture.timestamp = System.currentTimeMillis() * 1000000L;
        }
        // Example: rotation 90 with a 1280x720 texture gives rotated true, while rotation 0 with
        // the same size gives false.
        int rotation = output.rotation;
        // Upright rotations flag portrait sizes, sideways rotations flag landscape sizes.
        boolean rotated = rotation == 180 || rotation == 0 ?
                output.texture.size.width < output.texture.size.height : output.texture.size.width > output.texture.size.height;
        TextureInfo resultTexture = output.texture;
        resultTexture.rotated = rotated;
        output.texture.orientation = resultTexture.rotated ? TextureOrientation.ROTATED : TextureOrientation.NORMAL;
    }

    @Override
    public final void pause() {
        // pause goes to stopAsync with no completion callback; pauseQuietly is the one that calls
        // pauseAsync.
        super.stopAsync(null);
    }

    @Override
    public final void pauseQuietly() {
        super.pauseAsync(null);
    }

    @Override
    public final void pauseAsync(Runnable runnable) {
        super.pauseAsync(runnable);
    }

    @Override
    public final void stopAsync(Runnable runnable) {
        super.stopAsync(runnable);
    }

    @Override
    public final void release() {
        // release frees nothing itself; it only queues another frame-handling run.
        queueEvent(new FrameAvailableRunnable(this));
    }

    public int[] textureIds;
    /**
     * Volatile, so a surface set or cleared by start or stop is seen by threads running queued
     * frame work.
     */
    public volatile SurfaceTexture surfaceTexture;

    public final void updateSurfaceTexture() {
        if (surfaceTexture != null) {
            try {
                // A failure in updateTexImage is printed and swallowed, and the matrix is still
                // read from whatever image is current.
                surfaceTexture.updateTexImage();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            surfaceTexture.getTransformMatrix(transformMatrix);
        }

    }

    public interface FrameReadyListener
            extends RenderState.Listener {
        void onFrame();
    }

    public interface SurfaceCallback {
        void onSurfaceAvailable(SurfaceTexture surfaceTexture);

        void onSurfaceReleased();
    }

    /**
     * Raw list of SurfaceCallback objects; it also serves as the lock for notifying them.
     */
    public final ArrayList listeners = new ArrayList<>();

    @Override
    public final void onFrameReleased(FrameRequest frameRequest) {
        ArrayList renderListeners = this.renderListeners;
        int size = renderListeners.size();

        for (int i = 0; i < size; i++) {
            // Only render listeners that implement FrameReadyListener get onFrame; all others are
            // skipped.
            if (renderListeners.get(i) instanceof FrameReadyListener) {
                ((FrameReadyListener) renderListeners.get(i)).onFrame();
            }
        }

        // The new image is latched after the onFrame callbacks, so listeners run before the
        // texture changes.
        updateSurfaceTexture();
    }

    @Override
    public final String getName() {
        return "MTCameraInputEngine";
    }
}
