/*
 * Drives BeautyMakeupView with synthetic touch events under Robolectric and records each boolean
 * the view hands to its touch-bitmap listener, in order. Touch must be turned off before the last
 * event so the count stays unchanged.
 */
package com.landafen.makeupeditor.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BeautyMakeupViewTest {

    /**
     * Down and event time are equal and the touch sits at (100,100); only the action differs
     * between calls.
     */
    private static MotionEvent event(int action) {
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, action, 100, 100, 0);
    }

    /** Compare: pressing the photo shows the original, lifting shows the result; a locked view asks nothing. */
    @Test
    public void touchSwitchesBetweenOriginalAndResult() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BeautyMakeupView view = new BeautyMakeupView(activity, null);
        List<Boolean> shown = new ArrayList<>();
        view.setOnTouchBitmapInterface(shown::add);

        view.onTouchEvent(event(MotionEvent.ACTION_DOWN));
        view.onTouchEvent(event(MotionEvent.ACTION_UP));
        assertEquals(List.of(true, false), shown);

        // Once locked, a DOWN must add nothing, so the list keeps its two earlier entries.
        view.setIsCanTouch(false);
        view.onTouchEvent(event(MotionEvent.ACTION_DOWN));
        assertEquals(2, shown.size());
    }
}
