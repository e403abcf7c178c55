package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * HEVC decoder configuration parsed from a configuration record.
 */
public final class HevcConfig {

	/**
	 * The NAL units of the record, each prefixed, in a single buffer; null when there are none.
	 */
	public final List<byte[]> nalUnits;
	/**
	 * The length of the NAL unit length field: lengthSizeMinusOne plus one.
	 */
	public final int nalLengthSize;

	public HevcConfig(List<byte[]> nalUnits, int nalLengthSize) {
		this.nalUnits = nalUnits;
		this.nalLengthSize = nalLengthSize;
	}

	/**
	 * Parses the HEVC decoder configuration record.
	 *
	 * @param data A {@link ByteArrayHolder} with the payload to parse.
	 * @return A parsed representation of the record.
	 * @throws ParserException If the record could not be parsed.
	 */
	public static HevcConfig parse(ByteArrayHolder data) throws ParserException {
		try {
			data.skipBytes(21); // first 21 bytes are not used
			int lengthSizeMinusOne = data.readUnsignedByte() & 0x03;

			int numberOfArrays = data.readUnsignedByte();
			int size = 0;

			int csdStartPosition = data.position;
			for (int a = 0; a < numberOfArrays; a++) {
				data.skipBytes(1); // skipped

				int numberOfUnits = data.readUnsignedShort();
				for (int i = 0; i < numberOfUnits; i++) {
					int length = data.readUnsignedShort();
					size += length + 4; // plus 4 bytes for the prefix
					data.skipBytes(length);
				}
			}
			data.setPosition(csdStartPosition);
			byte[] buffer = new byte[size];

			int offset = 0;
			for (int a = 0; a < numberOfArrays; a++) {
				data.skipBytes(1); // skipped

				int numberOfUnits = data.readUnsignedShort();
				for (int i = 0; i < numberOfUnits; i++) {
					int length = data.readUnsignedShort();

					System.arraycopy(NalUnitUtil.START_CODE, 0, buffer, offset, 4);
					offset += 4;

					System.arraycopy(data.data, data.position, buffer, offset, length);
					offset += length;
					data.skipBytes(length);
				}
			}

			List<byte[]> nalUnits = size == 0 ? null : Collections.singletonList(buffer);
			return new HevcConfig(nalUnits, lengthSizeMinusOne + 1);
		} catch (ArrayIndexOutOfBoundsException e) {
			throw new ParserException("Error parsing HEVC config", e);
		}
	}

}
