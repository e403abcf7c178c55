/*
 * Groups one fit-parameter, landmark, mesh and posture record in one object; each field starts
 * null until assigned.
 */
package com.landafen.libmt3dface.data;

public class MTFace3DReconstructData {
    public MTFace3DFitParam FitParam;
    public MTFace3DLandmarkInfo LandMarkInfo;
    public MTFace3DMesh Mesh3D;
    public MTFace3DPosture Posture;
}
