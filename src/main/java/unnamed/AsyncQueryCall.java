/*
 * Runs a query on the owner's local store as a Callable: it prepares the owner's service, checks
 * that the store is initialized, then passes the three stored strings to query in order.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class AsyncQueryCall implements Callable {

  public final ServiceHolder2 owner;

  public final String firstArg;

  public final String secondArg;

  public final String thirdArg;

  public AsyncQueryCall(ServiceHolder2 owner, String firstArg, String secondArg, String thirdArg) {
    this.owner = owner;
    this.firstArg = firstArg;
    this.secondArg = secondArg;
    this.thirdArg = thirdArg;
  }

  @Override
  public final Object call() throws Exception {
    owner.service.prepare();
    LocalStore store = owner.service.store;
    ComponentChecks.ensureInitialized(store);
    return store.query(firstArg, secondArg, thirdArg);
  }
}
