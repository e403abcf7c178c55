/*
 * Reassembles sections split across packets and passes each complete section to payloadReader.
 * consume runs once per packet. After init or zzc it skips data until a packet marked as a
 * payload-unit start arrives. It then collects a 3-byte section header, derives the section
 * length, buffers the section in scratchBuffer, optionally checks its CRC, and hands it on.
 * bytesRead, packetSize and hasCrc carry a partly read section from one packet to the next.
 */
package unnamed;

public final class PacketReader implements PacketPayloadReader {

    public final SectionConsumer payloadReader;
    public final ParsableBytes scratchBuffer;

    public boolean skipping;
    public int packetSize;
    public int bytesRead;
    public boolean hasCrc;

    public PacketReader(SectionConsumer payloadReader) {
        this.payloadReader = payloadReader;
        scratchBuffer = new ParsableBytes(32);
    }

    @Override
    public void init(TimeAdjuster timestampAdjuster, OutputSink extractorOutput, TrackIds idGenerator) {
        payloadReader.init(timestampAdjuster, extractorOutput, idGenerator);
        // Skip until the next packet that starts a payload unit.
        skipping = true;
    }

    /**
     * Sets skipping, so no section is read again until a packet with the unit-start flag arrives.
     */
    @Override
    public void zzc() {
        skipping = true;
    }

    @Override
    public void consume(ParsableBytes parsableByteArray, int packetFlags) {
        int dataStart = -1;
        // Bit 0 of packetFlags is the payload-unit-start flag. Only such packets carry the pointer
        // field that is read next.
        boolean payloadUnitStartIndicator = (packetFlags & 1) != 0;
        if (payloadUnitStartIndicator) {
            // The pointer field gives the offset of the section start.
            int pointerField = parsableByteArray.readUnsignedByte();
            // When not skipping, this offset goes unused: the bytes after the pointer field keep
            // filling the section already in progress.
            dataStart = parsableByteArray.position + pointerField;
        }
        if (skipping) {
            // While skipping, packets without a unit start are dropped whole. The first packet
            // with one jumps to the section start and resets bytesRead.
            if (!payloadUnitStartIndicator) {
                return;
            }
            skipping = false;
            parsableByteArray.setPosition(dataStart);
            bytesRead = 0;
        }
        while (parsableByteArray.limit - parsableByteArray.position > 0) {
            if (bytesRead < 3) {
                // The first byte of a section is peeked and the position stepped back, so the byte
                // is still read as part of the header.
                if (bytesRead == 0) {
                    int headerId = parsableByteArray.readUnsignedByte();
                    parsableByteArray.setPosition(parsableByteArray.position - 1);
                    // 0xFF at a section start ends reading for this packet and sets skipping until
                    // the next unit start.
                    if (headerId == 0xFF) { // This is a filler byte.
                        skipping = true;
                        return;
                    }
                }
                // Read up to the 3-byte section header.
                int headerBytesRead = Math.min(parsableByteArray.limit - parsableByteArray.position, 3 - bytesRead);
                parsableByteArray.readBytes(scratchBuffer.data, bytesRead, headerBytesRead);
                bytesRead += headerBytesRead;
                if (bytesRead == 3) {
                    // The header holds the CRC flag and the section length.
                    scratchBuffer.setPosition(0);
                    scratchBuffer.setLimit(3);
                    scratchBuffer.skipBytes(1);
                    int flags = scratchBuffer.readUnsignedByte();
                    int intermediateHeaderLength = scratchBuffer.readUnsignedByte();
                    hasCrc = (flags & 0x80) != 0;
                    // The length is the low 12 bits of header bytes two and three, plus the 3
                    // header bytes. For example, 0x81 and 0x20 give 0x120 + 3 = 291, with the CRC
                    // flag set.
                    packetSize = (((flags & 0x0F) << 8) | intermediateHeaderLength) + 3;
                    // Allocate more space in the scratch buffer if needed.
                    byte[] scratchData = scratchBuffer.data;
                    int scratchDataLength = scratchData.length;
                    if (scratchDataLength < packetSize) {
                        // Capacity at least doubles but is capped at 4098, the largest possible
                        // packetSize (4095 + 3). For example, a 32-byte buffer and a 291-byte
                        // section give max(291, 64) = 291.
                        int newLength = Math.min(4098, Math.max(packetSize, scratchDataLength + scratchDataLength));
                        scratchBuffer.ensureCapacity(newLength);
                    }
                }
            } else {
                // We're dealing with the payload.
                int bytesToRead = Math.min(parsableByteArray.limit - parsableByteArray.position, packetSize - bytesRead);
                parsableByteArray.readBytes(scratchBuffer.data, bytesRead, bytesToRead);
                bytesRead += bytesToRead;
                if (bytesRead == packetSize) {
                    if (hasCrc) {
                        // Verify the CRC and drop its trailing 4 bytes.
                        int crc = -1;
                        byte[] data = scratchBuffer.data;
                        for (int i = 0; i < packetSize; ++i) {
                            // The table-driven CRC runs over every byte of the section, including
                            // the trailing four. A nonzero remainder drops the section and skips
                            // until the next unit start.
                            crc = (crc << 8) ^ MediaUtil.CRC32_TABLE[((crc >>> 24) ^ (data[i] & 0xFF))];
                        }
                        if (crc != 0) {
                            skipping = true;
                            return;
                        } else {
                            scratchBuffer.setLimit(packetSize - 4);
                        }
                    } else {
                        scratchBuffer.setLimit(packetSize);
                    }
                    scratchBuffer.setPosition(0);
                    // payloadReader sees the section from offset 0, with its limit at the section
                    // end minus the four CRC bytes when hasCrc is set. bytesRead is then reset for
                    // a further section in the same packet.
                    payloadReader.consume(scratchBuffer);
                    bytesRead = 0;
                }
            }
        }
    }
}
