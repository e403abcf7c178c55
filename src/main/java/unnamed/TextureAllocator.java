/*
 * Gets one texture id from GlUtils.createTexture and reserves width by height RGBA byte storage
 * for the 2D target with no pixel data. It then wraps the ids and size in a TextureFrame.
 */
package unnamed;

import android.opengl.GLES20;

/**
 * Makes RGBA textures of a size.
 */
public final class TextureAllocator {
    public final TextureFrame allocate(int width, int height) {
        int[] ids = new int[1];
        GlUtils.createTexture(ids, GLES20.GL_TEXTURE_2D);
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);
        return new TextureFrame(ids, width, height);
    }
}
