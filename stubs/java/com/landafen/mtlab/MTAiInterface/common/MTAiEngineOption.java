package com.landafen.mtlab.MTAiInterface.common;

/**
 * Stand-in for the AI engine SDK's option base (no vendor jar): each module option says which
 * detector it registers and hands its fields over by handle (see MTAiEngineNativeBase).
 */
public abstract class MTAiEngineOption {
    private final long nativeInstance = MTAiEngineNativeBase.register(this);

    public abstract int detectorType();

    public void syncOption() {
    }

    public long getNativeInstance() {
        return nativeInstance;
    }
}
