/*
 * Forwards each write to the wrapped sink and keeps a running count of bytes written against the
 * total length reported by the request body, logging the pair as written/total after every write.
 * IllegalStateException and IllegalArgumentException from the write are rethrown as IOException.
 */
package unnamed;

import java.io.IOException;
import java.util.Objects;

public final class CountingSink extends DelegatingSink {
    public final CountingRequestBody lengthProvider;
    public long bytesWritten = 0;
    public long totalBytes = 0;

    @Override
    public final void write(DataBuffer source, long byteCount) {
        try {
            delegate.write(source, byteCount);
            // The total is fetched from the request body on the first write and cached. If
            // contentLength returns 0, it is asked again on every later write.
            if (this.totalBytes == 0) {
                this.totalBytes = this.lengthProvider.contentLength();
            }
            this.bytesWritten += byteCount;
            Logger2.instance.log("", "sink : " + this.bytesWritten + "/" + this.totalBytes);
            Objects.requireNonNull(this.lengthProvider);
        } catch (IllegalStateException e) {
            // sneakyThrow lets the checked IOException escape a method that declares none. The
            // returned RuntimeException is never produced; the throw only satisfies the compiler.
            throw sneakyThrow(new IOException(e.getMessage()));
        } catch (IllegalArgumentException e) {
            throw sneakyThrow(new IOException(e.getMessage()));
        }
    }

    public CountingSink(CountingRequestBody lengthProvider, EncodedSink encodedSink) {
        super(encodedSink);
        this.lengthProvider = lengthProvider;
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
