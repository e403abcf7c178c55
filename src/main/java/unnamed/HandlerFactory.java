/*
 * Builds a Handler on the given Looper whose messages are asynchronous, so they are not held back
 * by synchronization barriers.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class HandlerFactory {
   public static Handler createHandler(Looper wrappedLooper) {
      return Handler.createAsync(wrappedLooper);
   }
}
