/*
 * Decodes a frame source by wrapping its next frame as a bitmap resource backed by the given pool.
 * handles accepts every source after casting it to FrameSource; decode ignores width, height and
 * options.
 */
package unnamed;

public final class BitmapResourceDecoder implements SourceDecoder {
    public final ResourcePool decoder;

    public BitmapResourceDecoder(ResourcePool decoder) {
        this.decoder = decoder;
    }

    @Override
    public final boolean handles(Object source, DecodeOptions options) {
        FrameSource frameSource = (FrameSource) source;
        return true;
    }

    @Override
    public final DecodedResource decode(Object source, int width, int height, DecodeOptions options) {
        return BitmapResource.wrap(((FrameSource) source).nextFrame(), this.decoder);
    }
}
