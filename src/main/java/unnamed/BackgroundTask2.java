/*
 * Calls the owner's runPending when run, unless CrashGuard reports TaskOwner as crashing; any
 * Throwable from the check or the call goes to CrashGuard.handle.
 */
package unnamed;

public final class BackgroundTask2 implements Runnable {
  public final TaskOwner owner;

  public BackgroundTask2(TaskOwner app) {
    owner = app;
  }

  @Override
  public final void run() {
    TaskOwner app = owner;
    if (!CrashGuard.isCrashing(TaskOwner.class)) {
      try {
        KotlinChecks.checkParameter(app, "this$0");
        app.runPending();
      }
      catch (Throwable error) {
        CrashGuard.handle(error, TaskOwner.class);
      }
    }
  }
}
