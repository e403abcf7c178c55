package unnamed;

/**
 * Fallback encoder that always throws EncodeException naming the value's canonical class; the
 * output is never written.
 */
public final class NoEncoderFound implements ObjectEncoder {
    public static final NoEncoderFound instance = new NoEncoderFound();

    @Override
    public final void encode(Object obj, Object obj2) {
        EncoderOutput output = (EncoderOutput) obj2;
        StringBuilder newStringBuilder = EnableListener.newStringBuilder("Couldn't find encoder for type ");
        newStringBuilder.append(obj.getClass().getCanonicalName());
        throw new EncodeException(newStringBuilder.toString());
    }
}
