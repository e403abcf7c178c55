/*
 * Every comparison throws NullPointerException, because throw null raises one.
 */
package unnamed;

public final class UnsupportedComparable implements Comparable {
    @Override
    public final int compareTo(Object other) {
        throw null;
    }
}
