/*
 * Cache key that wraps one non-null object. Equality and hashing come from that object, and the
 * digest from its string form.
 */
package unnamed;

import java.security.MessageDigest;
import java.util.Objects;

public final class ObjectKey2 implements DigestUpdatable {
   public final Object object;

   public ObjectKey2(Object object) {
      Objects.requireNonNull(object, "Argument must not be null");
      this.object = object;
   }

   @Override
   public final void updateDigest(MessageDigest digest) {
      // The digest depends only on `toString()` encoded in UTF-8, so objects with the same string
      // produce the same digest even if they are not equal.
      digest.update(this.object.toString().getBytes(DigestUpdatable.UTF8_CHARSET));
   }

   @Override
   public final boolean equals(Object o) {
      boolean equal;
      if (o instanceof ObjectKey2) {
         ObjectKey2 other = (ObjectKey2)o;
         // The wrapped object is never null, so calling its equals here cannot throw on a null
         // receiver.
         equal = this.object.equals(other.object);
      } else {
         equal = false;
      }

      return equal;
   }

   @Override
   public final int hashCode() {
      return this.object.hashCode();
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("ObjectKey{object=");
      builder.append(this.object);
      builder.append('}');
      return builder.toString();
   }
}
