/*
 * Hosts the settings menu, where most rows open a sub-screen or an external action and log a named
 * analytics event through AnalyticsLogger2 with the Firebase Analytics instance. On creation and
 * on the cache row, it creates the shared CacheManager.instance on first use and rebuilds its
 * cacheDir File from getCacheDirPath when that directory is missing. It then hands the work to
 * TaskExecutor: a size query with a callback bound to this activity, or a clear task. The feedback
 * row opens a mail chooser that carries device details, and the feedbackSent flag controls whether
 * a tap opens it.
 */
package com.landafen.makeup.app.feature.settings;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.landafen.beautymakeup.selfiecamera.R;

import java.io.File;

import unnamed.AnalyticsLogger2;
import unnamed.CacheSizeTask;
import unnamed.TaskExecutor;
import unnamed.CacheManager;
import unnamed.SettingsResetRunnable;
import unnamed.SetTextRunnable;
import unnamed.CacheClearTask;
import unnamed.CacheSizeCallback;
import unnamed.RateUtils;

public class SettingsActivity extends AppCompatActivity {

    public static final int defaultValue = 0;
    /**
     * Injected by ButterKnife.bind in onCreate, and null before that call.
     */
    @BindView(R.id.tv_cache_value)
    public TextView tvCacheValue;
    /**
     * Starts false, so the first feedback tap opens the mail chooser.
     */
    public boolean feedbackSent = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        ButterKnife.bind(this);
        // The singleton is created on first use, either here or in onLayoutCacheSettingsClicked,
        // whichever runs first.
        if (CacheManager.instance == null) {
            CacheManager.instance = new CacheManager();
        }

        CacheManager cacheManager = CacheManager.instance;
        CacheSizeCallback callback = new CacheSizeCallback(this);
        // Holding the lock on cacheManager keeps the directory check and the task submission
        // together with respect to other code that synchronizes on it. new File only builds a path
        // object and does not create the directory on disk.
        synchronized (cacheManager) {
            File cacheDir = cacheManager.cacheDir;
            if (cacheDir == null || !cacheDir.exists()) {
                cacheManager.cacheDir = new File(cacheManager.getCacheDirPath());
            }
            // CacheSizeTask runs through TaskExecutor with the callback, so the size result
            // arrives through CacheSizeCallback rather than being returned here.
            TaskExecutor.execute(new CacheSizeTask(cacheManager, callback));
        }
    }

    @OnClick
    public void onIvBackClicked() {
        finish();
    }

    @OnClick
    public void onLayoutPersonalSettingsClicked() {
    }

    /**
     * The skin entry opens the personal setting screen.
     */
    @OnClick
    public void onLayoutSkinSettingsClicked() {
        startActivity(new Intent(this, PersonalSettingActivity.class));
        AnalyticsLogger2.logEvent(FirebaseAnalytics.getInstance(this), "SETTINGS_SKIN_CLICK");
    }

    /**
     * This row and the ones below share one shape: start the target screen, then log a click event
     * under its own name.
     */
    @OnClick
    public void onLayoutCameraSettingsClicked() {
        startActivity(new Intent(this, CameraSettingActivity.class));
        AnalyticsLogger2.logEvent(FirebaseAnalytics.getInstance(this), "SETTINGS_CAMERA_CLICK");
    }

    @OnClick
    public void onLayoutPhotoSettingsClicked() {
        startActivity(new Intent(this, PhotoSettingActivity.class));
        AnalyticsLogger2.logEvent(FirebaseAnalytics.getInstance(this), "SETTINGS_PHOTO_CLICK");
    }

    @OnClick
    public void onLayoutBeautifySettingsClicked() {
        startActivity(new Intent(this, BeautySettingActivity.class));
        AnalyticsLogger2.logEvent(FirebaseAnalytics.getInstance(this), "SETTINGS_BEAUTIFY_CLICK");
    }

    @OnClick
    public void onLayoutAboutSettingsClicked() {
        startActivity(new Intent(this, AboutUsActivity.class));
        AnalyticsLogger2.logEvent(FirebaseAnalytics.getInstance(this), "SETTINGS_ABOUT_CLICK");
    }

    @OnClick
    public void onLayoutFeedbackSettingsClicked() {
        SettingsResetRunnable settingsResetRunnable = new SettingsResetRunnable(this);
        // A tap while the flag is set only clears it; otherwise the mail chooser opens
        if (feedbackSent) {
            feedbackSent = false;
        } else {
            feedbackSent = true;

            // The runnable, built with this activity, runs on the main thread 1000 ms after this
            // tap.
            new Handler(Looper.getMainLooper()).postDelayed(settingsResetRunnable, 1000L);
            PackageManager manager = this.getPackageManager();
            String info = "";
            try {
                // If the package lookup fails, the stack trace is printed and the mail body stays
                // empty. Otherwise the body reads, for example, VersionApp: 12, Android version:
                // 30, Device name: followed by Build.MODEL.
                PackageInfo pInfo = manager.getPackageInfo(this.getPackageName(), 1);
                int versionApp = pInfo.versionCode;
                int versionAndroid = Build.VERSION.SDK_INT;
                String deviceName = Build.MODEL;
                info = "VersionApp: " + versionApp + ", Android version: " + versionAndroid + ", Device name: " + deviceName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

            String subject = this.getPackageName();
            String[] TO = new String[]{"contact@app.example"};
            // ACTION_SENDTO with a bare mailto: URI limits the handlers to mail apps. The
            // recipient, subject and body travel as extras, and the subject resource is formatted
            // with the package name.
            Intent emailIntent = new Intent(Intent.ACTION_SENDTO);

            emailIntent.putExtra(Intent.EXTRA_SUBJECT, this.getString(com.landafen.beautymakeup.selfiecamera.R.string.feedback_mail_subject, subject));
            emailIntent.putExtra(Intent.EXTRA_TEXT, info);
            emailIntent.setData(Uri.parse("mailto:"));
            emailIntent.putExtra(Intent.EXTRA_EMAIL, TO);


            // Wrapping the intent in a chooser titled Send via lets the user pick the mail app
            // each time.
            this.startActivity(Intent.createChooser(emailIntent, "Send via"));
            AnalyticsLogger2.logEvent(FirebaseAnalytics.getInstance(this), "SETTINGS_FEEDBACK_CLICK");
        }
    }

    @OnClick
    public void onLayoutRateSettingsClicked() {
        // Rating is handed to RateUtils.rateApp with this activity's package name, and the click
        // event is logged afterwards.
        RateUtils.rateApp(this, getPackageName());
        AnalyticsLogger2.logEvent(FirebaseAnalytics.getInstance(this), "SETTINGS_RATE_CLICK");
    }

    @OnClick
    public void onLayoutCacheSettingsClicked() {
        if (CacheManager.instance == null) {
            CacheManager.instance = new CacheManager();
        }
        CacheManager cacheManager = CacheManager.instance;
        // Repeats the first-use set-up from onCreate before the clear task is queued.
        File cacheDir = cacheManager.cacheDir;
        if (cacheDir == null || !cacheDir.exists()) {
            cacheManager.cacheDir = new File(cacheManager.getCacheDirPath());
        }
        // The label is set to 0.0M right away, before the clear task is even queued, so it shows
        // zero without waiting for the task to finish.
        runOnUiThread(new SetTextRunnable(this, "0.0M"));
        TaskExecutor.execute(new CacheClearTask(cacheManager));
        AnalyticsLogger2.logEvent(FirebaseAnalytics.getInstance(this), "SETTINGS_DELETE_CACHE_CLICK");
    }
}
