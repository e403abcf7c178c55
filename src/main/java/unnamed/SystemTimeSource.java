package unnamed;

/** Time source backed by the system clock. */
public final class SystemTimeSource implements TimeSource {

  /**
   * Returns the number of milliseconds since January 1, 1970, midnight in UTC.
   *
   * @see System#currentTimeMillis()
   */
  @Override
  public final long now() {
    // Wall-clock time jumps when the system clock is changed, so the difference between two
    // readings can be negative.
    return System.currentTimeMillis();
  }
}
