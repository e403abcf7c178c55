/*
 * Confirmation screen shown before an interstitial, with its layout, views, color and dimension
 * looked up by resource name. Its confirm button updates the alert preferences, broadcasts "show_"
 * plus the placement name taken from the launching intent, and finishes. Pressing back does
 * nothing.
 */
package ad.mediator.interstitial;

import ad.mediator.util.DrawableUtil;
import ad.mediator.util.PrefUtil;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.app.AppCompatActivity;

import unnamed.ResourceUtil;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class InterstitialAlertActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceUtil.getLayout(this, "activity_interstitial_alert"));
        CheckBox checkBox = findViewById(ResourceUtil.getId(this, "ad_mediator_cb_dont_show_again"));

        // The "don't show again" checkbox is hidden on the first alert. The confirm click clears
        // that flag, so the checkbox appears from the second alert on.
        if (PrefUtil.getInstance(this).isFirstShowAlert()) {
            checkBox.setVisibility(View.GONE);
        }

        View btnConfirm = findViewById(ResourceUtil.getId(this,"ad_mediator_btn_confirm"));
        btnConfirm.setBackground(DrawableUtil.makeSelector(
                ResourceUtil.getColor(this, "ad_mediator_color_alert_dialog"),
                ResourceUtil.getDimension(this, "ad_mediator_dp4")));

        btnConfirm.setOnClickListener(v -> {
            PrefUtil.getInstance(this).setFirstShowAlert(false);
            // The show broadcast goes out before the opt-out is stored. Once that flag is set,
            // later show() calls in the mediator skip this screen.
            sendBroadcast();
            if (checkBox.isChecked()) {
                PrefUtil.getInstance(this).setDontShowAlertAgain(true);
            }
            finish();
        });
    }

    private void sendBroadcast() {
        // The placement name must match the one the mediator used when it registered its receiver,
        // or no receiver gets the broadcast.
        String adPlacementName = getIntent().getStringExtra("ad_placement_name");
        LocalBroadcastManager.getInstance(InterstitialAlertActivity.this)
                .sendBroadcast(new Intent("show_" + adPlacementName));
    }

    @Override
    public void onBackPressed() {
        // Do nothing
    }
}
