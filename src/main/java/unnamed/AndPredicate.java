/*
 * Logical conjunction over a list of ValuePredicate components: a value matches only when every
 * component matches it, and two instances are equal when their component lists are equal.
 */
package unnamed;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;

import javax.annotation.CheckForNull;

public final class AndPredicate implements Serializable, ValuePredicate {
   public final List components;

   public AndPredicate(List components) {
      this.components = components;
   }

   public final boolean equals(@CheckForNull Object object) {
      if (object instanceof AndPredicate) {
         AndPredicate that = (AndPredicate)object;
         return this.components.equals(that.components);
      } else {
         return false;
      }
   }

   public final int hashCode() {
      // Consistent with equals, since both depend only on the component list; the constant is
      // simply added to the list's hash.
      return this.components.hashCode() + 306654252;
   }

   public final String toString() {
      Iterable parts = this.components;
      StringBuilder builder = new StringBuilder("Predicates.");
      builder.append("and");
      builder.append('(');
      boolean first = true;

      // first is cleared after each element so commas go only between elements; for example,
      // components p and q print as Predicates.and(p,q).
      for(Iterator iterator = parts.iterator(); iterator.hasNext(); first = false) {
         Object part = iterator.next();
         if (!first) {
            builder.append(',');
         }

         builder.append(part);
      }

      builder.append(')');
      return builder.toString();
   }

   public final boolean matches(Object obj) {
      // Stops at the first component that fails; an empty list matches every value.
      for(int i = 0; i < this.components.size(); ++i) {
         if (!((ValuePredicate)this.components.get(i)).matches(obj)) {
            return false;
         }
      }

      return true;
   }
}
