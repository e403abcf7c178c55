package unnamed;

import android.opengl.Matrix;

/**
 * A 4x4 matrix applied to a frame's texture; identity at first.
 */
public final class FrameTransform {
    public final float[] matrix = new float[16];

    public FrameTransform() {
        Matrix.setIdentityM(this.matrix, 0);
    }

    public final void set(FrameTransform other) {
        System.arraycopy(other.matrix, 0, this.matrix, 0, 16);
    }
}
