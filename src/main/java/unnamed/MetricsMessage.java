/*
 * Message type that records which optional fields are set in the zze bit mask: 1 start time, 2
 * name, 4 label, 8 end time, 0x20 ratio. Static setters write a value and set its bit, clears
 * reset the value and remove the bit, and the has methods test the bits. dynamicMethod answers
 * numbered requests from the shared base class, returning the default instance, a new instance, a
 * builder or schema info. Getters return the stored value even when its bit is clear, so callers
 * should check the has method first.
 */
package unnamed;

import java.util.Objects;

public final class MetricsMessage extends GeneratedMessageBase implements MessageSchema {
    /**
     * Initialized before the static block runs, so a non-null default instance is registered.
     */
    private static final MetricsMessage zza = new MetricsMessage();
    private int zze;
    private long zzf;
    private long zzi;
    private float zzj;
    private double zzk;
    private String zzg = "";
    private String zzh = "";

    static {
        GeneratedMessageBase.registerDefaultInstance(MetricsMessage.class, zza);
    }

    @Override
    public final Object dynamicMethod(int number) {
        // Dispatches on number minus one: 1 gives byte 1, 2 gives null, 3 schema info, 4 a new
        // empty message, 5 a builder, 6 the default instance; any other number gives null.
        switch (number - 1) {
            case 0: {
                return (byte) 1;
            }
            case 1: {
                return null;
            }
            case 2: {
                Object[] objectArray = new Object[]{"", "", "", "", "", "", ""};
                return new RawMessageInfo2(zza, "", objectArray);
            }
            case 3: {
                return new MetricsMessage();
            }
            case 4: {
                return new MessageBuilder2(null);
            }
            case 5: {
                return zza;
            }
        }

        return null;
    }

    public static void setLabel(MetricsMessage metricsMessage, String label) {
        // The null check comes first, so a null label throws without touching the bit or the
        // field.
        Objects.requireNonNull(label);
        metricsMessage.zze |= 4;
        metricsMessage.zzh = label;
    }

    public static void clearLabel(MetricsMessage metricsMessage) {
        // 0xFFFFFFFB is ~4, clearing only the label bit; e.g. a mask of 7 becomes 3.
        metricsMessage.zze &= 0xFFFFFFFB;
        // Restores the default instance's label instead of a literal, keeping the value identical
        // to an unset message.
        metricsMessage.zzh = MetricsMessage.zza.zzh;
    }

    public static void setEndTime(MetricsMessage metricsMessage, long endTime) {
        metricsMessage.zze |= 8;
        metricsMessage.zzi = endTime;
    }

    public static void clearEndTime(MetricsMessage metricsMessage) {
        // 0xFFFFFFF7 is ~8, clearing only the end time bit.
        metricsMessage.zze &= 0xFFFFFFF7;
        metricsMessage.zzi = 0L;
    }

    public static void setRatio(MetricsMessage metricsMessage, double ratio) {
        metricsMessage.zze |= 0x20;
        metricsMessage.zzk = ratio;
    }

    public static void clearRatio(MetricsMessage metricsMessage) {
        // 0xFFFFFFDF is ~0x20, clearing only the ratio bit.
        metricsMessage.zze &= 0xFFFFFFDF;
        metricsMessage.zzk = 0.0;
    }

    public static MessageBuilder2 newBuilder() {
        // Builders are created through the default instance, so every builder starts from the
        // default values.
        return (MessageBuilder2) zza.newBuilderInstance();
    }

    public static MetricsMessage getDefaultInstance() {
        return zza;
    }

    public static void setStartTime(MetricsMessage metricsMessage, long startTime) {
        metricsMessage.zze |= 1;
        metricsMessage.zzf = startTime;
    }

    public static void setName(MetricsMessage metricsMessage, String name) {
        Objects.requireNonNull(name);
        metricsMessage.zze |= 2;
        metricsMessage.zzg = name;
    }

    public final boolean hasRatio() {
        return (this.zze & 0x20) != 0;
    }

    public final boolean hasEndTime() {
        return (this.zze & 8) != 0;
    }

    public final boolean hasStartTime() {
        return (this.zze & 1) != 0;
    }

    public final boolean hasLabel() {
        return (this.zze & 4) != 0;
    }

    public final double getRatio() {
        return this.zzk;
    }

    public final long getEndTime() {
        return this.zzi;
    }

    public final long getStartTime() {
        return this.zzf;
    }

    public final String getName() {
        return this.zzg;
    }

    public final String getLabel() {
        return this.zzh;
    }
}
