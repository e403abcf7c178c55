package unnamed;

import android.util.SparseArray;

import com.landafen.makeupcore.bean.PointBean;

import java.util.HashMap;

/**
 * The face points as adjusted by hand in the editor, by face index; a face not adjusted has the
 * points found on the photo (FaceStore).
 */
public final class MakeupPointCache {
    public final SparseArray<HashMap<String, PointBean>> points = new SparseArray<>();

    public static final class Holder {
        public static final MakeupPointCache INSTANCE = new MakeupPointCache();
    }

    public final HashMap<String, PointBean> getFacePoints(int faceIndex) {
        HashMap<String, PointBean> adjusted = points.get(faceIndex);
        return adjusted != null ? adjusted : FaceStore.Holder.instance.facePoints.get(faceIndex);
    }

    public final void savePoints(HashMap<String, PointBean> facePoints, int faceIndex) {
        points.put(faceIndex, new HashMap<>(facePoints));
    }
}
