/*
 * Abstract base for a protocol-buffer style encoder: static helpers compute the encoded size of
 * varints, tags, strings, bytes and nested messages, and subclasses implement the abstract write
 * methods. A varint carries seven payload bits per byte, so its size grows by one byte for every
 * seven bits. Length-delimited values add a varint length prefix. A message's size comes from its
 * e(), with the schema used when e() returns -1.
 */
package unnamed;

import java.io.IOException;
import java.util.logging.Logger;

public abstract class ProtoWriter extends OutputBase {

    public static final boolean useUnsafeArrays = UnsafeMemory.e;

    public ByteOutput output;

    public static final Logger logger = Logger.getLogger(ProtoWriter.class.getName());

    public ProtoWriter() {
    }

    public ProtoWriter(CommonUtils3 unused) {
    }

    /**
     * Compute the number of bytes that would be needed to encode a particular value.
     */
    public static int computeVarint64Size(long value) {
        // Values below 128 fit in one byte.
        if ((value & ~0x7FL) == 0L) {
            return 1;
        }

        // A negative long has its top bit set, so it always takes the maximum of 10 bytes.
        if (value < 0L) {
            return 10;
        }

        // Narrows the bit length in steps. Above 35 bits it shifts right by 28 and starts at 6,
        // otherwise at 2; above 21 bits it adds 2 and shifts right by 14; above 14 bits it adds 1.
        // E.g. 300 gives 2, and 2^35 shifts to 128 and gives 6.
        int size;
        if ((value & ~0x7FFFFFFFFL) != 0L) {
            value >>>= 28;
            size = 6;
        } else {
            size = 2;
        }
        if ((value & ~0x1FFFFFL) != 0L) {
            size += 2;
            value >>>= 14;
        }
        return (value & ~0x3FFFL) != 0L ? size + 1 : size;
    }


    public static int computeVarint32Size(final int value) {
        // 保留后7位,其他为0
        if ((value & (~0 << 7)) == 0) {
            return 1;
        }

        // Each test allows seven more bits: 300 fails the 7-bit test and passes the 14-bit one, so
        // it takes 2 bytes; any negative int reaches 5.
        if ((value & (~0 << 14)) == 0) {
            return 2;
        }

        if ((value & (~0 << 21)) == 0) {
            return 3;
        }

        if ((value & (~0 << 28)) == 0) {
            return 4;
        }
        return 5;
    }


    /**
     * A negative int32 is encoded as a 64-bit varint, so it takes 10 bytes, not the 5 that
     * computeVarint32Size would give.
     */
    public static int computeInt32Size(final int value) {
        if (value >= 0) {
            return computeVarint32Size(value);
        } else {
            // Must sign-extend.
            return 10;
        }
    }

    public static int computeBytesSize(final ProtoBytes value) {
        // A length-delimited field costs a varint length prefix plus the payload: 200 bytes give 2
        // + 200 = 202.
        final int length = value.e();
        return computeVarint32Size(length) + length;
    }

    public static int computeStringSize(final String value) {
        int length;
        try {
            // Uses the UTF-8 length from Utf8Util; if that throws InvalidUtf8Exception, the byte
            // length under ProtoCharsets.a is used instead.
            length = Utf8Util.c(value);
        } catch (InvalidUtf8Exception e) {
            length = value.getBytes(ProtoCharsets.a).length;
        }
        return computeVarint32Size(length) + length;
    }

    public static int computeTagSize(int fieldNumber) {
        // The low three bits are left free for the wire type, so field 15 (120) needs 1 byte and
        // field 16 (128) needs 2.
        return computeVarint32Size(fieldNumber << 3);
    }

    // Twice the tag size plus the serialized size, without a length prefix.
    @Deprecated
    public static int computeSizeWithTag(
            final int fieldNumber, final ProtoMessage value, final ProtoSchema schema) {
        int tagSize = computeTagSize(fieldNumber);
        ProtoMessageOrBuilder abstractMessage = (ProtoMessageOrBuilder) value;
        int size = abstractMessage.e();
        // -1 means e() has no size yet; the schema then computes it and the result is passed to g.
        if (size == -1) {
            size = schema.zza(abstractMessage);
            abstractMessage.g(size);
        }
        return tagSize + tagSize + size;
    }

    public static int computeMessageSize(final ProtoMessage value, final ProtoSchema schema) {
        ProtoMessageOrBuilder abstractMessage = (ProtoMessageOrBuilder) value;
        int size = abstractMessage.e();
        // The result adds a varint length prefix to the size, so a 300-byte message costs 302.
        if (size == -1) {
            size = schema.zza(abstractMessage);
            abstractMessage.g(size);
        }

        return computeVarint32Size(size) + size;
    }

    /**
     * The NoTag variants write a bare value; the others also take a field number for the tag.
     */
    public abstract void writeUInt32NoTag(int value) throws IOException;

    public abstract void writeInt32NoTag(int value) throws IOException;

    public abstract void writeFixed64NoTag(long value) throws IOException;

    public abstract void writeInt64NoTag(long value) throws IOException;

    public abstract void writeFixed32NoTag(int value) throws IOException;

    public abstract void writeUInt32(int fieldNumber, int value) throws IOException;

    public abstract void writeInt32(int fieldNumber, int value) throws IOException;

    public abstract void writeFixed32(int fieldNumber, int value) throws IOException;

    public abstract void writeFixed64(int fieldNumber, long value) throws IOException;


    public abstract void writeInt64(int fieldNumber, long value) throws IOException;

    public abstract void writeBool(int fieldNumber, boolean value) throws IOException;

    public abstract void writeString(int fieldNumber, String value) throws IOException;

    public abstract void writeEnum(int fieldNumber, int value) throws IOException;

    public abstract void writeBytes(int fieldNumber, ProtoBytes value) throws IOException;

    public abstract void writeByte(byte value) throws IOException;

}
