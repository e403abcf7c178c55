package unnamed;

/**
 * What to do with an expedited work request that cannot run expedited.
 */
public enum WorkRequestPolicy {
  /**
   * Run the request anyway, without expedited treatment.
   */
  RUN_AS_NON_EXPEDITED_WORK_REQUEST,
  DROP_WORK_REQUEST
}
