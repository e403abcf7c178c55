/*
 * Tests the face-point adjust screen. Each test puts a 300x400 photo in ImageHolder, stores the
 * first-run locate flag as false, subscribes itself on the default EventBus, builds
 * MakeupAdjustActivity, and taps confirm. The first test checks for one confirmed ResultEvent
 * carrying the same bitmap, with one face saved in FaceStore. The second rotates once before
 * confirming and expects -90 degrees and width and height swapped. Unregistering in finally stops
 * the instance from collecting events after the test.
 */
package com.landafen.makeupsenior;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;

import com.landafen.beautymakeup.selfiecamera.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import unnamed.CameraPrefs;
import unnamed.FaceStore;
import unnamed.ImageHolder;
import unnamed.ResultEvent;

@RunWith(RobolectricTestRunner.class)
public class MakeupAdjustActivityTest {

    /**
     * Gathers every ResultEvent, so the size checks show that confirm posts exactly once.
     */
    public final List<ResultEvent> results = new ArrayList<>();

    /**
     * With no thread mode given, EventBus delivers on the posting thread, so events posted during
     * the click are in results once the looper is idled.
     */
    @Subscribe
    public void onResult(ResultEvent event) {
        results.add(event);
    }

    /** Adjust points: confirm checks the face at the placed points, stores it and answers with the photo. */
    @Test
    public void confirmFindsTheFaceAtThePointsAndAnswers() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Bitmap photo = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
        ImageHolder.INSTANCE.setBitmap(photo);
        // Written before the activity is built, so its setup already sees the flag as false.
        CameraPrefs.putBoolean("MAKEUP_DATA", "FIRST_RUN_LOCATE", false);
        EventBus.getDefault().register(this);
        try {
            MakeupAdjustActivity activity = Robolectric.buildActivity(MakeupAdjustActivity.class).setup().get();
            activity.findViewById(R.id.v3_beauty_adjust_sure_ibtn).performClick();
            shadowOf(Looper.getMainLooper()).idle();

            assertEquals(1, results.size());
            assertTrue(results.get(0).confirmed);
            assertEquals(photo, results.get(0).bitmap);
            assertEquals(1, FaceStore.Holder.instance.faceResult.getFaceCount());
            assertTrue(activity.isFinishing());
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }

    /** Rotate turns the guide a quarter; confirm then answers with the photo turned the same way. */
    @Test
    public void rotateThenConfirmAnswersWithTheTurnedPhoto() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        ImageHolder.INSTANCE.setBitmap(Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888));
        CameraPrefs.putBoolean("MAKEUP_DATA", "FIRST_RUN_LOCATE", false);
        EventBus.getDefault().register(this);
        try {
            MakeupAdjustActivity activity = Robolectric.buildActivity(MakeupAdjustActivity.class).setup().get();
            // Lets setup's posted work run before any tap.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            // The fast-click time is static: a tap of an earlier test must not make this one "fast".
            unnamed.BaseActivity.lastClickTime = 0;
            activity.findViewById(R.id.btn_rotate).performClick();
            assertEquals(1, activity.rotation);
            activity.findViewById(R.id.v3_beauty_adjust_sure_ibtn).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

            assertEquals(1, results.size());
            // One rotate step gives rotation 1 on the activity, answered as -90 degrees, and the
            // 300x400 photo comes back as 400x300.
            assertEquals(-90, results.get(0).rotation);
            assertEquals(400, results.get(0).bitmap.getWidth());
            assertEquals(300, results.get(0).bitmap.getHeight());
            assertTrue(activity.isFinishing());
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }
}
