/*
 * Checks KeyPointOverlay's touch handling over a BitmapTransformView holding a 200 by 100 bitmap
 * with one named point, using synthetic events from the event helper. A quick tap followed by a
 * later move leaves the point where it was; a press held 200 ms and then moved drags it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.landafen.makeupcore.bean.PointBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class KeyPointOverlayTest {

    /**
     * Builds an event whose down time and event time are both now, with no meta state.
     */
    private static MotionEvent event(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, action, x, y, 0);
    }

    /** Adjust points: a held finger picks the nearest point and drags it; a quick tap moves nothing. */
    @Test
    public void longPressDragsNearestPointAndTapDoesNot() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BitmapTransformView view = new BitmapTransformView(activity, null);
        // The point's normalised 0.5, 0.5 lands at (100, 50) on this 200 by 100 bitmap, the x the
        // first assertion reads.
        view.setBitmap(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888), false);
        KeyPointOverlay overlay = new KeyPointOverlay(view);
        Map<String, PointBean> points = new HashMap<>();
        PointBean eye = new PointBean(0.5f, 0.5f);
        eye.setPointName("51");
        points.put("51", eye);
        overlay.setPoints(points);
        // The assertions read the overlay's own entry in pointMap rather than eye.
        PointBean placed = (PointBean) overlay.pointMap.get("51");

        // Down and up at (102, 52), two pixels from the point, then 300 ms of idle: the later move
        // to (150, 90) leaves x at 100.
        overlay.onTouchEvent(event(MotionEvent.ACTION_DOWN, 102, 52));
        overlay.onTouchEvent(event(MotionEvent.ACTION_UP, 102, 52));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        overlay.onTouchEvent(event(MotionEvent.ACTION_MOVE, 150, 90));
        assertEquals(100f, placed.getPointX(), 0.01f);

        // Held 200 ms, then moved 30 right and 20 down: the point moves by the finger's offset,
        // from (100, 50) to (130, 70) rather than to the finger's (132, 72), and release clears
        // the selection.
        overlay.onTouchEvent(event(MotionEvent.ACTION_DOWN, 102, 52));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        overlay.onTouchEvent(event(MotionEvent.ACTION_MOVE, 132, 72));
        overlay.onTouchEvent(event(MotionEvent.ACTION_UP, 132, 72));
        assertEquals(130f, placed.getPointX(), 0.01f);
        assertEquals(70f, placed.getPointY(), 0.01f);
        assertNull(overlay.selectedPoint);
    }
}
