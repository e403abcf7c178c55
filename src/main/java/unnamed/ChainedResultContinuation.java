package unnamed;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Objects;

/**
 * Implementation of {@link SuccessContinuation} that stores its result in the owning
 * {@link ResultCache} and returns it as a completed {@link Task}.
 */
public final class ChainedResultContinuation implements SuccessContinuation {
  public final boolean shouldSetResult;

  public final CachedResult result;
  public final ResultCache owner;

  public ChainedResultContinuation(ResultCache owner, CachedResult result) {
    this.owner = owner;
    this.shouldSetResult = true;
    this.result = result;
  }

  @Override
  public final Task then(Object obj) {
    ResultCache task = this.owner;
    boolean setResult = this.shouldSetResult;
    CachedResult result = this.result;
    Objects.requireNonNull(task);
    if (setResult) {
      synchronized (task) {
        task.cachedTask = Tasks.forResult(result);
      }
    }
    return Tasks.forResult(result);
  }
}
