/*
 * Plain mutable holder for a 2D mesh: triangle and vertex counts plus three long fields, with no
 * behaviour.
 */
package com.landafen.libmt3dface.data;

public class MTFace2DMesh {
    public int nTriangle;
    public int nVertex;
    public long ptrTextureCoordinates;
    public long ptrTriangleIndex;
    public long ptrVertexs;
}
