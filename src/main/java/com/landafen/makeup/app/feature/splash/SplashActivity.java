/*
 * Runs the splash screen. onCreate runs the shared AppInitializer, builds the policy text with
 * privacy and terms spans, and schedules timed runnables on the main handler; the last of these
 * depend on whether the policy was already accepted. It also starts IronSource for unpurchased
 * users, stamps purchase preferences and requests app update info. Tapping the start view records
 * acceptance and then either opens PermissionActivity directly or, for unpurchased users whom
 * RateUtils allows, first shows an app-open ad through MainApplication. onResume and onPause
 * forward the lifecycle to IronSource, and each resume asks for update info again.
 */
package com.landafen.makeup.app.feature.splash;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

import com.ironsource.mediationsdk.IronSource;
import com.landafen.beautymakeup.selfiecamera.R;
import com.landafen.makeup.app.MainApplication;
import com.landafen.makeup.app.feature.PermissionActivity;

import java.util.Objects;

import unnamed.AgreedDelayedRunnable;
import unnamed.AppInitializer;
import unnamed.ComponentInstantiator;
import unnamed.FirstDelayedRunnable;
import unnamed.ForcedStartRunnable;
import unnamed.NotAgreedDelayedRunnable;
import unnamed.OpenAdCallback;
import unnamed.PrivacySpan;
import unnamed.PurchasePrefs;
import unnamed.RateUtils;
import unnamed.SecondDelayedRunnable;
import unnamed.SplashUpdateListener;
import unnamed.TermsSpan;

public class SplashActivity extends AppCompatActivity implements View.OnClickListener {
    public static final int INITIAL_STATE = 0;
    /**
     * Bound to the main looper, so every runnable posted in onCreate runs on the UI thread.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Set in onCreate and left null if creating it threw; onResume checks for null before using
     * it.
     */
    public AppUpdateManager adManager;
    public ImageView logoView;
    public TextView sloganView;
    public TextView startButton;
    /**
     * Assigned in onCreate before the start view gets its click listener, so onClick can rely on
     * it being set.
     */
    public SharedPreferences preferences;
    public TextView policyView;

    /**
     * finish removes the splash from the back stack, so pressing Back on the permission screen
     * does not return here.
     */
    public final void openPermissionScreen() {
        startActivity(new Intent(this, PermissionActivity.class));
        finish();
    }

    @Override
    public void onClick(View v) {
        try {
            // Only the start view is handled; a click from any other view does nothing.
            if (v.getId() == R.id.v_view_start) {
                // Acceptance is saved first on every path, so the next launch's onCreate takes the
                // agreed branch.
                this.preferences.edit().putBoolean("spl_agree_policy", true).apply();
                // A purchased user goes straight to the permission screen, and so does an
                // unpurchased user when shouldShowRate is false. With shouldShowRate true and a
                // MainApplication, the app-open ad is shown with OpenAdCallback; any other
                // application type falls back to the permission screen.
                boolean isPurchased = PurchasePrefs.getInstance(this).isPurchased();
                if (!isPurchased) {
                    boolean shouldShowRate = RateUtils.shouldShowRate(this);
                    if (!shouldShowRate) {
                        openPermissionScreen();
                    } else {
                        Application application = getApplication();
                        if (!(application instanceof MainApplication)) {
                            openPermissionScreen();
                        } else {
                            MainApplication mainApplication = (MainApplication) application;
                            OpenAdCallback openAdCallback = new OpenAdCallback(this);
                            mainApplication.appOpenAdManager.showAd(this, openAdCallback);
                        }
                    }
                } else {
                    openPermissionScreen();
                }
            }
        } catch (Exception e) {
            // Any failure, such as a null appOpenAdManager, is printed and swallowed, and the user
            // stays on the splash.
            e.printStackTrace();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            MainApplication application = MainApplication.instance2;
            // Lazily create the shared initializer once
            if (AppInitializer.instance == null) {
                // The second null check inside the lock stops two threads that both saw null from
                // creating two instances.
                synchronized (AppInitializer.class) {
                    if (AppInitializer.instance == null) {
                        AppInitializer.instance = new AppInitializer(application);
                    }
                }
            }
            // initialize runs on every onCreate, including recreations, not only on the first one.
            AppInitializer.instance.initialize();
        } catch (Exception e) {
            e.printStackTrace();
        }
        setContentView(R.layout.activity_splash);
        this.logoView = (ImageView) findViewById(R.id.tv_logo);
        this.sloganView = (TextView) findViewById(R.id.tv_slogan);
        this.startButton = (TextView) findViewById(R.id.v_view_start);
        this.policyView = (TextView) findViewById(R.id.v_text_policy);
        try {
            // The text is built from the first part plus a space, the trimmed privacy title, the
            // second part with a space on each side, and then the trimmed terms title.
            String policyContent = getString(R.string.policy_first_part).trim() + " ";
            SpannableStringBuilder span = new SpannableStringBuilder(policyContent);
            int color = ContextCompat.getColor(this, R.color.colorAccent);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
            span.setSpan(colorSpan, span.length(), span.length(), 0);
            span.append(getString(R.string.privacy_policy_title).trim());
            // The span covers the last N characters, where N is the untrimmed title length; with a
            // 20-character prefix and a 14-character title it covers 20 to 34.
            span.setSpan(new PrivacySpan(this), span.length() - getString(R.string.privacy_policy_title).length(), span.length(), 0);
            span.append(" " + getResources().getString(R.string.policy_second_part) + " ");
            span.append(getResources().getString(R.string.term_of_services_title).trim());
            span.setSpan(new TermsSpan(this), span.length() - getResources().getString(R.string.term_of_services_title).length(), span.length(), 0);
            // LinkMovementMethod routes taps in the text to its clickable spans, and a highlight
            // colour of 0 is fully transparent, so a tapped link shows no highlight box.
            this.policyView.setMovementMethod(LinkMovementMethod.getInstance());
            this.policyView.setHighlightColor(0);
            this.policyView.setText(span, TextView.BufferType.SPANNABLE);
        } catch (Exception e2) {
            // A failure here is printed and the rest of onCreate still runs.
            e2.printStackTrace();
        }
        // This must come before the listener registration and before the agreement flag is read
        // below.
        this.preferences = PreferenceManager.getDefaultSharedPreferences(this);
        findViewById(R.id.v_view_start).setOnClickListener(this);
        Handler handler = this.mainHandler;
        if (handler != null) {
            // Delays are measured from this point: 800 ms, then 3000 ms, then 4500 ms for
            // whichever branch the saved agreement flag selects; only the not-agreed path adds a
            // fourth runnable at 5500 ms.
            handler.postDelayed(new FirstDelayedRunnable(this,0), 800L);
            this.mainHandler.postDelayed(new SecondDelayedRunnable(this,1), 3000L);
            if (this.preferences.getBoolean("spl_agree_policy", false)) {
                this.mainHandler.postDelayed(new AgreedDelayedRunnable(this,1), 4500L);
            } else {
                this.mainHandler.postDelayed(new NotAgreedDelayedRunnable(this,1), 4500L);
                this.mainHandler.postDelayed(new ForcedStartRunnable(this,2), 5500L);
            }
        }
        if (!PurchasePrefs.getInstance(this).isPurchased()) {
            IronSource.init(this, "YOUR_IRONSOURCE_APP_KEY");
        }
        PurchasePrefs purchasePrefs = PurchasePrefs.getInstance(this);
        long currentTimeMillis = System.currentTimeMillis();
        // The current launch time is written under request_native_ad_home each time the splash is
        // created.
        purchasePrefs.prefs.edit().putLong("request_native_ad_home", currentTimeMillis).apply();
        // The rate flag is reset to false on every splash creation.
        PurchasePrefs.getInstance(this).setShowRate(false);
        try {
            // Update info is fetched asynchronously, and SplashUpdateListener receives it on the
            // main thread only if the task succeeds; a null task makes requireNonNull throw, and
            // the catch absorbs that.
            this.adManager = AppUpdateManagerFactory.create(this);
            Task<AppUpdateInfo> task = this.adManager.getAppUpdateInfo();
            SplashUpdateListener splashUpdateListener = new SplashUpdateListener(this);
            Objects.requireNonNull(task);
            task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, splashUpdateListener);
        } catch (Exception e3) {
            e3.printStackTrace();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // This call pairs with IronSource.onResume in onResume, keeping the ad SDK in step with
        // the activity.
        IronSource.onPause(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        IronSource.onResume(this);
        // Each resume registers a new ComponentInstantiator on the task, delivered on
        // TaskExecutors.MAIN_THREAD.
        try {
            // adManager is null here only if creating it in onCreate failed.
            if (this.adManager != null) {
                Task<AppUpdateInfo> task = this.adManager.getAppUpdateInfo();
                ComponentInstantiator paymentUpdateListener = new ComponentInstantiator(this);
                Objects.requireNonNull(task);
                task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, paymentUpdateListener);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
