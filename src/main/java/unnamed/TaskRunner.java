/*
 * Runnable that runs one of seven actions on its target, chosen by kind: six numbered cases plus a
 * default, each casting target to the type its action needs.
 */
package unnamed;

import android.os.RemoteException;

public final class TaskRunner implements Runnable {
   public final int kind;
   public final Object target;

   /**
    * Kind 0: runs the wrapped Runnable.
    */
   public TaskRunner(Runnable target) {
      this.kind = 0;
      this.target = target;
   }

   public TaskRunner(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void run() {
      switch (this.kind) {
         // Sets the running thread's priority to 0 before running the wrapped task.
         case 0:
            android.os.Process.setThreadPriority(0);
            ((Runnable)this.target).run();
            return;
         // Notifies the holder's listener only when one is set.
         case 1:
            NonnullByDefaultMarker listener = ((ListenerHolder)this.target).listener;
            if (listener != null) {
               ((ListenerImpl)listener).onNotify();
            }
            return;
         case 2:
            ((ConfigValue)this.target).refresh();
            return;
         case 3:
            // A RemoteException from the call is logged and swallowed, so the runner still returns
            // normally.
            RemoteCaller caller = (RemoteCaller)this.target;
            try {
               caller.call();
            } catch (RemoteException exception) {
               LogUtil.error("#007 Could not call remote method.", exception);
            }
            return;
         case 4:
            ((Startable)this.target).start();
            return;
         case 5:
            ((RemoteUrlAndCacheKeyClientTask)this.target).execute();
            return;
         // Any kind outside 0 to 5 dispatches an error built with code 6.
         default:
            ((ResponseDispatcher)this.target).itself.dispatch(ErrorFactory.create(6, null, null));
            return;
      }
   }
}
