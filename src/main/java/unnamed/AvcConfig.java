/*
 * Parses an H.264 decoder configuration record into its parameter-set NAL units, the NAL
 * length-field size and the pixel aspect ratio. parse reads the header and the SPS and PPS lists
 * through readNalUnit, which copies each unit behind a four-byte start code. It then walks the
 * first SPS bit by bit only to reach the VUI aspect-ratio fields. Any read past the end of the
 * input comes out as a ParserException.
 */
package unnamed;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class AvcConfig
{
	public final List nalUnits;
	public final int nalUnitLengthSize;
	public final float pixelAspectRatio;

	public static AvcConfig parse(ByteArrayHolder data) throws ParserException {
		try {
			// Skips configuration version, profile, profile compatibility and level bytes, which
			// are not needed here.
			data.skipBytes(4);
			// Only the low two bits hold length size minus one, so a byte of 0xFF gives (3) + 1 =
			// 4.
			int nalUnitLengthSize = (data.readUnsignedByte() & 0x3) + 1;
			// A three-byte NAL length field is rejected outright.
			if (nalUnitLengthSize == 3) throw new IllegalStateException();

			List nalUnits = new ArrayList();
			// The SPS count is only the low five bits, so at most 31 sets are read.
			int numSequenceParameterSets = data.readUnsignedByte() & 0x1F;

			for (int i = 0; i < numSequenceParameterSets; i++) {
				nalUnits.add(readNalUnit(data));
			}

			int numPictureParameterSets = data.readUnsignedByte();
			for (int i = 0; i < numPictureParameterSets; i++) {
				nalUnits.add(readNalUnit(data));
			}

			float pixelWidthHeightRatio = 1.0F;
			if (numSequenceParameterSets > 0) {
				// Walks the first sequence parameter set up to its aspect ratio information.
				byte[] spsData = (byte[])nalUnits.get(0);
				// Parsing stops at the aspect ratio, so each field before it is read only to
				// advance the bit position.
				NalUnitBitArray bits = new NalUnitBitArray(spsData, nalUnitLengthSize, spsData.length);
				// Skips the NAL header byte ahead of profile_idc.
				bits.skipBits(8);
				int profileIdc = bits.readBits(8);
				// Skips the constraint flags and level_idc, then the next read consumes
				// seq_parameter_set_id.
				bits.skipBits(16);
				bits.readUnsignedExpGolomb();
				// Only these high profiles carry chroma format, bit depth and scaling-matrix
				// fields.
				if (profileIdc == 100 || profileIdc == 110 || profileIdc == 122 || profileIdc == 244 || profileIdc == 44
						|| profileIdc == 83 || profileIdc == 86 || profileIdc == 118 || profileIdc == 128 || profileIdc == 138) {
					int chromaFormatIdc = bits.readUnsignedExpGolomb();
					if (chromaFormatIdc == 3) {
						bits.readBit();
					}
					bits.readUnsignedExpGolomb();
					bits.readUnsignedExpGolomb();
					bits.skipBits(1);
					if (bits.readBit()) {
						// Chroma format 3 (4:4:4) has 12 scaling lists and the others have 8.
						int scalingListCount = chromaFormatIdc != 3 ? 8 : 12;
						for (int i = 0; i < scalingListCount; i++) {
							if (bits.readBit()) {
								// The first six lists are 4x4 (16 entries) and the rest are 8x8
								// (64 entries).
								int listSize = i < 6 ? 16 : 64;
								int nextScale = 8;
								int lastScale = 8;
								for (int j = 0; j < listSize; j++) {
									if (nextScale != 0) {
										// The delta wraps modulo 256; with lastScale 8 and a delta
										// of -8, (−8 + 8 + 256) % 256 = 0, and once nextScale is 0
										// no further deltas are read for that list.
										nextScale = (bits.readSignedExpGolomb() + lastScale + 256) % 256;
									}
									if (nextScale != 0) {
										lastScale = nextScale;
									}
								}
							}
						}
					}
				}
				// Consumes log2_max_frame_num_minus4, then reads pic_order_cnt_type, which decides
				// which fields follow.
				bits.readUnsignedExpGolomb();
				int picOrderCountType = bits.readUnsignedExpGolomb();
				if (picOrderCountType == 0) {
					bits.readUnsignedExpGolomb();
				} else if (picOrderCountType == 1) {
					bits.readBit();
					bits.readSignedExpGolomb();
					bits.readSignedExpGolomb();
					long cycleLength = bits.readUnsignedExpGolomb();
					for (int i = 0; i < cycleLength; i++) {
						bits.readUnsignedExpGolomb();
					}
				}
				// Consumes the reference frame count, the gaps flag and the picture width and
				// height in macroblocks.
				bits.readUnsignedExpGolomb();
				bits.skipBits(1);
				bits.readUnsignedExpGolomb();
				bits.readUnsignedExpGolomb();
				// When frames are not frame-only, one extra adaptive-field flag follows.
				if (!bits.readBit()) {
					bits.skipBits(1);
				}
				bits.skipBits(1);
				// The frame cropping flag brings four crop offsets.
				if (bits.readBit()) {
					bits.readUnsignedExpGolomb();
					bits.readUnsignedExpGolomb();
					bits.readUnsignedExpGolomb();
					bits.readUnsignedExpGolomb();
				}
				// Both the VUI-present and aspect-ratio-present flags must be set;
				// short-circuiting leaves the second bit unread when VUI is absent.
				if (bits.readBit() && bits.readBit()) {
					int aspectRatioIdc = bits.readBits(8);
					// 255 means an explicit width and height follow; a zero in either keeps the
					// ratio at 1.0.
					if (aspectRatioIdc == 255) {
						int sarWidth = bits.readBits(16);
						int sarHeight = bits.readBits(16);
						if (sarWidth != 0 && sarHeight != 0) {
							// For example, a SAR of 16:11 gives 1.4545.
							pixelWidthHeightRatio = (float) sarWidth / sarHeight;
						}
					} else if (aspectRatioIdc < 17) {
						// Indices 0 through 16 come from the fixed table, and larger ones are only
						// logged, so the ratio stays 1.0.
						pixelWidthHeightRatio = NalUnitUtil.ASPECT_RATIO_IDC_VALUES[aspectRatioIdc];
					} else {
						Log.w("NalUnitUtil", "Unexpected aspect_ratio_idc value: " + aspectRatioIdc);
					}
				}
			}

			return new AvcConfig(nalUnits, nalUnitLengthSize, pixelWidthHeightRatio);
		} catch (ArrayIndexOutOfBoundsException e) {
			throw new ParserException("Error parsing AVC config", e);
		}
	}

	/**
	 * Reads a 16-bit length, advances the buffer past that many bytes, and returns them behind the
	 * start code; a length of 10 yields a 14-byte array.
	 */
	public static byte[] readNalUnit(ByteArrayHolder parsableByteArray) {
		int length = parsableByteArray.readUnsignedShort();
		int position = parsableByteArray.position;
		parsableByteArray.skipBytes(length);
		byte[] data = parsableByteArray.data;
		byte[] result = new byte[length + 4];
		System.arraycopy(NalUtils.NAL_START_CODE, 0, result, 0, 4);
		System.arraycopy(data, position, result, 4, length);
		return result;
	}

	public AvcConfig(List nalUnits, int nalUnitLengthSize, float pixelAspectRatio) {
		this.nalUnits = nalUnits;
		this.nalUnitLengthSize = nalUnitLengthSize;
		this.pixelAspectRatio = pixelAspectRatio;
	}
}
