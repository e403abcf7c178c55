package unnamed;

import android.text.TextUtils;

public final class EmptyKey {
   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (o != null && this.getClass() == o.getClass()) {
         EmptyKey other = (EmptyKey)o;
         return TextUtils.equals(null, null)
                 && TextUtils.equals(null, null);
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      throw null;
   }
}
