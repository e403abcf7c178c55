/*
 * Plain mutable holder of three long fit-parameter fields, with no behaviour.
 */
package com.landafen.libmt3dface.data;

public class MTFace3DFitParam {
    public long ptrExpress25;
    public long ptrExressMat25To47;
    public long ptrIdentity35;
}
