/*
 * Message class with one shared default instance, registered with LiteMessage when the class
 * loads, and static setters that write a field and mark it present in bitField0. dynamicMethod
 * answers integer codes with a marker byte, schema info, a fresh message, a fresh builder or the
 * default instance.
 */
package unnamed;

public final class ConfigMessage3 extends LiteMessage implements ProtoMessageOrBuilder {
  private static final ConfigMessage3 defaultInstance = new ConfigMessage3();
  private int bitField0;
  private long timestamp;
  private boolean enabled;
  private int count;
  private String name = "";
  private String category = "";
  private String label = "";
  
  static {
    // Runs once at class initialization, so the default instance is registered before any builder
    // is made from it.
    LiteMessage.registerDefaultInstance(ConfigMessage3.class, defaultInstance);
  }
  
  public static ConfigMessage3 getDefaultInstance() {
    return defaultInstance;
  }
  
  public static ConfigMessage3Builder newBuilder() {
    return (ConfigMessage3Builder) defaultInstance.newBuilderInstance();
  }
  
  @Override
  public final Object dynamicMethod(int methodName, Object arg) {
    switch (methodName) {
    case 1:
      return Byte.valueOf((byte) 1);
    case 3:
      // The schema info is built from the default instance, with ConfigKindVerifier.INSTANCE as
      // the sixth entry of the object array.
      Object[] objects = {"", "", "", "", "", ConfigKindVerifier.INSTANCE, "", ""};
      return new RawMessageInfo(defaultInstance, "", objects);
    case 4:
      return new ConfigMessage3();
    case 5:
      return new ConfigMessage3Builder(null);
    case 6:
      return defaultInstance;
    }
    // Any code not listed returns null.
    return null;
  }
  
  public static void setName(ConfigMessage3 message, String name) {
    // Presence bits are 1 for name, 2 for timestamp and 4 for enabled, so setName then setEnabled
    // leaves bitField0 at 5.
    message.bitField0 |= 1;
    message.name = name;
  }
  
  public static void setTimestamp(ConfigMessage3 message, long timestamp) { 
    message.bitField0 |= 2;
    message.timestamp = timestamp;
  }
  
  public static void setEnabled(ConfigMessage3 message, boolean enabled) { 
    message.bitField0 |= 4;
    message.enabled = enabled;
  }
}
