/*
 * Message holding a package name, a version name and three long timing values; each setter also
 * sets a presence bit in zze. A single default instance is created in the static block and
 * registered with LiteMessage. dispatch answers numbered requests for instances, builders or
 * schema info. parseFrom reads a ProtoByteString through the schema into a fresh instance, makes
 * it immutable and checks that it is complete.
 */
package unnamed;

import java.io.IOException;

public final class TimingRecord extends LiteMessage implements ProtoMessageOrBuilder {

    public static TimingRecordBuilder newBuilder() {
        return (TimingRecordBuilder) (DEFAULT_INSTANCE.newBuilderForType());
    }

    private String zzf = "";

    public final String getPackageName() {
        return zzf;
    }

    public static void setPackageName(TimingRecord record, String value) {
        // getClass on null throws NullPointerException, so a null string is rejected before the
        // field or its presence bit changes.
        value.getClass();

        // Each setter ORs in its own bit: package name 1, version name 2, first time 4, last time
        // 8, elapsed time 16. Setting package name and elapsed time gives zze 17.
        record.zze |= 1;
        record.zzf = value;
    }

    private long zzh;

    public final long getFirstTime() {
        return zzh;
    }

    public static void setFirstTime(TimingRecord record, long value) {
        record.zze |= 4;
        record.zzh = value;
    }

    private long zzi;

    public final long getLastTime() {
        return zzi;
    }

    public static void setLastTime(TimingRecord record, long value) {
        record.zze |= 8;
        record.zzi = value;
    }

    private long zzj;

    public final long getElapsedTime() {
        return zzj;
    }

    public static void setElapsedTime(TimingRecord record, long value) {
        record.zze |= 16;
        record.zzj = value;
    }

    private String zzg = "";

    public final String getVersionName() {
        return zzg;
    }

    public static void setVersionName(TimingRecord record, String value) {
        value.getClass();

        record.zze |= 2;
        record.zzg = value;
    }

    // Presence bits of the fields above; field names are read reflectively by the message schema.
    private int zze;

    @Override
    public final Object dispatch(int method, Object arg0) {
        // Request numbers are shifted down by one. Request 1 returns 1 as a byte, 3 the schema
        // info built from DEFAULT_INSTANCE, 4 a new TimingRecord, 5 a builder and 6
        // DEFAULT_INSTANCE. Request 2 and any other number return null.
        switch (method - 1) {
            case 0: {
                return (byte) 1;
            }
            case 1: {
                return null;
            }
            case 2: {
                Object[] objectsToWrite = new Object[]{"", "", "", "", "", ""};
                return new ProtoMessageInfo(DEFAULT_INSTANCE, "", objectsToWrite);
            }
            case 3: {
                return new TimingRecord();
            }
            case 4: {
                return new TimingRecordBuilder(null);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            default: {
                return null;
            }
        }
    }

    static {
        TimingRecord defaultInstance = new TimingRecord();
        DEFAULT_INSTANCE = defaultInstance;
        LiteMessage.registerDefaultInstance(TimingRecord.class, defaultInstance);
    }

    public static TimingRecord parseFrom(ProtoByteString data) throws InvalidProtoException {
        TimingRecord defaultInstance = TimingRecord.DEFAULT_INSTANCE;
        ProtoExtensionRegistry registry = ProtoExtensionRegistry.getEmptyRegistry();
        ProtoCodedInput input = data.newCodedInput();
        // dispatch(4) returns a new, empty TimingRecord to merge into, leaving DEFAULT_INSTANCE
        // untouched.
        LiteMessage message = (LiteMessage) defaultInstance.dispatch(4, null);
        try {
            ProtoSchema schema = ProtoSchemas.INSTANCE.schemaFor(message.getClass());
            schema.mergeFrom(message, ProtoCodedInputReader.forCodedInput(input), registry);
            schema.makeImmutable(message);
        } catch (InvalidProtoException e) {
            // Failures are turned into InvalidProtoException. One thrown from the stream is
            // wrapped anew, and an uninitialized message is converted. IO and runtime failures are
            // unwrapped when their cause already is one; other runtime exceptions pass through
            // unchanged.
            throw e.thrownFromStream ? new InvalidProtoException(e) : e;
        } catch (UninitializedProtoException e) {
            throw e.asInvalidProtoException();
        } catch (IOException e) {
            if (e.getCause() instanceof InvalidProtoException) {
                throw (InvalidProtoException) e.getCause();
            }
            throw new InvalidProtoException(e);
        } catch (RuntimeException e) {
            if (e.getCause() instanceof InvalidProtoException) {
                throw (InvalidProtoException) e.getCause();
            }
            throw e;
        }
        try {
            // Requires the last tag read to be 0, meaning reading ended at end of input.
            input.checkLastTagWas(0);
        } catch (InvalidProtoException e) {
            throw e;
        }
        LiteMessage.checkMessageInitialized(message);
        LiteMessage.checkMessageInitialized(message);
        return (TimingRecord) message;
    }

    public static TimingRecord parseFrom(ProtoByteString data, ProtoExtensionRegistry extensionRegistry) throws InvalidProtoException {
        // Delegates to LiteMessage.parsePartialFrom with the caller's registry instead of the
        // empty one used above.
        return (TimingRecord) LiteMessage.parsePartialFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static TimingRecord getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Returns the same DEFAULT_INSTANCE as getDefaultInstance.
     */
    public static TimingRecord getDefault() {
        return DEFAULT_INSTANCE;
    }

    private static final TimingRecord DEFAULT_INSTANCE;
}
