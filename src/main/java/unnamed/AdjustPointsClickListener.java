/*
 * Rotates the adjustment image a quarter turn per click and places a fresh set of three named face
 * markers (left eye, right eye, mouth) for the new rotation. Each click advances the activity's
 * rotation counter through 0..3 and builds the marker map for that step from fractions of the
 * image size. It stores the map in the activity's facePoints under the step number, sets the
 * activity's orientation code, and then asks the makeup view to rotate by -90 degrees and redraw.
 * All of this state lives on the activity, so the listener itself holds only that reference.
 */
package unnamed;

import android.view.View;

import com.landafen.makeupcore.bean.PointBean;
import com.landafen.makeupsenior.MakeupAdjustActivity;

import java.util.HashMap;

public final class AdjustPointsClickListener implements View.OnClickListener {
    /**
     * Activity whose confirmed flag, rotation counter, image size, facePoints map, orientation and
     * makeupView this listener reads and writes.
     */
    public final MakeupAdjustActivity activity;

    public AdjustPointsClickListener(MakeupAdjustActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        HashMap<String, PointBean> pointMap;
        PointBean pointBean;
        // A rapid repeat click, as judged by isFastClick(500), that comes before the first
        // confirmation only sets confirmed and skips the rotation; once confirmed, fast clicks
        // rotate like any other.
        if (BaseActivity.isFastClick(500) && !this.activity.confirmed) {
            this.activity.confirmed = true;
            return;
        }
        this.activity.confirmed = true;
        this.activity.makeupView.fitBitmapToView();
        // The counter cycles 0, 1, 2, 3, 0; for example 3 becomes (3 + 1) % 4 = 0.
        this.activity.rotation = (this.activity.rotation + 1) % 4;
        switch (this.activity.rotation) {
            case 0:
                // Base layout: on a 1000x800 image the eyes sit at (300, 320) and (700, 320) and
                // the mouth at (500, 560).
                pointMap = new HashMap(8);
                pointBean = new PointBean(((float) this.activity.imageWidth) * 0.3f, ((float) this.activity.imageHeight) * 0.4f);
                pointBean.setPointName("POINT_ADJUST_LEFT_EYE");
                pointMap.put("POINT_ADJUST_LEFT_EYE", pointBean);
                pointBean = new PointBean(((float) this.activity.imageWidth) * 0.7f, ((float) this.activity.imageHeight) * 0.4f);
                pointBean.setPointName("POINT_ADJUST_RIGHT_EYE");
                pointMap.put("POINT_ADJUST_RIGHT_EYE", pointBean);
                pointBean = new PointBean(((float) this.activity.imageWidth) * 0.5f, ((float) this.activity.imageHeight) * 0.7f);
                pointBean.setPointName("POINT_ADJUST_MOUTH");
                pointMap.put("POINT_ADJUST_MOUTH", pointBean);
                // Put replaces any map stored for the same step on an earlier lap.
                this.activity.facePoints.put(this.activity.rotation, pointMap);
                this.activity.orientation = 1;
                break;
            case 1:
                // Each step is the previous layout with normalized (x, y) mapped to (1 - y, x):
                // the left eye at (0.3, 0.4) in step 0 moves to (0.6, 0.3) here, and step 3 maps
                // back onto step 0.
                pointMap = new HashMap(8);
                pointBean = new PointBean(((float) this.activity.imageWidth) * 0.6f, ((float) this.activity.imageHeight) * 0.3f);
                pointBean.setPointName("POINT_ADJUST_LEFT_EYE");
                pointMap.put("POINT_ADJUST_LEFT_EYE", pointBean);
                pointBean = new PointBean(((float) this.activity.imageWidth) * 0.6f, ((float) this.activity.imageHeight) * 0.7f);
                pointBean.setPointName("POINT_ADJUST_RIGHT_EYE");
                pointMap.put("POINT_ADJUST_RIGHT_EYE", pointBean);
                pointBean = new PointBean(((float) this.activity.imageWidth) * 0.3f, ((float) this.activity.imageHeight) * 0.5f);
                pointBean.setPointName("POINT_ADJUST_MOUTH");
                pointMap.put("POINT_ADJUST_MOUTH", pointBean);
                this.activity.facePoints.put(this.activity.rotation, pointMap);
                this.activity.orientation = 8;
                break;
            case 2:
                pointMap = new HashMap(8);
                pointBean = new PointBean(((float) this.activity.imageWidth) * 0.7f, ((float) this.activity.imageHeight) * 0.6f);
                pointBean.setPointName("POINT_ADJUST_LEFT_EYE");
                pointMap.put("POINT_ADJUST_LEFT_EYE", pointBean);
                pointBean = new PointBean(((float) this.activity.imageWidth) * 0.3f, ((float) this.activity.imageHeight) * 0.6f);
                pointBean.setPointName("POINT_ADJUST_RIGHT_EYE");
                pointMap.put("POINT_ADJUST_RIGHT_EYE", pointBean);
                pointBean = new PointBean(((float) this.activity.imageWidth) * 0.5f, ((float) this.activity.imageHeight) * 0.3f);
                pointBean.setPointName("POINT_ADJUST_MOUTH");
                pointMap.put("POINT_ADJUST_MOUTH", pointBean);
                this.activity.facePoints.put(this.activity.rotation, pointMap);
                this.activity.orientation = 3;
                break;
            case 3:
                pointMap = new HashMap(8);
                pointBean = new PointBean(((float) this.activity.imageWidth) * 0.4f, ((float) this.activity.imageHeight) * 0.7f);
                pointBean.setPointName("POINT_ADJUST_LEFT_EYE");
                pointMap.put("POINT_ADJUST_LEFT_EYE", pointBean);
                pointBean = new PointBean(((float) this.activity.imageWidth) * 0.4f, ((float) this.activity.imageHeight) * 0.3f);
                pointBean.setPointName("POINT_ADJUST_RIGHT_EYE");
                pointMap.put("POINT_ADJUST_RIGHT_EYE", pointBean);
                pointBean = new PointBean(((float) this.activity.imageWidth) * 0.7f, ((float) this.activity.imageHeight) * 0.5f);
                pointBean.setPointName("POINT_ADJUST_MOUTH");
                pointMap.put("POINT_ADJUST_MOUTH", pointBean);
                this.activity.facePoints.put(this.activity.rotation, pointMap);
                this.activity.orientation = 6;
                break;
            // Only reached if rotation held a negative value, since Java's remainder keeps the
            // sign; the bitmap has already been fitted, but no markers are set and the view is not
            // rotated.
            default:
                return;
        }
        // Runs only after a case has stored the markers; invalidate then requests a redraw.
        this.activity.makeupView.autoRotate(false, true, -90.0f);
        this.activity.makeupView.invalidate();
    }
}
