/*
 * Each get builds a fresh pair of a listener over the module's session and an executor from the
 * executor source.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class SchedulerFactory implements Provider2 {
  public final ComponentSource sessionProvider;
  public final ComponentSource executorProvider;

  public SchedulerFactory(ComponentSource sessionProvider, ComponentSource executorProvider) {
    this.sessionProvider = sessionProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public final Object get() {
    // The casts require the session source to be a ModelProvider whose provider is a
    // SessionModule.
    SessionComponent session = ((SessionModule)((ModelProvider)this.sessionProvider).provider).provideSession();
    SessionListener listener = new SessionListener(session);
    Executor executor = (Executor)this.executorProvider.get();
    return new ListenerExecutorPair(listener, executor);
  }
}
