/*
 * Holds one GL texture id with its width and height, and deletes that texture at most once;
 * deletion needs a current GL context on the calling thread.
 */
package unnamed;

import android.opengl.GLES20;

public final class TextureHolder {
    public int height;
    public int[] textureIds = new int[1];
    public int width;

    public TextureHolder(int textureId, int width, int height) {
        this.textureIds[0] = textureId;
        this.width = width;
        this.height = height;
    }

    public final void deleteTextures() {
        if (DebugLog.timeEnabled) {
            Thread.currentThread().getName();
            DebugLog.timeLog();
        }
        // Deletion runs under GlLock.lock and then sets the array to null, so a second call skips
        // the GL call and runs only the timing log.
        if (this.textureIds != null) {
            synchronized (GlLock.lock) {
                GLES20.glDeleteTextures(this.textureIds.length, this.textureIds, 0);
            }
            this.textureIds = null;
            return;
        }
        if (DebugLog.timeEnabled) {
            Thread.currentThread().getName();
            DebugLog.updateTimeNow();
        }
    }
}
