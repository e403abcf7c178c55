/*
 * Iterable whose iterator is always the shared EmptyIterator instance.
 */
package unnamed;

import java.util.Iterator;

public final class EmptyIterable implements Iterable {
  @Override
  public final Iterator iterator() {
    return EmptyIterator.INSTANCE;
  }
}
