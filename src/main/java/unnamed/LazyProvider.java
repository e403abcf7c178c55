/*
 * Memoizes the first non-null result of a wrapped provider using double-checked locking; the
 * volatile field lets reads skip the lock once it is set.
 */
package unnamed;

import java.util.Objects;

public final class LazyProvider implements InstanceProvider<Object> {
  public final InstanceProvider provider;
  public volatile Object instance;

  @Override
  public final Object get() {
    if (instance == null) {
      synchronized (this) {
        if (instance == null) {
          Object local = provider.get();
          // A null result throws NullPointerException and leaves instance unset, so the next get
          // tries the provider again.
          Objects.requireNonNull(local, "Argument must not be null");
          instance = local;
        }
      }
    }
    return instance;
  }

  public LazyProvider(InstanceProvider provider) {
    this.provider = provider;
  }
}
