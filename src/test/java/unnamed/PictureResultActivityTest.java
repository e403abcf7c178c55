package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;

import com.landafen.beautymakeup.selfiecamera.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

/**
 * The operating camera's result screen, as CameraFragment opens it: the picture in the capture
 * store, the look's id in the intent. Save writes the picture and hands its path back.
 */
@RunWith(RobolectricTestRunner.class)
public class PictureResultActivityTest {

    @Test
    public void saveWritesThePictureAndReturnsItsPathAndLook() throws Exception {
        CaptureResultHolder.Picture picture = new CaptureResultHolder.Picture();
        picture.bitmap = Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888);
        CaptureResultHolder.Store.INSTANCE.picture = picture;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PictureResultActivity.class)
                .putExtra("materialId", "look7");
        ActivityController<PictureResultActivity> screen = Robolectric.buildActivity(PictureResultActivity.class, intent).setup();
        PictureResultActivity activity = screen.get();

        Thread.sleep(600);
        activity.findViewById(R.id.operating_camera_save_iv).performClick();
        long end = System.currentTimeMillis() + 10000;
        while (!activity.isFinishing() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        ShadowActivity shadow = shadowOf(activity);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("look7", shadow.getResultIntent().getStringExtra("materialId"));
        File file = new File(shadow.getResultIntent().getStringExtra("FILE_PATH"));
        assertTrue(file.length() > 0);
        assertTrue(file.getParent() + "/", MakeupHelper.getPicSavePath().equals(file.getParent() + "/"));
        screen.pause().stop().destroy();
    }
}
