package unnamed;

/**
 * An EGL call that failed, with its EGL error code.
 */
public final class EglException extends RuntimeException {
    public final int error;

    public EglException(int error, String message) {
        super(message);
        this.error = error;
    }
}
