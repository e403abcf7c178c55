/*
 * Stores protobuf fields that the schema does not know as parallel arrays of tags and values,
 * where each tag packs the field number above three low bits of wire type. Values are a Long for
 * varint and fixed64, LiteBytes for length-delimited, a nested UnknownFieldSet for a group, and an
 * Integer for fixed32. addField appends while the set is mutable, getSerializedSize computes and
 * memoizes the encoded length, and writeTo emits the fields in insertion order. equals and
 * hashCode compare the count, the tags and the values position by position.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;

public final class UnknownFieldSet {

    /**
     * A shared empty set built as immutable, so addField on it throws.
     */
    public static final UnknownFieldSet EMPTY = new UnknownFieldSet(0, new int[0], new Object[0], false);

    /**
     * The number of slots in use; the arrays may be longer.
     */
    public int count;

    public int[] tags;

    public Object[] values;

    /**
     * -1 means the size has not been computed yet.
     */
    public int memoizedSize;

    public boolean mutable;

    /**
     * Starts mutable with room for 8 fields, the same as newInstance.
     */
    public UnknownFieldSet() {
        this.memoizedSize = -1;
        int[] initialTags = new int[8];
        Object[] initialValues = new Object[8];
        this.count = 0;
        this.tags = initialTags;
        this.values = initialValues;
        this.mutable = true;
    }

    public UnknownFieldSet(int count, int[] tags, Object[] values, boolean mutable) {
        this.memoizedSize = -1;
        this.count = count;
        this.tags = tags;
        this.values = values;
        this.mutable = mutable;
    }

    public static UnknownFieldSet newInstance() {
        return new UnknownFieldSet(0, new int[8], new Object[8], true);
    }

    public final int getSerializedSize() {
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        for (int index = 0; index < this.count; index++) {
            int tag = this.tags[index];
            // For example, tag 18 is field 2 with wire type 2.
            int fieldNumber = tag >>> 3;
            int wireType = tag & 7;
            if (wireType == 0) {
                long value = (Long) this.values[index];
                // The tag is sized from fieldNumber<<3; the three type bits never change a
                // varint's byte count, so this equals the full tag's size.
                size += ProtoWriter.computeUInt64SizeNoTag(value) + ProtoWriter.computeUInt32SizeNoTag(fieldNumber << 3);
            } else if (wireType == 1) {
                ((Long) this.values[index]).longValue();
                // A fixed64 value always takes 8 bytes after its tag.
                size += ProtoWriter.computeUInt32SizeNoTag(fieldNumber << 3) + 8;
            } else if (wireType == 2) {
                LiteBytes bytes = (LiteBytes) this.values[index];
                int tagSize = ProtoWriter.computeUInt32SizeNoTag(fieldNumber << 3);
                int length = bytes.size();
                // Tag, then length prefix, then bytes; for example, field 2 holding 5 bytes takes
                // 1+1+5=7.
                size += ProtoWriter.computeUInt32SizeNoTag(length) + length + tagSize;
            } else if (wireType == 3) {
                // A group has a start tag and an end tag of the same size around the nested set's
                // own size.
                int tagSize = ProtoWriter.computeTagSize(fieldNumber);
                size += ((UnknownFieldSet) this.values[index]).getSerializedSize() + tagSize + tagSize;
            } else if (wireType == 5) {
                ((Integer) this.values[index]).intValue();
                size += ProtoWriter.computeUInt32SizeNoTag(fieldNumber << 3) + 4;
            } else {
                int code = InvalidProtocolException.code;
                // Wire types 4, 6 and 7 cannot be stored as a field and are rejected.
                throw new IllegalStateException(new InvalidWireTypeException());
            }
        }
        this.memoizedSize = size;
        return size;
    }

    public final void addField(int tag, Object value) {
        if (this.mutable) {
            int count = this.count;
            int[] tags = this.tags;
            if (count == tags.length) {
                // Grows by half once the count reaches 4, or by 8 below that; for example, 8 slots
                // become 12, and 0 slots become 8.
                int newLength = count + (count < 4 ? 8 : count >> 1);
                this.tags = Arrays.copyOf(tags, newLength);
                this.values = Arrays.copyOf(this.values, newLength);
            }
            int[] currentTags = this.tags;
            int index = this.count;
            currentTags[index] = tag;
            this.values[index] = value;
            this.count = index + 1;
            return;
        }
        // An immutable set rejects every add.
        throw new UnsupportedOperationException();
    }

    public final void writeTo(FieldWriter writer) throws IOException {
        if (this.count != 0) {
            for (int index = 0; index < this.count; index++) {
                int tag = this.tags[index];
                Object value = this.values[index];
                int fieldNumber = tag >>> 3;
                int wireType = tag & 7;
                if (wireType == 0) {
                    ((CodedFieldWriter) writer).writeInt64(fieldNumber, ((Long) value).longValue());
                } else if (wireType == 1) {
                    ((CodedFieldWriter) writer).writeFixed64(fieldNumber, ((Long) value).longValue());
                } else if (wireType == 2) {
                    ((CodedFieldWriter) writer).writeBytes(fieldNumber, (LiteBytes) value);
                } else if (wireType == 3) {
                    CodedFieldWriter codedWriter = (CodedFieldWriter) writer;
                    // A start-group tag, then the nested fields, then an end-group tag with wire
                    // type 4.
                    codedWriter.output.writeTag(fieldNumber, 3);
                    ((UnknownFieldSet) value).writeTo(writer);
                    codedWriter.output.writeTag(fieldNumber, 4);
                } else if (wireType == 5) {
                    ((CodedFieldWriter) writer).writeFixed32(fieldNumber, ((Integer) value).intValue());
                } else {
                    int code = InvalidProtocolException.code;
                    throw new RuntimeException(new InvalidWireTypeException());
                }
            }
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof UnknownFieldSet)) {
            return false;
        }
        UnknownFieldSet other = (UnknownFieldSet) obj;
        int count = this.count;
        if (count != other.count) {
            return false;
        }
        int[] tags = this.tags;
        int[] otherTags = other.tags;
        int tagIndex = 0;
        // Only the first count entries are compared, so spare capacity never affects equality.
        while (tagIndex < count) {
            if (tags[tagIndex] == otherTags[tagIndex]) {
                tagIndex++;
            } else {
                return false;
            }
        }
        Object[] values = this.values;
        Object[] otherValues = other.values;
        int valueCount = this.count;
        for (int i = 0; i < valueCount; i++) {
            // Values are compared with equals, so a Long and an Integer holding the same number
            // differ.
            if (!values[i].equals(otherValues[i])) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int count = this.count;
        // For an empty set: 527*31=16337; then (16337+17)*31=506974; adding the values hash of 17
        // gives 506991.
        int result = (count + 527) * 31;
        int[] tags = this.tags;
        int valueIndex = 0;
        int valuesHash = 17;
        int tagsHash = 17;
        for (int i = 0; i < count; i++) {
            tagsHash = (tagsHash * 31) + tags[i];
        }
        int combined = (result + tagsHash) * 31;
        Object[] values = this.values;
        int valueCount = this.count;
        while (valueIndex < valueCount) {
            valuesHash = (valuesHash * 31) + values[valueIndex].hashCode();
            valueIndex++;
        }
        return combined + valuesHash;
    }
}
