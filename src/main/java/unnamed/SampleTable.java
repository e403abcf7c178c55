/*
 * Reads a sample size table from a payload: after a 12-byte header it reads a fixed size and a
 * sample count, and each size is either that fixed value or the next int read.
 */
package unnamed;

public final class SampleTable implements SampleSizes {
	public final ByteArrayHolder reader;
	public final int fixedSize;
	public final int count;

	public SampleTable(PayloadHolder holder) {
		this.reader = holder.payload;
		reader.skipBytes(12);
		fixedSize = reader.readInt();
		count = reader.readInt();
	}

	@Override
	public final int getCount() {
		return this.count;
	}

	@Override
	public final int getSize() {
		int size = fixedSize;
		// A fixed size of zero means sizes vary, so each call consumes the next int from the
		// reader; calls must therefore follow sample order.
		return size == 0 ? reader.readInt() : size;
	}

	@Override
	public final boolean isFixedSize() {
		return fixedSize != 0;
	}
}
