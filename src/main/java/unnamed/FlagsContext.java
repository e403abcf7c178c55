/*
 * Value holder pairing an Android Context with an optional overrides provider, giving value
 * equality and a hash over both. Equality accepts any FlagsContextBase and compares through its
 * getters, so another subclass with the same pair counts as equal.
 */
package unnamed;

import android.content.Context;

import javax.annotation.Nullable;

public final class FlagsContext extends FlagsContextBase {
   /**
    * Must be non-null: equals, hashCode and toString call methods on it directly.
    */
   public final Context context;
   /**
    * May be null; equals, hashCode and toString each handle null.
    */
   public final ResultProvider hermeticFileOverrides;

   public FlagsContext(Context context, @Nullable ResultProvider hermeticFileOverrides) {
      this.context = context;
      this.hermeticFileOverrides = hermeticFileOverrides;
   }

   @Override
   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      }
      // Compares through the other object's getters rather than its fields, so subclasses of the
      // base type can match.
      if (other instanceof FlagsContextBase) {
         FlagsContextBase that = (FlagsContextBase)other;
         if (this.context.equals(that.getContext())) {
            ResultProvider overrides = this.hermeticFileOverrides;
            // Two null overrides count as equal; otherwise the provider's own equals decides.
            if (overrides == null ? that.getHermeticFileOverrides() == null : overrides.equals(that.getHermeticFileOverrides())) {
               return true;
            }
         }
      }
      return false;
   }

   @Override
   public final Context getContext() {
      return this.context;
   }

   @Override
   @Nullable
   public final ResultProvider getHermeticFileOverrides() {
      return this.hermeticFileOverrides;
   }

   @Override
   public final int hashCode() {
      // Mixes the context hash with the constant 1000003 by XOR and multiplication, then XORs in
      // the overrides hash, or 0 when overrides are null.
      int hash = (this.context.hashCode() ^ 1000003) * 1000003;
      ResultProvider overrides = this.hermeticFileOverrides;
      return hash ^ (overrides == null ? 0 : overrides.hashCode());
   }

   @Override
   public final String toString() {
      return StringFormatter.concat("FlagsContext{context=", this.context.toString(), ", hermeticFileOverrides=", String.valueOf(this.hermeticFileOverrides), "}");
   }
}
