/*
 * Lite message type with three int fields that registers a shared default instance with its base
 * class and answers numbered requests through dispatch.
 */
package unnamed;

public final class LiteMessage2 extends LiteMessage implements LiteMessage2Or {
  private static final LiteMessage2 DEFAULT_INSTANCE = new LiteMessage2();
  private int bitField0;
  private int firstValue;
  private int secondValue;

  static {
    // Registration runs once, at class load, so the default exists before any dispatch call.
    LiteMessage.registerDefault(LiteMessage2.class, DEFAULT_INSTANCE);
  }

  // method is a 1-based operation code chosen by the base class
  @Override
  public final Object dispatch(int method, Object arg) {
    // Subtracting one maps codes 1 to 6 onto cases 0 to 5. Code 2, and any code outside that
    // range, falls to default and yields null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2: {
        Object[] objects = new Object[] {"", "", ""};
        return new MessageSchemaInfo(DEFAULT_INSTANCE, "", objects);
      }
      case 3:
        return new LiteMessage2();
      case 4:
        return new DefaultServiceStub(null);
      case 5:
        return DEFAULT_INSTANCE;
      default:
        return null;
    }
  }

  public static LiteMessage2 getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }
}
