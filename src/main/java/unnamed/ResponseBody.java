/*
 * Base for a response body whose subclasses supply the content type, the length and a byte source.
 * readString decodes the whole source as text, and close releases the source.
 */
package unnamed;

import java.io.Closeable;
import java.nio.charset.Charset;

import javax.annotation.Nullable;

public abstract class ResponseBody implements Closeable {

    @Nullable
    public abstract eg3 contentType();

    public abstract long contentLength();

    public final String readString() {
        sv2 source = source();
        try {
            // The charset defaults to ii2.d and is replaced by the content type's c when
            // Charset.forName accepts that name.
            Charset charset = ii2.d;
            eg3 contentType = contentType();
            if (contentType != null) {
                try {
                    String charsetName = contentType.c;
                    if (charsetName != null) {
                        charset = Charset.forName(charsetName);
                    }
                } catch(IllegalArgumentException e) {
                    // Unsupported charset: the default is kept.
                }
            }
            return source.v(ii2.j(source, charset));
        }
        finally {
            // The source is closed through ii2.n even when reading or decoding throws.
            ii2.n(source);
        }
    }

    public abstract sv2 source();

    @Override
    public final void close() {
        ii2.n(source());
    }
}
