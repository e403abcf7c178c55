package unnamed;

/**
 * The texture a frame comes in: GL target and ids, transform matrices, time stamp and size.
 */
public final class TextureInfo {
    public float[] sourceMatrix;
    public float[] matrix;
    public int target;
    public int[] textureIds;
    public long timestamp;
    public final IntSize size = new IntSize();
    public boolean rotated;
    public TextureOrientation orientation = TextureOrientation.NORMAL;
}
