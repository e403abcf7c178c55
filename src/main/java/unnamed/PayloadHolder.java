package unnamed;

/**
 * Holder for a payload.
 */
public final class PayloadHolder extends BaseHolder {

  /**
   * The payload content.
   */
  public final ByteArrayHolder payload;

  /**
   * Creates a {@link PayloadHolder} object.
   *
   * @param payload the payload content.
   */
  public PayloadHolder(int apiLevel, ByteArrayHolder payload) {
    super(apiLevel);
    // The holder keeps this reference, so later changes to the payload are seen through it.
    this.payload = payload;
  }
}
