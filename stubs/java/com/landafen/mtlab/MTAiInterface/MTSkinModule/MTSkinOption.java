package com.landafen.mtlab.MTAiInterface.MTSkinModule;

import com.landafen.mtlab.MTAiInterface.common.MTAiEngineOption;

/** Stand-in for the AI engine SDK's skin detector option (no vendor jar). */
public class MTSkinOption extends MTAiEngineOption {
    public long option;

    @Override
    public int detectorType() {
        return 2;
    }
}
