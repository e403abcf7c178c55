/*
 * Shared runnable that, unless CrashGuard has disabled SdkState, releases the current SdkState
 * config and installs a fresh SdkConfig; any Throwable goes to CrashGuard.
 */
package unnamed;

public final class SdkInitTask implements Runnable {
   public static final SdkInitTask instance = new SdkInitTask();

   @Override
   public final void run() {
      SdkState state = SdkState.instance;
      if (!CrashGuard.isDisabled(SdkState.class)) {
         try {
            ObjectReleaser.release(SdkState.config);
            SdkState.config = new SdkConfig(0);
         } catch (Throwable t) {
            CrashGuard.handleThrowable(t, SdkState.class);
         }
      }
   }
}
