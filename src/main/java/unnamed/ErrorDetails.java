/*
 * Adds an integer code, a timestamp and a detail string, all fixed at construction, to the type
 * and realm kept by StatusInfo.
 */
package unnamed;

public final class ErrorDetails extends StatusInfo
{
  public final int code;
  public final long timestamp;
  public final String detail;

  public ErrorDetails(int type, String realm, int code, long timestamp, String detail)
  {
    super(type, realm);
    this.code = code;
    this.timestamp = timestamp;
    this.detail = detail;
  }
}
