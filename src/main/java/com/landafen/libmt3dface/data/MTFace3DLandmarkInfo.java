/*
 * Plain mutable holder of a landmark count and three long fields, with no behaviour.
 */
package com.landafen.libmt3dface.data;

public class MTFace3DLandmarkInfo {
    public int nLandmark;
    public long ptr2DIndex;
    public long ptr3DIndex;
    public long ptrImagePoint2D;
}
