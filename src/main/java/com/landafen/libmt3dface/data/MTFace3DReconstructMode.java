/*
 * Int constants naming four reconstruct modes; the video modes take the even values (0, 2) and the
 * picture modes the odd ones (1, 3).
 */
package com.landafen.libmt3dface.data;

public class MTFace3DReconstructMode {
    public static final int MTFACE3D_PICTURE_MODE_V1 = 1;
    public static final int MTFACE3D_PICTURE_MODE_V2 = 3;
    public static final int MTFACE3D_VIDEO_MODE_V1 = 0;
    public static final int MTFACE3D_VIDEO_MODE_V2 = 2;
}
