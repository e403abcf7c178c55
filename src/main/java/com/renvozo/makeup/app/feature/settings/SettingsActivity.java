/*
 * Main settings menu. After the layout is inflated, ButterKnife binds the cache-size text and a
 * click method for each row. Most rows open another screen or start an action, then log a fixed
 * analytics event name through AnalyticsLogger. A cache scan starts in onCreate, and clearing goes
 * through a separate callback; both callbacks are built around this activity. Feedback taps go
 * through a boolean flag and a one-second timer on the main looper.
 */
package com.renvozo.makeup.app.feature.settings;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.renvozo.makeup.app.feature.util.AppUtils;
import com.renvozo.makeupcore.util.CacheManager;
import com.renvozo.usercenter.UserCenterOpen;
import com.landafen.beautymakeup.selfiecamera.R;

import unnamed.AnalyticsLogger;
import unnamed.BaseActivity;
import unnamed.CacheClearCallback;
import unnamed.CacheScanCallback;

public class SettingsActivity extends BaseActivity {

    /**
     * Public because SettingsActivity_ViewBinding assigns it directly. It stays null until bind
     * runs.
     */
    @BindView(R.id.tv_cache_value)
    public TextView tvCacheValue;

    // ignores a second feedback click within one second
    private boolean doubleClick = false;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        // Bind must follow setContentView, because the binder looks the views up in the inflated
        // window.
        ButterKnife.bind(this);

        initCache();
    }

    private void initCache() {
        // The scan result goes to a CacheScanCallback that holds this activity.
        CacheManager.getInstance().scanCache(new CacheScanCallback(this));
    }

    @OnClick(R.id.iv_back)
    public void onIvBackClicked() {
        finish();
    }

    @OnClick(R.id.layout_camera_settings)
    public void onLayoutCameraSettingsClicked() {
        Intent intent = new Intent(this, SelfieCameraSettingActivity.class);
        startActivity(intent);
        // The event is logged after the start request, on the same click.
        AnalyticsLogger.logEvent(FirebaseAnalytics.getInstance(this), "SETTINGS_CAMERA_CLICK");
    }

    @OnClick(R.id.layout_photo_settings)
    public void onLayoutPhotoSettingsClicked() {
        Intent intent = new Intent(this, PhotoSettingActivity.class);
        startActivity(intent);
        AnalyticsLogger.logEvent(FirebaseAnalytics.getInstance(this), "SETTINGS_PHOTO_CLICK");
    }

    @OnClick(R.id.layout_beautify_settings)
    public void onLayoutBeautifySettingsClicked() {
        Intent intent = new Intent(this, BeautySettingActivity.class);
        startActivity(intent);
        AnalyticsLogger.logEvent(FirebaseAnalytics.getInstance(this), "SETTINGS_BEAUTIFY_CLICK");
    }

    @OnClick(R.id.layout_skin_settings)
    public void onLayoutSkinSettingsClicked() {
        // The skin row delegates to UserCenterOpen rather than starting a local activity.
        UserCenterOpen.startPersonalSettingActivity(this);
        AnalyticsLogger.logEvent(FirebaseAnalytics.getInstance(this), "SETTINGS_SKIN_CLICK");
    }

    @OnClick(R.id.layout_personal_settings)
    public void onLayoutPersonalSettingsClicked() {
    }

    @OnClick(R.id.layout_about_settings)
    public void onLayoutAboutSettingsClicked() {
        Intent intent = new Intent(this, AboutActivity.class);
        startActivity(intent);
        AnalyticsLogger.logEvent(FirebaseAnalytics.getInstance(this), "SETTINGS_ABOUT_CLICK");
    }

    @OnClick(R.id.layout_feedback_settings)
    public void onLayoutFeedbackSettingsClicked() {
        // Trace: a tap at 0 ms sets the flag, posts this reset for 1000 ms and sends the mail. A
        // tap at 400 ms finds the flag set, clears it and sends nothing. The reset posted at 0 ms
        // still runs at 1000 ms and clears the flag.
        Runnable r = () -> doubleClick = false;
        if (doubleClick) {
            doubleClick = false;
        } else {
            doubleClick = true;
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(r, 1000);
            PackageManager manager = this.getPackageManager();
            // If the package lookup fails, info stays empty and the mail is still sent.
            String info = "";
            try {
                // Combines the app version code, the SDK level and the device model into one line
                // for the mail body.
                info = "VersionApp: "
                        + manager.getPackageInfo(this.getPackageName(), 1).versionCode + ", "
                        + "Android version: "
                        + Build.VERSION.SDK_INT + ", "
                        + "Device name: "
                        + Build.MODEL;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            String[] mailAddress = new String[1];
            mailAddress[0] = "feedback@mail.example";
            AppUtils.sendFeedbackMail(this, getPackageName(), mailAddress, info);
            AnalyticsLogger.logEvent(FirebaseAnalytics.getInstance(this), "SETTINGS_FEEDBACK_CLICK");
        }

    }

    @OnClick(R.id.layout_rate_settings)
    public void onLayoutRateSettingsClicked() {
        // Opens the store listing for this app's own package name.
        AppUtils.openMarket(this, this.getPackageName());
        AnalyticsLogger.logEvent(FirebaseAnalytics.getInstance(this), "SETTINGS_RATE_CLICK");
    }

    @OnClick(R.id.layout_cache_settings)
    public void onLayoutCacheSettingsClicked() {
        // The outcome is delivered to a CacheClearCallback that holds this activity.
        CacheManager.getInstance().clearCache(new CacheClearCallback(this));
        AnalyticsLogger.logEvent(FirebaseAnalytics.getInstance(this), "SETTINGS_DELETE_CACHE_CLICK");
    }
}
