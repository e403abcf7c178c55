/*
 * IOException wrapper that passes its cause and creation hint to SourceIoException.
 */
package unnamed;

import java.io.IOException;

public final class IoErrorWrapper extends SourceIoException {
  public IoErrorWrapper(IOException cause, int creationHint) {
    super(cause, creationHint);
  }
}
