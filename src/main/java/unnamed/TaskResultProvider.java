package unnamed;

/**
 * Provider that returns the owner's ad session after checking it.
 */
public final class TaskResultProvider implements Provider2 {
  public final TaskSource owner;

  public TaskResultProvider(TaskSource owner) {
    this.owner = owner;
  }

  @Override
  public final Object get() {
    return getTaskResult();
  }

  public final Object getTaskResult() {
    // The field is read once, so the value checked is the value returned.
    AdSession temp = this.owner.adSession;
    Preconditions3.checkNotNull(temp);
    return temp;
  }
}
