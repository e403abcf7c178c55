/*
 * Abstract closeable source that opens an InputStream between two byte offsets and reports a total
 * length.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

public abstract class RangedInputSource implements Closeable {

  public abstract InputStream openStream(long start, long end) throws IOException;

  public abstract long getLength();

}
