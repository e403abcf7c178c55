/*
 * An immutable pair of strings compared by value. equals needs non-null fields on this pair, since
 * it calls equals on them, while hashCode writes null as the text null. The hash uses plain
 * concatenation, so ("ab","c") and ("a","bc") share a hash but are not equal.
 */
package unnamed;

public final class StringPair {
   public final String first;
   public final String second;

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof StringPair)) {
         return false;
      } else {
         StringPair otherPair = (StringPair)other;
         return this.first.equals(otherPair.first) && this.second.equals(otherPair.second);
      }
   }

   public StringPair(String key, String value) {
      this.first = key;
      this.second = value;
   }

   @Override
   public final int hashCode() {
      return String.valueOf(this.first).concat(String.valueOf(this.second)).hashCode();
   }
}
