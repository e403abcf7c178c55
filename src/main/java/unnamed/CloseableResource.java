/*
 * Closing casts this to DelegatingResource and closes the ResourceDelegate held in its
 * delegateRef.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;

public abstract class CloseableResource implements Closeable {
  @Override
  public final void close() throws IOException {
    ((ResourceDelegate) ((DelegatingResource) this).delegateRef.get()).close();
  }
}
