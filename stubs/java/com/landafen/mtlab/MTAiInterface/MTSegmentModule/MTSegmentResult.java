package com.landafen.mtlab.MTAiInterface.MTSegmentModule;

/**
 * Stand-in for the AI engine SDK's segmentation result (no vendor jar): one mask a segment kind,
 * null when not asked for.
 */
public class MTSegmentResult implements Cloneable {
    public MTSegment halfBodySegment;
    public MTSegment hairSegment;
    public MTSegment skySegment;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
