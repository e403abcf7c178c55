/*
 * An AdEventDispatcher2 built over a Set, whose closed flag is read and written only while holding
 * this instance's lock.
 */
package unnamed;

import java.util.Set;

import javax.annotation.concurrent.GuardedBy;

public final class GuardedSet extends AdEventDispatcher2 {
   @GuardedBy("this")
   public boolean closed;

   public GuardedSet(Set collection) {
      super(collection);
   }
}
