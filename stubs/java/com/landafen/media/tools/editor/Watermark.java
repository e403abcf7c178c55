package com.landafen.media.tools.editor;

import android.graphics.Bitmap;

/** Stand-in for the media tools SDK's video watermark (no vendor jar): an image, its place and its time range. */
public class Watermark {
    public Bitmap bitmap;
    public float x;
    public float y;
    public float width;
    public float height;
    public double startTime;
    public double endTime;

    public static Watermark create(Bitmap bitmap, float x, float y, float width, float height) {
        Watermark watermark = new Watermark();
        watermark.bitmap = bitmap;
        watermark.x = x;
        watermark.y = y;
        watermark.width = width;
        watermark.height = height;
        return watermark;
    }

    public void setTimeRange(double startTime, double endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }
}
