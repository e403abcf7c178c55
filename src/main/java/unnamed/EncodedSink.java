/*
 * Byte sink that writes byteCount bytes from a DataBuffer and exposes a timeout policy; its close
 * and flush throw no checked exceptions.
 */
package unnamed;

import java.io.Closeable;
import java.io.Flushable;

public interface EncodedSink extends Closeable, Flushable {
    TimeoutPolicy timeoutPolicy();

    void write(DataBuffer byteBuffer, long byteCount);

    @Override
    void close();

    @Override
    void flush();
}
