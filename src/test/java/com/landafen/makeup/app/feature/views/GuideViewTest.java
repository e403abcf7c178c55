/*
 * Robolectric test that GuideView shows its guide a single time: the first view attached shows a
 * toast after 500 ms and stays visible, and a later view hides itself.
 */
package com.landafen.makeup.app.feature.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class GuideViewTest {

    /** The guide shows once, half a second after the view is attached; later the view hides itself. */
    @Test
    public void showsGuideOnceThenHides() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GuideView first = new GuideView(activity, null);
        activity.setContentView(first);
        // Advancing 500 ms of looper time runs the delayed show.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertNotNull(ShadowToast.getLatestToast());
        assertEquals(View.VISIBLE, first.getVisibility());

        // A second view, attached after the guide was shown, must hide itself once the looper is
        // idle.
        GuideView second = new GuideView(activity, null);
        activity.setContentView(second);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, second.getVisibility());
    }
}
