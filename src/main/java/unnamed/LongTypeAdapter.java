/*
 * Converts nullable longs for the value reader and writer. On read, a NULL token is consumed and
 * returned as null, and any other token is read with nextLong. On write, null becomes writeNull
 * and any other value becomes the number's toString text.
 */
package unnamed;

import java.io.IOException;

public final class LongTypeAdapter extends ValueAdapter {
    @Override
    public final Object read(ValueReader jsonReader) throws IOException {
        if (jsonReader.peek() != ValueToken.NULL) {
            return jsonReader.nextLong();
        }
        jsonReader.skipNull();
        return null;
    }

    @Override
    public final void write(ValueWriter jsonWriter, Object value) throws IOException {
        // A non-null value that is not a Number fails here with ClassCastException.
        Number number = (Number) value;
        if (number == null) {
            jsonWriter.writeNull();
        } else {
            jsonWriter.writeValue(number.toString());
        }
    }
}
