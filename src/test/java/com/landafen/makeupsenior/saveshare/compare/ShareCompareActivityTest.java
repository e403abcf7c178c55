/*
 * Follows the path from the save screen to the compare poster and its share. BitmapHolder gets an
 * original and a result bitmap, SaveAndShareActivity opens with a default extra, and tapping
 * Compare records the intent used to build a visible ShareCompareActivity. Tapping Share there
 * must lead to a chooser whose send intent streams a non-empty poster file.
 */
package com.landafen.makeupsenior.saveshare.compare;

import static com.landafen.makeup.app.Clicks.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;

import com.landafen.beautymakeup.selfiecamera.R;
import com.landafen.makeupsenior.saveshare.SaveAndShareActivity;
import com.landafen.makeupsenior.saveshare.SaveAndShareExtra;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.BitmapHolder;
import unnamed.PurchasePrefs;

@RunWith(RobolectricTestRunner.class)
public class ShareCompareActivityTest {

    /** The save screen's Compare opens the poster of the original and the result; Share writes it and hands it to the chooser. */
    @Test
    public void compareSharesThePoster() throws Exception {
        // Resets the static instance so an earlier test's value is not carried in.
        PurchasePrefs.instance = null;
        BitmapHolder.Holder.INSTANCE.originalBitmap = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
        BitmapHolder.Holder.INSTANCE.resultBitmap = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
        SaveAndShareExtra extra = new SaveAndShareExtra();
        SaveAndShareActivity save = Robolectric.buildActivity(SaveAndShareActivity.class,
                new Intent().putExtra("SaveAndShareExtra", extra)).setup().get();
        click(save.findViewById(R.id.layout_compare));
        Intent compare = shadowOf(save).getNextStartedActivity();
        assertEquals(ShareCompareActivity.class.getName(), compare.getComponent().getClassName());
        // visible() attaches the window, so the poster's views are laid out before Share is
        // tapped.
        ShareCompareActivity activity = Robolectric.buildActivity(ShareCompareActivity.class, compare).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();

        activity.findViewById(R.id.iv_share_more).performClick();
        Intent chooser = null;
        // The poster is written off the main thread: up to 250 polls of 20 ms, draining the looper
        // each time; if no chooser arrives, chooser stays null and the next line throws.
        for (int i = 0; i < 250 && (chooser = shadowOf(activity).getNextStartedActivity()) == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri poster = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertNotNull(poster);
        // The URI's path is opened as a local file, and a length above zero shows the poster was
        // written.
        assertTrue(new File(poster.getPath()).length() > 0);
    }
}
