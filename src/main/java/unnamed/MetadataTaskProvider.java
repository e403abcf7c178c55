/*
 * Supplies metadata by submitting an AsyncTaskCallable, built around this provider with index 0,
 * to the stored executor and returning that future. The count it reports is fixed at 27.
 */
package unnamed;

import android.content.Context;

import java.util.Set;

public final class MetadataTaskProvider implements MetadataProvider {
  public final TaskExecutor taskExecutor;
  public final Context context;
  public final Set signals;

  public MetadataTaskProvider(TaskExecutor taskExecutor, Context context, Set set) {
    this.taskExecutor = taskExecutor;
    this.context = context;
    this.signals = set;
  }

  @Override
  public final int getCount() {
    return 27;
  }

  @Override
  public final FutureValue getSchema() {
    return this.taskExecutor.submit(new AsyncTaskCallable(this, 0));
  }
}
