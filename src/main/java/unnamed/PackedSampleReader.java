package unnamed;

/**
 * Reads sample sizes stored with 8, 16 or 4 bits each; 4 bit values are packed two per byte.
 */
public final class PackedSampleReader implements SampleSizeReader
{
    /**
     * Size of a single stored sample value, in bits.
     */
    public final int sampleSize;
    /**
     * Total number of samples.
     */
    public final int sampleCount;
    public final ByteArrayHolder reader;
    public int nibbleIndex;
    public int lastByte;
    
    public PackedSampleReader(final PayloadHolder header)
    {
        reader = header.payload;
        // Fields start at byte 12 of the payload. The first int keeps only its low byte as the bit
        // size, and the second int is the sample count.
        reader.setPosition(12);
        sampleSize = reader.readInt() & 0xFF;
        sampleCount = reader.readInt();
    }
    
    @Override
    public final int readSample()
    {
        int readerByte;
        if (sampleSize == 8)
        {
            readerByte = reader.readUnsignedByte();
        }
        else if (sampleSize == 16)
        {
            readerByte = reader.readUnsignedShort();
        }
        else
        {
            // High nibble first, then the low nibble of the same byte
            final int readingFirst = nibbleIndex++ % 2;
            // An even index reads a new byte and returns its high nibble. An odd index reuses
            // lastByte, so byte 0xA7 yields 10 and then 7.
            if (readingFirst == 0)
            {
                lastByte = reader.readUnsignedByte();
                readerByte = (lastByte & 0xF0) >> 4;
            }
            else
            {
                readerByte = lastByte & 0xF;
            }
        }
        return readerByte;
    }
    
    @Override
    public final int getSampleCount()
    {
        return sampleCount;
    }
    
    @Override
    public final boolean isCompressed()
    {
        return false;
    }
}
