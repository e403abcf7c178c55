/*
 * Holds the settings for one editing job, filled in by the caller and read by VideoFilterEdit:
 * clip region and times, effect range, output file and size, background colour, encode mode, start
 * position, watermarks and files to concatenate. Defaults count as "not set": zero sizes, a
 * clipEnd of Double.MAX_VALUE, and zero speed and trim mode are skipped or replaced when the
 * editor applies them. Most fields are public and mutable, and applying the params can overwrite
 * clipEnd.
 */
package com.landafen.media.tools.editor;

import android.graphics.Bitmap;

import com.landafen.media.tools.utils.debug.Logger;

import java.util.ArrayList;

public class VideoSetParams {

    public int clipWidth = 0;
    public int clipHeight = 0;
    public int clipX = 0;
    public int clipY = 0;
    public double clipStart = 0;
    /**
     * Double.MAX_VALUE, or any value of 0 or less, makes the editor use the video's full duration
     * and store it back here.
     */
    public double clipEnd = Double.MAX_VALUE;

    /**
     * The editor applies the effect range only when effectStart is at least 0 and effectDuration
     * is positive, so the default 0 duration leaves it unset.
     */
    public float effectStart;
    public float effectDuration;

    public int outWidth;
    public int outHeight;
    public String outFile;

    public int colorR;
    public int colorG;
    public int colorB;


    /**
     * The editor sends speed only when it is above 0, so the default 0 is never sent.
     */
    private float speed = 0;
    private int reserved = 0;
    private String inputFile;
    /**
     * Both lists start with capacity 2 and grow as needed. Null entries in concatFiles are skipped
     * by the editor.
     */
    public ArrayList<WatermarkInfo> watermarks = new ArrayList<>(2);
    public ArrayList<String> concatFiles = new ArrayList<>(2);


    private final String logTag = "VideoSetParm";
    public final int modeOff = 0;
    public final int modeOn = 1;
    public final int flagOff = 0;
    public final int flagOn = 1;
    public int stripType = 0;
    private int trimMode;
    /**
     * Defaults to modeOn (1). The cutVideo(String, String, float, float) method also sets it
     * explicitly.
     */
    public int encodeMode = modeOn;
    /**
     * Passed unchanged to the filter's setStartPosition by doCutVideo.
     */
    public long startPosition;




    /**
     * @param inputFile  source file path
     * @param outputFile output file path
     * @param stripType  strip type
     */
    public void setStripParams(String inputFile, String outputFile, int stripType) {

        this.inputFile = inputFile;
        this.outFile = outputFile;
        this.stripType = stripType;
        Logger.verbose("[VideoSetParm]Strip type infile " + inputFile + " outfile " + outputFile);
    }

    public String getInputFile()
    {
        return this.inputFile;
    }

    /**
     * Overwrites all six clip fields together. An end of 0 or less later makes the editor use the
     * full duration.
     */
    public void setClipRegion(int x, int y, int width, int height, double start, double end) {
        clipX = x;
        clipY = y;
        clipWidth = width;

        clipHeight = height;

        clipStart = start;
        clipEnd = end;


        Logger.verbose(new StringBuilder()
                .append("[")
                .append(logTag)
                .append("]Set clip region ")
                .append("[")
                .append(x)
                .append("  ")
                .append(y)
                .append("]")
                .append("width ")
                .append(width)
                .append("Height ")
                .append(height)
                .append("Start ")
                .append(start)
                .append("end ")
                .append(end)
                .toString());
    }

    public void setOutFile(String filePath, int width, int height) {
        // A null path leaves every field unchanged, including width and height.
        if (filePath == null) {
            Logger.debug(logTag, "Out file name is null");
            return;
        }
        outFile = filePath;
        outHeight = height;
        outWidth = width;
        Logger.verbose(new StringBuilder()
                .append("[")
                .append(logTag)
                .append("]Set out file ")
                .append("[")
                .append(width)
                .append(" \u00d7 ")
                .append(height)
                .append(" ]")
                .toString());
    }

    public void setEncodeMode(int encodeMode) {
        this.encodeMode = encodeMode;
    }

    public int getEncodeMode()
    {
        return encodeMode;
    }

    public int getTrimMode()
    {
        return this.trimMode;
    }

    public float getSpeed()
    {
        return this.speed;
    }

    /**
     * One watermark for the editor's addWatermark. The coordinates and size are truncated to whole
     * pixels and the times narrowed to float there, and a null bitmap is skipped.
     */
    public static class WatermarkInfo {
        public Bitmap bitmap;
        public float x;
        public float y;
        public float width;
        public float height;
        public double startTime;
        public double duration;
    }


}
