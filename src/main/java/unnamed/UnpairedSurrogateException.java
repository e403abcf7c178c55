/*
 * Exception for an unpaired UTF-16 surrogate, for example "Unpaired surrogate at index 3 of 10".
 */
package unnamed;

public final class UnpairedSurrogateException extends IllegalArgumentException {
    public UnpairedSurrogateException(int index, int size) {
        super(StringConcat.build("Unpaired surrogate at index ", index, " of ", size));
    }
}
