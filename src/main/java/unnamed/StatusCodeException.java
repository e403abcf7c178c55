/*
 * An IOException whose message appends the code, e.g. "Timeout" with 504 gives "Timeout, status
 * code: 504".
 */
package unnamed;

import java.io.IOException;

public final class StatusCodeException extends IOException {
  private static final long serialVersionUID = 1L;

  public StatusCodeException(final String message, final int statusCode, final Throwable cause) {
    super(message + ", status code: " + statusCode, cause);
  }
}
