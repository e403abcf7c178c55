/*
 * Defines a lite message type with one shared default instance, which the static block registers
 * through LiteMessage.o when the class loads. The fields start with the defaults shown, and no
 * method here changes them. All behaviour goes through t, which dispatches on an operation number
 * to return a byte marker, a message info object, a fresh instance, a DefaultComponent or the
 * default instance.
 */
package unnamed;

public final class LiteProtoMessage extends LiteMessage<LiteProtoMessage, DefaultComponent> implements ProtoMessageOrBuilder {

    private static final LiteProtoMessage DEFAULT_INSTANCE = new LiteProtoMessage();
    // Field names below are resolved reflectively from the message info
    private int zze;
    private boolean zzl;
    private double zzm;
    private int zzo;
    private boolean zzp;
    private boolean zzq;
    private boolean zzr;
    private boolean zzs;
    private String zzf = "";
    private String zzg = "";
    private int zzh = 4;
    private cg7 zzi = nh7.f;
    private String zzj = "";
    private String zzk = "";
    /**
     * Starts out as the same object as zzi, because field initializers run in order and zzi is
     * already set by this point.
     */
    private cg7 zzn = zzi;

    static {
        LiteMessage.o(LiteProtoMessage.class, DEFAULT_INSTANCE);
    }

    public static LiteProtoMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object t(int methodToInvoke, Object arg) {
        // The operation number is shifted down by one, and arg is never read. For example, t(1,
        // arg) takes case 0 and returns the byte 1, while t(2, arg) matches no case and yields
        // null.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new oh7(
                        DEFAULT_INSTANCE,
                        "",
                        new Object[]{
                                "",
                                "",
                                "",
                                ModeVerifier.INSTANCE,
                                "",
                                "",
                                "",
                                "",
                                "",
                                "",
                                NestedItem.class,
                                "",
                                "",
                                StatusVerifier.INSTANCE,
                                "",
                                "",
                                "",
                                ""
                        }
                );
            case 3:
                return new LiteProtoMessage();
            case 4:
                return new DefaultComponent(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

}
