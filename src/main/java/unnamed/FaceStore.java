package unnamed;

import android.graphics.PointF;
import android.graphics.RectF;
import android.util.SparseArray;

import com.landafen.makeupcore.bean.PointBean;

import java.util.HashMap;

/**
 * The faces found on the photo being edited, and each face's points by name as fractions of the
 * photo's size.
 */
public final class FaceStore {
    public FaceResult faceResult;
    public SparseArray<HashMap<String, PointBean>> facePoints = new SparseArray<>();

    public void setResult(FaceResult faceResult) {
        this.faceResult = faceResult;
    }

    /**
     * Rebuilds facePoints from the result set last.
     */
    public void commit() {
        facePoints = new SparseArray<>();
        if (faceResult == null || faceResult.faces == null || faceResult.width == 0 || faceResult.height == 0) {
            return;
        }
        for (int i = 0; i < faceResult.faces.length; i++) {
            HashMap<String, PointBean> points = new HashMap<>();
            PointF[] facePoints = faceResult.faces[i].points;
            for (int j = 0; facePoints != null && j < facePoints.length; j++) {
                PointBean point = new PointBean(facePoints[j].x / faceResult.width, facePoints[j].y / faceResult.height);
                point.setPointName(String.valueOf(j));
                points.put(point.getPointName(), point);
            }
            this.facePoints.put(i, points);
        }
    }

    public int getFaceCount() {
        return faceResult == null ? 0 : faceResult.getFaceCount();
    }

    /**
     * The box of face index as fractions of the photo's size; empty when there is no such face.
     */
    public RectF getFaceRect(int index) {
        if (faceResult == null || faceResult.faces == null || index < 0 || index >= faceResult.faces.length
                || faceResult.width == 0 || faceResult.height == 0) {
            return new RectF();
        }
        RectF bounds = faceResult.faces[index].bounds;
        return new RectF(bounds.left / faceResult.width, bounds.top / faceResult.height,
                bounds.right / faceResult.width, bounds.bottom / faceResult.height);
    }

    public static final class Holder {
        public static final FaceStore instance = new FaceStore();
    }
}
