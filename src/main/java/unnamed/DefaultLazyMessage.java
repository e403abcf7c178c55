/*
 * Both constructors pass ComponentDefaults.getDefault() to BaseComponent, so every instance starts
 * from that same default.
 */
package unnamed;

public final class DefaultLazyMessage extends BaseComponent implements ProtoMessageOrBuilder {
  public DefaultLazyMessage() {
    super(ComponentDefaults.getDefault());
  }

  public DefaultLazyMessage(ComponentSpec fieldset) {
    super(ComponentDefaults.getDefault());
  }
}
