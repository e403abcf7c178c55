package com.landafen.mtlab.MTAiInterface.MTSegmentModule;

/**
 * Stand-in for the AI engine SDK's segment mask (no vendor jar): one alpha byte a pixel for a
 * photo, or a GL texture for camera frames.
 */
public class MTSegment {
    public int width;
    public int height;
    public byte[] maskData;
    public int textureID;
    public int textureWidth;
    public int textureHeight;
}
