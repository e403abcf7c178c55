/*
 * Cache entry that adds a text value, cleared on reset and copied only from another text entry.
 */
package unnamed;

import android.text.TextUtils;

public final class TextCacheEntry extends CacheEntries.Entry {
   public String text;

   @Override
   public final void reset() {
      super.reset();
      this.text = null;
   }

   @Override
   public final void copyFrom(CacheEntries.Entry other) {
      super.copyFrom(other);
      // Copying from a different entry subtype leaves this text unchanged rather than clearing it.
      if (other instanceof TextCacheEntry) {
         this.text = ((TextCacheEntry)other).text;
      }
   }

   @Override
   public final boolean hasContent() {
      // Non-empty text is enough to count as content; otherwise the base class decides.
      return !TextUtils.isEmpty(this.text) ? true : super.hasContent();
   }
}
