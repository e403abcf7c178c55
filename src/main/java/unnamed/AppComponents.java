/*
 * Declares the app-wide component contract: lifecycle-style methods (init, start, release, reset),
 * whose order is not enforced here, plus accessors for an executor, repository, getNetworkState's
 * MiscUtils and settings.
 */
package unnamed;

import java.util.concurrent.ExecutorService;

public abstract interface AppComponents
{
  public abstract void init();

  public abstract ExecutorService getExecutor();
  
  public abstract Repository getRepository();
  
  public abstract void start();

  public abstract void release();

  public abstract void reset();

  public abstract MiscUtils getNetworkState();

  public abstract AppSettings getSettings();
}
