/*
 * Uses DefaultConfig's default instance, or FallbackConfig's when constructed with any
 * ConstructorTag.
 */
package unnamed;

public final class DefaultServiceStub extends BaseComponent implements
    ProtoMessageOrBuilder {
  public DefaultServiceStub() {
    super(DefaultConfig.getDefaultInstance());
  }

  public DefaultServiceStub(ConstructorTag tag) {
    super(FallbackConfig.getDefaultInstance());
  }
}
