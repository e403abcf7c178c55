/*
 * An AdEventDispatcher2 built directly over the given set, adding nothing else.
 */
package unnamed;

import java.util.Set;

public final class SetBackedCollection extends AdEventDispatcher2 {

  public SetBackedCollection(Set delegate) {
    super(delegate);
  }
}
