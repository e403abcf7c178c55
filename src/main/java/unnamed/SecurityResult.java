package unnamed;

import android.graphics.PointF;
import android.graphics.RectF;

/**
 * The faces handed to the AR renderer (MakeupUtils.toSecurityResult builds it from a FaceResult):
 * the image size and, for each face, its id, box, landmarks, angles, age and gender.
 */
public class SecurityResult {
    public final int width;
    public final int height;
    public final SecurityFace[] faces;

    public SecurityResult(int width, int height, SecurityFace[] faces) {
        this.width = width;
        this.height = height;
        this.faces = faces;
    }

    public static class SecurityFace {
        public final int faceId;
        public final RectF rect;
        public final PointF[] points;
        public final float yaw;
        public final float pitch;
        public final int age;
        public final int gender;

        public SecurityFace(int faceId, RectF rect, PointF[] points, float yaw, float pitch, int age, int gender) {
            this.faceId = faceId;
            this.rect = rect;
            this.points = points;
            this.yaw = yaw;
            this.pitch = pitch;
            this.age = age;
            this.gender = gender;
        }
    }
}
