/*
 * Carries one face's 106 landmark points flattened into interleaved x, y floats, together with its
 * id, width and height.
 */
package com.landafen.libmt3dface.data;

import android.graphics.PointF;

public class MTFaceInfo {
    private static final int SIZE_OF_FACE_POINTS = 106;
    public float[] Face2DPoints;
    public int FaceHeight;
    public int FaceID;
    public int FaceWidth;

    public MTFaceInfo() {
    }

    public MTFaceInfo(PointF[] points, int faceId, int faceWidth, int faceHeight) {
        // A null array or one with fewer than 106 points leaves Face2DPoints null, while id and
        // size are still set; points past index 105 are ignored.
        if (points != null && points.length >= SIZE_OF_FACE_POINTS) {
            // Point i lands at slots 2i and 2i+1, so point 3 fills slots 6 and 7 and the array
            // holds 212 floats.
            this.Face2DPoints = new float[SIZE_OF_FACE_POINTS * 2];
            int offset = 0;
            for (int index = 0; index < SIZE_OF_FACE_POINTS; index++) {
                this.Face2DPoints[offset] = points[index].x;
                this.Face2DPoints[offset + 1] = points[index].y;
                offset += 2;
            }
        }
        this.FaceID = faceId;
        this.FaceWidth = faceWidth;
        this.FaceHeight = faceHeight;
    }
}
