/*
 * Robolectric test of the about screen: the version text, the update button's store link and timed
 * check, and the terms link, checked in one pass.
 */
package com.landafen.makeup.app.feature.settings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.landafen.makeup.app.feature.PolicyViewWeb;
import com.landafen.beautymakeup.selfiecamera.R;

import static com.landafen.makeup.app.Clicks.click;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AboutUsActivityTest {

    /** About shows the version, opens the store page to update, ends its update check after 2 s, and opens the terms page. */
    @Test
    public void showsVersionEndsUpdateCheckAndOpensTerms() {
        AboutUsActivity activity = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        assertEquals("Version 1.0", activity.tvVersionApp.getText().toString());
        click(activity.findViewById(R.id.about_btn_update));
        Intent store = shadowOf(activity).getNextStartedActivity();
        // The update button opens the store page built from the app's own package name.
        assertEquals("market://details?id=" + activity.getPackageName(), store.getDataString());
        // Advancing the main looper's clock by 2000 ms runs the delayed end of the update check,
        // which hides the progress bar and shows the up-to-date text; without it both asserts
        // below fail.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals(View.GONE, activity.progressBar.getVisibility());
        assertEquals("You have the latest version.", activity.textUpdate.getText().toString());

        click(activity.findViewById(R.id.layout_terms));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PolicyViewWeb.class.getName(), next.getComponent().getClassName());
        assertEquals("tos", next.getStringExtra("pol_tos"));
    }
}
