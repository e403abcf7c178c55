/*
 * Unchecked exception that carries an integer error code beside its message and optional cause.
 * Constructors that take no code store -1, so a caller can compare errorCode with -1 to tell
 * whether a code was given.
 */
package unnamed;

public final class ErrorCodeException extends RuntimeException {
    public final int errorCode;

    public ErrorCodeException(String errorMessage) {
        super(errorMessage);
        errorCode = -1;
    }

    public ErrorCodeException(String errorMessage, int errorCode) {
        super(errorMessage);
        this.errorCode = errorCode;
    }

    public ErrorCodeException(String errorMessage, Exception e) {
        super(errorMessage, e);
        errorCode = -1;
    }

    public ErrorCodeException(String errorMessage, Exception e, int errorCode) {
        super(errorMessage, e);
        this.errorCode = errorCode;
    }
}
