package unnamed;

import java.io.IOException;

/**
 * Stateless singleton Encoder that passes each Boolean unchanged to ValueWriter.write.
 */
public final class BooleanEncoder implements Encoder<Boolean> {

    public static final BooleanEncoder INSTANCE = new BooleanEncoder();

    @Override
    public final void encode(Boolean value, ValueWriter writer) throws IOException {
        JsonEncoderConfig.DefaultEncoder defaultEncoder = JsonEncoderConfig.DEFAULT_ENCODER;
        writer.write(value);
    }

}
