/*
 * Reads one emoji's fields from a flat binary table. getTable finds entry number index in a vector
 * of the metadata list's table and points a per-thread VTable at that entry. Each getter then
 * reads one field by its vtable slot and returns 0 when the slot is absent. Because the VTable is
 * reused per thread, the result of getTable is overwritten by the next lookup on the same thread.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class EmojiMetadata {
	/**
	 * Holds one reusable VTable per thread, so lookups allocate only on a thread's first call and
	 * threads never share a cursor.
	 */
	public static final ThreadLocal<VTable> localTable;

	static {
		localTable = new ThreadLocal<>();
	}

	public final int index;
	public volatile int lastVtable = 0;
	public final androidx.emoji2.text.g metadataList;

	public EmojiMetadata(androidx.emoji2.text.g metadataList, int index) {
		this.metadataList = metadataList;
		this.index = index;
	}

	public final VTable getTable() {
		ThreadLocal<VTable> local = localTable;
		VTable vTable = local.get();
		if (vTable == null) {
			vTable = new VTable();
			local.set(vTable);
		}
		FlatTable table = this.metadataList.a;
		int index = this.index;
		int offset = table.offset(6);
		if (offset != 0) {
			int position = table.position;
			// For example, if vectorStart is 100, the int stored there is 20 and index is 2, then
			// itemOffset is 2*4 + (20 + 100 + 4) = 132. The vector lies 20 bytes further on, its
			// first 4 bytes hold the length, and each entry is 4 bytes.
			int vectorStart = offset + position;
			// Each entry of the vector is a 4-byte relative offset to the item.
			int itemOffset = index * 4 + (table.bb.getInt(vectorStart) + vectorStart + 4);
			// The entry is relative to its own position, so adding itemOffset gives the absolute
			// start of the entry's table.
			vTable.init(table.bb.getInt(itemOffset) + itemOffset, table.bb);
		}
		return vTable;
	}

	public final int getCodepointAt(int index) {
		VTable vTable = getTable();
		int offset = vTable.offset(16);
		if (offset != 0) {
			ByteBuffer byteBuffer = vTable.bb;
			int position = vTable.position;
			// Uses the same vector arithmetic as getTable, but here the entries of slot 16 are the
			// int codepoints themselves rather than offsets.
			index = index * 4 + (byteBuffer.getInt(offset += position) + offset + 4);
			return byteBuffer.getInt(index);
		}
		return 0;
	}

	public final int getCodepointsLength() {
		VTable vTable = getTable();
		int offset = vTable.offset(16);
		if (offset != 0) {
			int position = vTable.position;
			int offset2 = offset + position;
			offset = vTable.bb.getInt(offset2) + offset2;
			// The first int of the vector is its element count, and that count is what this
			// returns.
			return vTable.bb.getInt(offset);
		}
		return 0;
	}

	public final short getFlags() {
		VTable vTable = getTable();
		// Slot 14 holds a short and slot 4 holds an int; a missing slot reads as 0 in both
		// getters.
		int offset = vTable.offset(14);
		if (offset != 0) {
			return vTable.bb.getShort(offset + vTable.position);
		}
		return (short) 0;
	}

	public final int getId() {
		VTable vTable = getTable();
		int offset = vTable.offset(4);
		if (offset != 0) {
			return vTable.bb.getInt(offset + vTable.position);
		}
		return 0;
	}

	@Override
	public final String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append(super.toString());
		sb.append(", id:");
		sb.append(Integer.toHexString(getId()));
		sb.append(", codepoints:");
		int codepoints = getCodepointsLength();
		// Each getCodepointAt call repeats the table lookup, so printing costs one lookup per
		// codepoint.
		for (int index = 0; index < codepoints; index++) {
			sb.append(Integer.toHexString(getCodepointAt(index)));
			sb.append(" ");
		}
		return sb.toString();
	}
}
