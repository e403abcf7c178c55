/*
 * Guarded component that creates three callbacks bound to itself and lazily builds a handler on
 * the main looper; it never reports pending work.
 */
package unnamed;

import android.os.Looper;

public final class MainThreadHandlerHost extends GuardedInitializer {
   public final MainThreadCallback firstCallback;
   public final MainThreadObserver secondCallback;
   public final MainThreadMonitor thirdCallback;
   public LooperHandler mainHandler;

   public MainThreadHandlerHost(ServiceRegistry registry) {
      super(registry);
      this.firstCallback = new MainThreadCallback(this);
      this.secondCallback = new MainThreadObserver(this);
      this.thirdCallback = new MainThreadMonitor(this);
   }

   @Override
   public final boolean hasPendingWork() {
      return false;
   }

   public final void initHandler() {
      // Runs the base class's initialization check first; the handler is built on the first call
      // and reused afterwards.
      this.checkInitialized();
      if (this.mainHandler == null) {
         this.mainHandler = new LooperHandler(Looper.getMainLooper());
      }

   }
}
