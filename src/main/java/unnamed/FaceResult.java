/*
 * Holds the faces found in one image: the image's width and height, plus one FaceInfo per face.
 * FaceStore divides each box and point by width and height to get fractions of the image.
 */
package unnamed;

import android.graphics.PointF;
import android.graphics.RectF;

/**
 * The faces found in one image, in the app's own codes (MakeupUtils.toFaceResult maps the engine's
 * result): the image size and one FaceInfo a face.
 */
public class FaceResult {
    public final int width;
    public final int height;
    public final FaceInfo[] faces;

    public FaceResult(int width, int height, FaceInfo[] faces) {
        this.width = width;
        this.height = height;
        this.faces = faces;
    }

    /**
     * A null faces array counts as zero faces, so callers need no null check for the count.
     */
    public int getFaceCount() {
        return faces == null ? 0 : faces.length;
    }

    /**
     * One face's box, landmark points, head angles and light value, with age, gender and race
     * codes.
     */
    public static class FaceInfo {
        public final int id;
        public final RectF bounds;
        public final PointF[] points;
        public final float yaw;
        public final float pitch;
        public final float roll;
        public final float faceLight;
        public final int age;
        public final int gender;
        public final int race;

        public FaceInfo(int id, RectF bounds, PointF[] points, float yaw, float pitch, float roll, float faceLight, int age, int gender, int race) {
            this.id = id;
            this.bounds = bounds;
            this.points = points;
            this.yaw = yaw;
            this.pitch = pitch;
            this.roll = roll;
            this.faceLight = faceLight;
            this.age = age;
            this.gender = gender;
            this.race = race;
        }
    }
}
