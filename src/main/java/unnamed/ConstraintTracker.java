/*
 * Holds a value of type T and pushes each change to registered listeners on a background executor.
 * The lock guards both the listener set and currentValue. Subclasses supply readSystemState,
 * startTracking and stopTracking, and stopTracking runs when the last listener is removed.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public abstract class ConstraintTracker<T> {
  public static final String TAG;
  
  static {
    TAG = Logger4.tagOf("ConstraintTracker");
  }
  
  public final Context appContext;
  public T currentValue;
  public final LinkedHashSet<ConstraintListener<T>> listeners;
  public final Object lock;
  public final TaskExecutor taskExecutor;
  
  public ConstraintTracker(Context context, TaskExecutor taskExecutor) {
    lock = new Object();
    listeners = new LinkedHashSet<>();
    appContext = context.getApplicationContext();
    this.taskExecutor = taskExecutor;
  }
  
  public final void removeListener(final ConstraintListener<T> listener) {
    synchronized (this.lock) {
      // Stops tracking only when the listener was actually present and the set is now empty;
      // removing an absent listener does nothing.
      if (this.listeners.remove(listener) && this.listeners.isEmpty()) {
        stopTracking();
      }
    }
  }

  public abstract T readSystemState();

  public abstract void startTracking();

  public abstract void stopTracking();

  public final void setState(T t) {
    synchronized (this.lock) {
      // Same reference or equal values count as no change, null to null included; null to a value,
      // or a value to null, notifies.
      if (currentValue != t &&
          (currentValue == null || !currentValue.equals(t))) {
        currentValue = t;
        // The snapshot is taken under the lock, so listeners added or removed later do not affect
        // this dispatch.
        final List<ConstraintListener<T>> listenersCopy =
            new ArrayList<ConstraintListener<T>>(listeners);
        ((BackgroundTaskExecutor) taskExecutor).backgroundExecutor.execute(new Runnable() {
          @Override
          public final void run() {
            for (ConstraintListener<T> listener : listenersCopy) {
              // currentValue is read at the moment the task runs on the background executor.
              listener.onChanged(currentValue);
            }
          }
        });
      }
    }
  }
}
