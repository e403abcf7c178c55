package com.landafen.mtlab.MTAiInterface.MTBodyModule;

/** Stand-in for the AI engine SDK's result of this module (no vendor jar); the app only copies it. */
public class MTBodyResult implements Cloneable {
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
