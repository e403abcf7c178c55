package com.landafen.mtlab.MTAiInterface.common;

import com.landafen.mtlab.MTAiInterface.MTFaceModule.MTFaceOption;
import com.landafen.mtlab.MTAiInterface.MTSegmentModule.MTSegmentOption;
import com.landafen.mtlab.MTAiInterface.MTSkinModule.MTSkinOption;

/**
 * Stand-in for the AI engine SDK's per-run option set (no vendor jar): which modules one run
 * enables, by the flags of each module option. clearOption turns all of them off.
 */
public class MTAiEngineEnableOption {
    public MTFaceOption faceOption = new MTFaceOption();
    public MTSegmentOption segmentOption = new MTSegmentOption();
    public MTSkinOption skinOption = new MTSkinOption();
    private final long nativeInstance = MTAiEngineNativeBase.register(this);

    public void clearOption() {
        faceOption.option = 0;
        segmentOption.option = 0;
        skinOption.option = 0;
    }

    public void syncOption() {
    }

    public long getNativeInstance() {
        return nativeInstance;
    }
}
