/*
 * Holds per-stream settings as public fields, passed as an array to SegmentMuxer's native
 * initMuxer.
 */
package com.landafen.media.encoder;

public class SegmentMuxerConfig {
    public int mType;
    public int mCodec;
    public int[] mTimebase = null;
    public int[] mFPS = null ;
    public int mWidth;
    public int mHeight;
    public int mSample_rate;
    public String mStream_file_path = null;
    public float mSegment_length_s = 1;
}
