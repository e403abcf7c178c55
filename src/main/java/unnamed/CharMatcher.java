/*
 * Adapts char tests to object predicates; non-Character arguments throw ClassCastException.
 */
package unnamed;

public abstract class CharMatcher implements CharPredicate {
  public abstract boolean matchesChar(char c);

  @Override
  public final boolean matches(Object t) {
    return this.matchesChar((Character)t);
  }
}
