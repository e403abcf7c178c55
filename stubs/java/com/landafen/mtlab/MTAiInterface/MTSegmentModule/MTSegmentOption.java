package com.landafen.mtlab.MTAiInterface.MTSegmentModule;

import com.landafen.mtlab.MTAiInterface.common.MTAiEngineOption;

/**
 * Stand-in for the AI engine SDK's segmentation option (no vendor jar). option bits: 1 = half
 * body, 4 = hair, 16 = sky; mode 0 = photo, 1 = video.
 */
public class MTSegmentOption extends MTAiEngineOption {
    public long option;
    public int mode;
    public boolean isFstFrameInit;

    @Override
    public int detectorType() {
        return 1;
    }
}
