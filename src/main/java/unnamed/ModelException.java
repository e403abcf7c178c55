/*
 * Abstract unchecked base exception, created from a message or a wrapped cause.
 */
package unnamed;

public abstract class ModelException extends RuntimeException {

    public ModelException(String s) {

        super(s);
    }

    public ModelException(Throwable throwable) {
        super(throwable);
    }
}
