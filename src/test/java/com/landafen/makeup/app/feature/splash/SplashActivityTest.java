/*
 * Robolectric tests of the splash screen. Its timed steps end with a start button, and start
 * stores the policy consent and opens the permission screen. A stored consent makes the screen go
 * on without the button. The policy text carries clickable privacy and terms links. Each test goes
 * through openSplash, so all timed steps have run before anything is checked.
 */
package com.landafen.makeup.app.feature.splash;

import static com.landafen.makeup.app.Clicks.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;

import com.landafen.beautymakeup.selfiecamera.R;
import com.landafen.makeup.app.feature.PermissionActivity;
import com.landafen.makeup.app.feature.PolicyViewWeb;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private static SplashActivity openSplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // 4600 ms of simulated looper time runs every delayed step without the test waiting in
        // real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4600));
        return splash;
    }

    /** Start shows after the timed steps; it saves the consent and opens the permission screen. */
    @Test
    public void startOpensPermissionScreen() {
        SplashActivity splash = openSplash();
        // Without a stored consent nothing starts on its own; the screen waits for the start
        // button.
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertEquals(View.VISIBLE, splash.startButton.getVisibility());
        click(splash.startButton);
        assertEquals(PermissionActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // The consent is kept in the default shared preferences under spl_agree_policy, the key
        // the next test seeds.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(splash).getBoolean("spl_agree_policy", false));
    }

    /** Once the policy is agreed to, a later launch goes on to the permission screen by itself. */
    @Test
    public void agreedLaunchGoesOnByItself() {
        // commit writes synchronously, so the flag is in place before the splash is built.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putBoolean("spl_agree_policy", true).commit();
        SplashActivity splash = openSplash();
        assertEquals(PermissionActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    /** The privacy and terms links of the policy text open PolicyViewWeb on their page. */
    @Test
    public void policyLinksOpenPolicyPages() {
        SplashActivity splash = openSplash();
        Spanned text = (Spanned) splash.policyView.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // Exactly two clickable spans must exist, in text order: privacy first, then terms.
        assertEquals(2, links.length);
        String[] pages = {"pol", "tos"};
        for (int i = 0; i < 2; i++) {
            // Calling onClick directly triggers each link without a touch event.
            links[i].onClick(splash.policyView);
            Intent page = shadowOf(splash).getNextStartedActivity();
            assertEquals(PolicyViewWeb.class.getName(), page.getComponent().getClassName());
            assertEquals(pages[i], page.getStringExtra("pol_tos"));
        }
        // The first link's span must cover exactly the privacy title string with surrounding
        // spaces trimmed.
        assertEquals(splash.getString(R.string.privacy_policy_title).trim(),
                text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());
    }
}
