/*
 * Checked exception for decoding failures, built from either a message or a wrapped cause.
 */
package unnamed;

public final class DecodeException extends Exception  {
    public DecodeException(String msg) {
        super(msg);
    }

    public DecodeException(Throwable cause){
        super(cause);
    }
}
