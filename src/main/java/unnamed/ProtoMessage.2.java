package unnamed;

public final class ProtoMessage extends GeneratedMessageBase implements MessageSchema {

   private static final ProtoMessage DEFAULT_INSTANCE;
   private String name;
   private String description;
   private DetailMessage detail;
   private int bitField0;

   static {
      ProtoMessage protoMessage = new ProtoMessage();
      DEFAULT_INSTANCE = protoMessage;
      GeneratedMessageBase.registerDefaultInstance(ProtoMessage.class, protoMessage);
   }

   public ProtoMessage() {
      this.name = "";
      this.description = "";
   }

   public static ProtoMessage getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   // dispatches on the operation index requested by the base class
   @Override
   public final Object dynamicMethod(int i) {
      switch (i - 1) {
         case 0:
            return (byte) 1;
         case 1:
         default:
            return null;
         case 2:
            Object[] objects4 = {"", "", "", ""};
            ProtoMessage protoMessage4 = DEFAULT_INSTANCE;
            return new RawMessageInfo2(protoMessage4, "", objects4);
         case 3:
            return new ProtoMessage();
         case 4:
            return new ProtoBuilder();
         case 5:
            return DEFAULT_INSTANCE;
      }
   }
}
