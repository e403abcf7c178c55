/*
 * Holds one face's ID, size and its first 106 landmark points copied into a flat float array.
 */
package com.renvozo.libmt3dface.data;

import android.graphics.PointF;

public class MTFaceInfo {
    public int FaceHeight;
    public int FaceID;
    public int FaceWidth;
    public float[] Face2DPoints;

    private static final int SIZE_OF_FACE_POINTS = 106;

    public MTFaceInfo() {
    }

    public MTFaceInfo(PointF[] faceShape, int faceID, int faceWidth, int faceHeight) {
        // With a null or shorter array Face2DPoints stays null, though the ID and size are still
        // set; points past 106 are ignored.
        if (faceShape != null && faceShape.length >= SIZE_OF_FACE_POINTS) {
            // Points are stored interleaved as x0, y0, x1, y1, ...
            Face2DPoints = new float[2 * SIZE_OF_FACE_POINTS];
            // j steps by two per point, so point 5 fills indices 10 and 11.
            for (int i = 0, j = 0; i < SIZE_OF_FACE_POINTS; i++, j += 2) {
                Face2DPoints[j] = faceShape[i].x;
                Face2DPoints[j + 1] = faceShape[i].y;
            }
        }
        FaceID = faceID;
        FaceWidth = faceWidth;
        FaceHeight = faceHeight;
    }
}
