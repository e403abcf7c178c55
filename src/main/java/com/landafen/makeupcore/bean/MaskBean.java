package com.landafen.makeupcore.bean;

import android.graphics.Path;

/** One stroke of a mask: its path and the brush size it was drawn with. */
public class MaskBean {
    private Path maskPath;
    private float mPaintSize;

    public Path getMaskPath() {
        return maskPath;
    }

    public void setMaskPath(Path maskPath) {
        this.maskPath = maskPath;
    }

    public float getmPaintSize() {
        return mPaintSize;
    }

    public void setmPaintSize(float mPaintSize) {
        this.mPaintSize = mPaintSize;
    }
}
