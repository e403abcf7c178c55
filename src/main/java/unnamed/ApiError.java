/*
 * Immutable error value that adds a status code, a timestamp, a message and details to the error
 * code and text passed up to ErrorInfo.
 */
package unnamed;

public final class ApiError extends ErrorInfo {
    public final int statusCode;
    public final long timestamp;
    public final String message;
    public final String details;

    public ApiError(int errorCode, String errorText, int statusCode, long timestamp, String message, String details) {
        super(errorCode, errorText);
        this.statusCode = statusCode;
        this.timestamp = timestamp;
        this.message = message;
        this.details = details;
    }
}
