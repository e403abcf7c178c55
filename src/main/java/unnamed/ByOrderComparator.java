/*
 * Orders ScoredItem objects by ascending score through one shared, stateless instance.
 */
package unnamed;

import java.util.Comparator;

public final class ByOrderComparator implements Comparator {
    public static final ByOrderComparator BY_ORDER = new ByOrderComparator();

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        // The result is negative when the first score is lower; for example, 3 against 7 gives -4.
        return ((ScoredItem) obj).score - ((ScoredItem) obj2).score;
    }
}
