/*
 * Opens the policy screen with "pol_tos" set to "tos" and with no extra at all. For each case it
 * checks the title and the local asset page the web view loaded; it then checks that the back icon
 * finishes the screen.
 */
package com.landafen.makeup.app.feature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.landafen.beautymakeup.selfiecamera.R;

import static com.landafen.makeup.app.Clicks.click;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PolicyViewWebTest {

    /**
     * Passing null leaves the extra out entirely. That covers the missing-extra case, which falls
     * back to the privacy page, rather than an empty value.
     */
    private PolicyViewWeb open(String which) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PolicyViewWeb.class);
        if (which != null) {
            intent.putExtra("pol_tos", which);
        }
        return Robolectric.buildActivity(PolicyViewWeb.class, intent).setup().get();
    }

    /** "tos" shows the terms page; anything else, a missing extra too, shows the privacy page; back closes. */
    @Test
    public void showsTermsOrPrivacyPageAndBackCloses() {
        PolicyViewWeb terms = open("tos");
        assertEquals("Terms of Service", ((TextView) terms.findViewById(R.id.tv_title_policy)).getText().toString());
        // Robolectric's web view loads nothing; its shadow records the last URL asked for, which
        // here points into the app's assets.
        assertEquals("file:///android_asset/tos.html", shadowOf((WebView) terms.findViewById(R.id.web_view)).getLastLoadedUrl());

        PolicyViewWeb privacy = open(null);
        assertEquals("Privacy Policy", ((TextView) privacy.findViewById(R.id.tv_title_policy)).getText().toString());
        assertEquals("file:///android_asset/pol.html", shadowOf((WebView) privacy.findViewById(R.id.web_view)).getLastLoadedUrl());

        // The helper click lets the back icon's guarded listener fire.
        click(privacy.findViewById(R.id.iv_back));
        assertTrue(privacy.isFinishing());
    }
}
