/*
 * Encodes a field by casting the value to String and the target to ValueWriter, then writing it,
 * through one shared instance.
 */
package unnamed;

import java.io.IOException;

public final class StringEncoder implements FieldEncoder {
  public static final StringEncoder INSTANCE = new StringEncoder();

  @Override
  public final void encode(Object data, Object target) throws IOException {
    String value = (String) data;
    ValueWriter writer = (ValueWriter) target;
    EncoderBuilder.Entry entry = EncoderBuilder.DEFAULT_ENTRY;
    writer.write(value);
  }
}
