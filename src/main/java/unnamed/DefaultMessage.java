/*
 * Both constructors pass DefaultMessageProto's default instance to BaseComponent; the
 * ConstructorMarker argument is ignored.
 */
package unnamed;

/**
 * Builder for {@link DefaultMessageProto}.
 */
public final class DefaultMessage extends BaseComponent
    implements ProtoMessageOrBuilder {

  public DefaultMessage() {
    super(DefaultMessageProto.getDefaultInstance());
  }

  public DefaultMessage(ConstructorMarker marker) {
    super(DefaultMessageProto.getDefaultInstance());
  }

}
