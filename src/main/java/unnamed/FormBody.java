/*
 * Holds form names and values that are already encoded and writes them as name=value pairs joined
 * by '&'. contentLength and writeTo both go through writeOrCountBytes, so the counted length
 * matches the bytes written.
 */
package unnamed;

import java.util.List;

import javax.annotation.Nullable;

/**
 * An {@code application/x-www-form-urlencoded} request body.
 */
public final class FormBody extends RequestBody {
    public static final MediaType FORM_CONTENT_TYPE = MediaType.a("application/x-www-form-urlencoded");

    public final List<String> encodedNames;
    public final List<String> encodedValues;

    public FormBody(List<String> encodedNames, List<String> encodedValues) {
        this.encodedNames = Util.immutableList(encodedNames);
        this.encodedValues = Util.immutableList(encodedValues);
    }

    @Override
    public final MediaType contentType() {
        return FORM_CONTENT_TYPE;
    }

    @Override
    public final long contentLength() {
        return writeOrCountBytes(null, true);
    }

    @Override
    public final void writeTo(BufferedSink sink) {
        writeOrCountBytes(sink, false);
    }

    /**
     * In count mode the bytes go to a scratch Buffer, whose size is returned before it is cleared;
     * in write mode they go to the sink's buffer and 0 is returned, so sink may be null only when
     * counting. For names [a, bc] and values [1, 2] the output is a=1&bc=2, which is 8 bytes.
     */
    public final long writeOrCountBytes(
            @Nullable BufferedSink sink, boolean countBytes) {
        long byteCount = 0L;

        Buffer buffer;
        if (countBytes) {
            buffer = new Buffer();
        } else {
            buffer = sink.buffer();
        }

        // Names and values are written exactly as given, with no further encoding, and
        // encodedValues needs at least as many entries as encodedNames.
        for (int i = 0, size = encodedNames.size(); i < size; i++) {
            if (i > 0) buffer.writeByte('&');
            buffer.writeUtf8(encodedNames.get(i));
            buffer.writeByte('=');
            buffer.writeUtf8(encodedValues.get(i));
        }

        if (countBytes) {
            byteCount = buffer.size;
            buffer.clear();
        }

        return byteCount;
    }
}
