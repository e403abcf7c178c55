/*
 * Tests the save screen as the editor opens it. open() places one 300x400 bitmap as both result
 * and share picture in BitmapHolder and builds SaveAndShareActivity with an extra whose
 * makeupChanged is true. The first test polls the save folder for a file ending in _save.jpg, then
 * checks that Share starts a chooser wrapping an ACTION_SEND with a stream. The second checks
 * where Edit more, Next, Home and Back lead. PurchasePrefs.instance is reset to null before each
 * test.
 */
package com.landafen.makeupsenior.saveshare;

import static com.landafen.makeup.app.Clicks.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;

import com.landafen.beautymakeup.selfiecamera.R;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.BitmapHolder;
import unnamed.MakeupHelper;
import unnamed.PurchasePrefs;

/** The save screen as the editor's save opens it: the pictures in BitmapHolder, a changed look in the extra. */
@RunWith(RobolectricTestRunner.class)
public class SaveAndShareActivityTest {

    @Before
    public void freshPrefs() {
        // Nulling the static instance drops whatever an earlier test left in it.
        PurchasePrefs.instance = null;
    }

    private static SaveAndShareActivity open() {
        Bitmap picture = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
        BitmapHolder.Holder.INSTANCE.resultBitmap = picture;
        BitmapHolder.Holder.INSTANCE.shareBitmap = picture;
        SaveAndShareExtra extra = new SaveAndShareExtra();
        // The first test waits for a saved file, so it relies on this flag being true.
        extra.makeupChanged = true;
        Intent intent = new Intent().putExtra("SaveAndShareExtra", extra);
        return Robolectric.buildActivity(SaveAndShareActivity.class, intent).setup().get();
    }

    private static File[] saved() {
        // listFiles returns null when the folder does not exist or cannot be read; that case
        // becomes an empty array, so the polling loop keeps waiting instead of throwing.
        File[] files = new File(MakeupHelper.getPicSavePath()).listFiles((dir, name) -> name.endsWith("_save.jpg"));
        return files == null ? new File[0] : files;
    }

    /** The changed look is saved into the save folder, and Share hands it to the chooser. */
    @Test
    public void savesThePictureAndSharesIt() throws Exception {
        SaveAndShareActivity activity = open();
        // The file is written off the main thread: up to 250 polls of 20 ms, about five seconds,
        // draining the looper each time.
        for (int i = 0; i < 250 && saved().length == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Exactly one file is expected, so a second save of the same picture would fail here.
        assertEquals(1, saved().length);
        assertTrue(saved()[0].length() > 0);

        click(activity.findViewById(R.id.iv_share_more));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real send intent in EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    /** Edit more opens the selfie camera, Next the photo picker, Home goes back to home, and Back leaves. */
    @Test
    public void buttonsLeadOn() {
        SaveAndShareActivity activity = open();
        click(activity.findViewById(R.id.layout_selfie));
        Intent selfie = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.landafen.makeupselfie.camera.SelfieCameraActivity", selfie.getComponent().getClassName());
        assertEquals(7, ((com.landafen.makeupcore.modular.extra.CameraExtra) selfie.getParcelableExtra("CameraExtra")).cameraMode);
        click(activity.findViewById(R.id.layout_next));
        assertEquals("com.landafen.makeupalbum.activity.AlbumActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        click(activity.findViewById(R.id.iv_home));
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.landafen.makeup.app.feature.MainActivity", home.getComponent().getClassName());
        // Home must ask for FLAG_ACTIVITY_CLEAR_TOP, so activities above home are cleared.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(activity.isFinishing());

        // A new instance is needed, since the first is already finishing after Home.
        SaveAndShareActivity again = open();
        click(again.findViewById(R.id.iv_back));
        assertTrue(again.isFinishing());
    }
}
