package com.landafen.mtlab.MTAiInterface.MTFaceModule;

import android.util.Size;

/**
 * Stand-in for the AI engine SDK's face result (no vendor jar): the faces found and the size of
 * the image they were found in.
 */
public class MTFaceResult implements Cloneable {
    public MTFace[] faces;
    public Size size;

    @Override
    public Object clone() throws CloneNotSupportedException {
        MTFaceResult result = (MTFaceResult) super.clone();
        if (faces != null) {
            result.faces = faces.clone();
        }
        return result;
    }
}
