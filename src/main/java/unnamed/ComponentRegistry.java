package unnamed;

import java.util.Set;

/** Looks up instances and providers by their class. */
public interface ComponentRegistry {
  /** Returns the instance of a component. */
  <T> T get(Class<T> type);

  /** Returns the provider instance of a component. */
  <T> InstanceProvider<T> getProvider(Class<T> type);

  /** Returns a set of instances for a given component set. */
  <T> Set<T> getSet(Class<T> type);

  /** Returns a provider for a given component set. */
  <T> InstanceProvider<Set<T>> getSetProvider(Class<T> type);

  /** Returns a deferred component instance. */
  <T> Callback2<T> getDeferred(Class<T> type);
}
