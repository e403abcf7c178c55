package unnamed;

import android.opengl.Matrix;

/**
 * Texture rotations by a quarter turn each, about the z axis.
 */
public final class RotationMatrices {
    public static final float[] rotation0 = rotation(0);
    public static final float[] rotation90 = rotation(90);
    public static final float[] rotation180 = rotation(180);
    public static final float[] rotation270 = rotation(270);

    private static float[] rotation(int degrees) {
        float[] m = new float[16];
        Matrix.setRotateM(m, 0, degrees, 0f, 0f, 1f);
        return m;
    }
}
