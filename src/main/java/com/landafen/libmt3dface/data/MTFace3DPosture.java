/*
 * Plain mutable holder of three long posture fields, with no behaviour.
 */
package com.landafen.libmt3dface.data;

public class MTFace3DPosture {
    public long ptrCameraParam;
    public long ptrMatToImage;
    public long ptrMatToNDC;
}
