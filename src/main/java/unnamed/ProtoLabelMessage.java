/*
 * Lite proto message whose default instance is registered with LiteMessage when the class loads
 * and whose dynamicMethod answers the runtime's requests.
 */
package unnamed;

/**
 * Lite proto message holding a bit field and two string fields.
 */
public final class ProtoLabelMessage extends LiteMessage
    implements ProtoMessageOrBuilder {
  private static final ProtoLabelMessage defaultInstance = new ProtoLabelMessage();

  private int bitField;
  private String label_ = "";
  private String description_ = "";

  static {
    LiteMessage.registerDefaultInstance(ProtoLabelMessage.class, defaultInstance);
  }

  // Request numbers start at 1; unknown requests yield null.
  @Override
  public final Object dynamicMethod(int method, Object arg) {
    // Shifted by one: request 1 gives byte 1, 3 schema info, 4 a new message, 5 a builder, 6 the
    // default instance; request 2 falls to null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        Object[] objects = {
            "", "", ""
        };
        return new MessageSchemaInfo(defaultInstance, "", objects);
      case 3:
        return new ProtoLabelMessage();
      case 4:
        return new LabelMessageBuilder(null);
      case 5:
        return defaultInstance;
      default:
        return null;
    }
  }

  public static ProtoLabelMessage getDefaultInstance() {
    return defaultInstance;
  }

}
