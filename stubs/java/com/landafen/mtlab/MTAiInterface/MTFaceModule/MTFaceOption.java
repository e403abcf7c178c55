package com.landafen.mtlab.MTAiInterface.MTFaceModule;

import android.graphics.RectF;

import com.landafen.mtlab.MTAiInterface.common.MTAiEngineOption;

import java.util.ArrayList;

/**
 * Stand-in for the AI engine SDK's face detector option (no vendor jar). fdfaFaceDatas carries
 * face bounds that the caller already knows, as fractions of the image size.
 */
public class MTFaceOption extends MTAiEngineOption {
    public long option;
    public int mode;
    public int maxFaceNum;
    public float killThreshold;
    public boolean asyncFd;
    public int faceQualityFilterMode;
    public boolean faceActionIndependent;
    public ArrayList<MTFdFaFaceData> fdfaFaceDatas;

    @Override
    public int detectorType() {
        return 0;
    }

    public static class MTFdFaFaceData {
        public RectF faceBounds;
    }
}
