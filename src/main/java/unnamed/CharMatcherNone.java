/*
 * Abstract FastMatcher whose string form is the fixed text CharMatcher.none().
 */
package unnamed;

public abstract class CharMatcherNone extends FastMatcher {
    @Override
    public final String toString() {
        return "CharMatcher.none()";
    }
}
