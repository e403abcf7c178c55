/*
 * Final exception type that passes a message, a cause or both straight to ExceptionBase and adds
 * no state.
 */
package unnamed;

public final class ExceptionWrapper extends ExceptionBase {

    private static final long serialVersionUID = 1;

    public ExceptionWrapper(String str) {
        super(str);
    }

    public ExceptionWrapper(String str, Throwable th) {
        super(str, th);
    }

    public ExceptionWrapper(Throwable th) {
        super(th);
    }
}
