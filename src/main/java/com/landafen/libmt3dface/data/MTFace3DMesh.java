/*
 * Plain mutable holder for a 3D mesh: triangle and vertex counts plus four long fields, with no
 * behaviour.
 */
package com.landafen.libmt3dface.data;

public class MTFace3DMesh {
    public int nTriangle;
    public int nVertex;
    public long ptrReconstructVertexs;
    public long ptrTextureCoordinates;
    public long ptrTriangleIndex;
    public long ptrVertexNormals;
}
