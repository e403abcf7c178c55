/*
 * Opens the interstitial alert screen for the studio placement and presses confirm. It then checks
 * three things: the confirm sends the local broadcast named after the placement, the screen
 * finishes, and the stored first-alert flag is cleared.
 */
package ad.mediator.interstitial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ad.mediator.util.PrefUtil;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import org.robolectric.RuntimeEnvironment;

import com.landafen.beautymakeup.selfiecamera.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class InterstitialAlertActivityTest {
    @Test
    public void confirmSendsTheShowBroadcastOfItsPlacement() {
        Context context = RuntimeEnvironment.getApplication();
        List<String> received = new ArrayList<>();
        // The receiver listens for show_ plus the placement name given in the intent below.
        LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                received.add(intent.getAction());
            }
        }, new IntentFilter("show_studio"));

        // The placement name reaches the screen through the ad_placement_name extra.
        Intent intent = new Intent(context, InterstitialAlertActivity.class).putExtra("ad_placement_name", "studio");
        InterstitialAlertActivity activity = Robolectric.buildActivity(InterstitialAlertActivity.class, intent).setup().get();
        // The first alert has no "don't show again" box.
        assertEquals(View.GONE, activity.findViewById(R.id.ad_mediator_cb_dont_show_again).getVisibility());

        activity.findViewById(R.id.ad_mediator_btn_confirm).performClick();
        // LocalBroadcastManager delivers sendBroadcast asynchronously on the main looper, so the
        // looper must run before the receiver has seen the action.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("show_studio"), received);
        assertTrue(activity.isFinishing());
        // Confirming the first alert clears the first-show flag kept by PrefUtil.
        assertFalse(PrefUtil.getInstance(context).isFirstShowAlert());
    }
}
