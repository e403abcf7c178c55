/*
 * Builder bound to the DefaultRegistry singleton; the constructor argument is ignored.
 */
package unnamed;

public final class DefaultRequestStub extends MessageBuilder implements
    MessageSchema {
  public DefaultRequestStub(
          DebugLog2 builder) {
    super(DefaultRegistry.getInstance());
  }
}
