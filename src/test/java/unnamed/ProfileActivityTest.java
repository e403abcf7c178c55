/*
 * Opens the profile web screen on a bundled asset page and drives it through the page load, a
 * JavaScript callback event posted on the default EventBus, and the back key.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.landafen.library.account.events.JsCallbackEvent;
import com.landafen.makeupcore.webview.CommonWebViewExtra;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ProfileActivityTest {

    /** The common web page shows its url; a sign-in request finds no user-center module; back closes. */
    @Test
    public void showsPageAndBackCloses() {
        CommonWebViewExtra extra = new CommonWebViewExtra();
        extra.url = "file:///android_asset/tos.html";
        // setup() takes the activity through create, start and resume; the idle that follows lets
        // the web fragment's queued load run before the url is read.
        ProfileActivity activity = Robolectric.buildActivity(ProfileActivity.class,
                ProfileActivity.createIntent(RuntimeEnvironment.getApplication(), extra)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(extra.url, shadowOf(activity.webFragment.webView).getLastLoadedUrl());

        // The subscriber keeps the callback id; with no user-center module present, the toast text
        // is asserted exactly as the app shows it.
        EventBus.getDefault().post(new JsCallbackEvent("cb1"));
        assertEquals("cb1", activity.eventSubscriber.callbackId);
        assertEquals("module[ UserCenter ] not fount", ShadowToast.getTextOfLatestToast());

        // Back finishes the activity instead of being used inside the page.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
