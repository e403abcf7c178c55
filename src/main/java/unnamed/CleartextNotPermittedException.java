package unnamed;

import java.io.IOException;

/** Thrown when cleartext HTTP traffic is not permitted. */
public final class CleartextNotPermittedException extends SourceIoException {

  /**
   * The message is fixed, so only the cause varies between instances.
   */
  public CleartextNotPermittedException(IOException cause, RequestSpec dataSpec) {
    super(
        "Cleartext HTTP traffic not permitted. See https://exoplayer.dev/issues/cleartext-not-permitted",
        cause,
        2007,
        1);
  }
}
