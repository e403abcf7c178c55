package com.landafen.mtlab.arkernelinterface.core;

import com.landafen.libmt3dface.data.MTFace2DMesh;

/**
 * Stand-in for the AR makeup kernel SDK's 2D face mesh input (no vendor renderer): it keeps the
 * meshes it is given, one a face, for a kernel that draws nothing.
 */
public class ARKernelFace2DReconstructorInterfaceJNI {
    private MTFace2DMesh[] meshes = new MTFace2DMesh[0];

    public void setFaceCount(int count) {
        meshes = new MTFace2DMesh[count];
    }

    public void setFace2DMesh(int index, MTFace2DMesh mesh) {
        meshes[index] = mesh;
    }
}
