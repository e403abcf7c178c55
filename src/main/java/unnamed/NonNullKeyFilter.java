/*
 * Singleton predicate over Map.Entry objects that passes entries whose key is non-null; any other
 * argument type fails the cast.
 */
package unnamed;

import java.util.Map;

public final class NonNullKeyFilter implements CharPredicate {
    public static final NonNullKeyFilter INSTANCE = new NonNullKeyFilter();

    @Override // unnamed.CharPredicate
    public final boolean test(Object obj) {
        return ((Map.Entry) obj).getKey() != null;
    }
}
