package com.landafen.makeupsenior.hairdaub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.BitmapHolder;
import unnamed.ImageHolder;

@RunWith(RobolectricTestRunner.class)
public class MakeupHairColorActivityTest {
    @Test
    public void undoAndRedoWalkTheStrokeHistory() {
        Bitmap photo = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        ImageHolder.INSTANCE.hairMask = photo;
        BitmapHolder.Holder.INSTANCE.resultBitmap = photo;
        MakeupHairColorActivity activity = Robolectric.buildActivity(MakeupHairColorActivity.class).setup().get();

        // what the surface posts after each finished stroke
        new PushHistoryRunnable(activity).run();
        String afterFirstStroke = activity.currentImagePath;
        new PushHistoryRunnable(activity).run();
        String afterSecondStroke = activity.currentImagePath;

        activity.backButton.performClick();
        assertEquals(afterFirstStroke, activity.currentImagePath);
        assertTrue(activity.nextButton.isEnabled());

        activity.nextButton.performClick();
        assertEquals(afterSecondStroke, activity.currentImagePath);
        assertFalse(activity.nextButton.isEnabled());
        assertTrue(activity.backButton.isEnabled());
    }
}
