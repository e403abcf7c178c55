package unnamed;

import android.opengl.GLES20;

/**
 * A 2D texture of a given size that a frame is drawn into.
 */
public final class TextureFrame {
    public final int[] ids;
    public final int width;
    public final int height;

    public TextureFrame(int[] ids, int width, int height) {
        this.ids = ids;
        this.width = width;
        this.height = height;
    }

    public final int getWidth() {
        return this.width;
    }

    public final int getHeight() {
        return this.height;
    }

    public final void recycle() {
        GLES20.glDeleteTextures(1, this.ids, 0);
    }
}
