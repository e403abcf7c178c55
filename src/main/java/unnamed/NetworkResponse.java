/*
 * Immutable value for one network exchange, holding the error code, start and end times, request,
 * body bytes, URL and size; AutoValue generates the implementation.
 */
package unnamed;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class NetworkResponse {

  public abstract Integer errorCode();

  public abstract long startTime();

  public abstract long endTime();

  public abstract fo0 request();

  public abstract byte[] body();

  public abstract String url();

  public abstract long size();

  @AutoValue.Builder
  public abstract static class Builder {
  }
}
