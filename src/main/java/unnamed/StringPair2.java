/*
 * Abstract holder of two strings, read through getFirst and getSecond.
 */
package unnamed;

public abstract class StringPair2 {

    public abstract String getFirst();

    public abstract String getSecond();

}
