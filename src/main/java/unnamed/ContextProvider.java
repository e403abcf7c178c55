/*
 * Returns the Context stored in an AppContextWrapper, through either getContext or the interface's
 * getContextValue. Both pass the value to EmptyIterator.checkNotNull before returning it.
 */
package unnamed;

import android.content.Context;

public final class ContextProvider implements ResultSupplier3 {
   public final AppContextWrapper holder;

   public final Context getContext() {
      Context context = (Context)this.holder.value;
      EmptyIterator.checkNotNull(context);
      return context;
   }

   @Override
   public final Object getContextValue() {
      Context context = (Context)this.holder.value;
      EmptyIterator.checkNotNull(context);
      return context;
   }

   public ContextProvider(AppContextWrapper wrapper) {
      this.holder = wrapper;
   }
}
