/*
 * Casts both arguments to Doc, so any other type throws ClassCastException; Float.compare orders
 * scores ascending, with NaN after all others and -0.0 before 0.0.
 */
package unnamed;

import java.util.Comparator;

/**
 * Compares {@link Doc} instances by score.
 */
public final class FloatFieldComparator implements Comparator {
    public static final FloatFieldComparator INSTANCE = new FloatFieldComparator();

    @Override
    public final int compare(Object first, Object second) {
        Doc scoredDocument = (Doc) first;
        Doc scoredDocument2 = (Doc) second;
        return Float.compare(scoredDocument.score, scoredDocument2.score);
    }
}
