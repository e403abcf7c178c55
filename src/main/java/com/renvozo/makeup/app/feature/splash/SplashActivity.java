/*
 * Runs the launch screen. It fetches remote config, animates the logo and slogan on a timer, and
 * gates entry on a stored policy-acceptance flag. If the flag is already set, the screen advances
 * by itself after six seconds. Otherwise it reveals an accept button and a policy line with
 * tappable policy and terms links. Advancing goes through showAd, which shows the splash
 * interstitial only when online, loaded and not purchased, and otherwise opens PermissionActivity
 * directly; dismissing the ad also opens it. onStop and onResume retry showAd when the user
 * returns after leaving, unless a policy link was tapped.
 */
package com.renvozo.makeup.app.feature.splash;

import ad.mediator.channel.admob.AdMobInterstitialOptions;
import ad.mediator.interstitial.InterstitialAdMediator;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.renvozo.makeup.app.MakeupApplication;
import com.renvozo.makeup.app.feature.PermissionActivity;
import com.renvozo.makeup.app.feature.PolicyViewWeb;
import com.renvozo.makeup.app.feature.ads.AdUtil;
import com.renvozo.makeup.app.feature.ads.InterAdListenerImpl;
import com.renvozo.makeup.app.feature.config.XFaceConfig;
import com.renvozo.makeup.app.feature.util.AppPref;
import com.renvozo.makeup.app.feature.util.AppUtils;
import com.landafen.beautymakeup.selfiecamera.R;

import unnamed.AnalyticsLogger;
import unnamed.BaseActivity;
import unnamed.PermissionCompat;
import unnamed.ViewAnimatorBuilder;
import unnamed.ViewAnimators;

public class SplashActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Key in the default shared preferences that records the accept tap. It is written only in
     * onClick and read by showSplashView and onResume.
     */
    private static final String KEY_POLICY = "spl_agree_policy";
    private TextView btnAccept;
    private ImageView tvLogo;
    private TextView tvSlogan;
    private TextView tvPolicy;
    private InterstitialAdMediator interSplash;
    /**
     * Set in onStop and cleared in onResume once it has retried showAd, so the retry runs at most
     * once per stop.
     */
    private boolean isStop;
    /**
     * Once a policy or terms link is tapped this stays true for the rest of the activity's life.
     * That disables the resume-time ad retry, so returning from the policy page does not jump
     * ahead.
     */
    private boolean isClickedPolicy;
    /**
     * Main-looper handler that carries every delayed splash step, so each posted callback runs on
     * the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private View vLayoutPolicy;
    private SharedPreferences defaultSharedPreferences;

    /**
     * Makes the logo visible and runs its animation for 3300 ms. showSplashView posts it 800 ms
     * after creation.
     */
    public void animateLogo() {
        tvLogo.setVisibility(View.VISIBLE);
        ViewAnimatorBuilder animator = ViewAnimators.animate(tvLogo);
        animator.reset();
        animator.config.duration = 3300L;
        animator.start();
    }

    public void animateSlogan() {
        tvSlogan.setVisibility(View.VISIBLE);
        ViewAnimatorBuilder animator = ViewAnimators.animate(tvSlogan);
        animator.reset();
        animator.config.duration = 3300L;
        animator.start();
    }

    /**
     * The accept button and the policy text use a shorter 2500 ms animation. They are revealed
     * only when the policy has not yet been accepted.
     */
    public void animateAcceptButton() {
        btnAccept.setVisibility(View.VISIBLE);
        ViewAnimatorBuilder animator = ViewAnimators.animate(btnAccept);
        animator.reset();
        animator.config.duration = 2500L;
        animator.start();
    }

    public void animatePolicy() {
        tvPolicy.setVisibility(View.VISIBLE);
        ViewAnimatorBuilder animator = ViewAnimators.animate(tvPolicy);
        animator.reset();
        animator.config.duration = 2500L;
        animator.start();
    }


    /**
     * Starts a remote config fetch with no callback. Any exception is printed and swallowed, so
     * the splash still continues.
     */
    private void getConfig() {
        try {
            XFaceConfig.init(MakeupApplication.application).fetch(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds the splash views and builds the policy sentence as one spannable: first part, policy
     * title, second part, terms title.
     */
    private void initPolicy() {
        vLayoutPolicy = findViewById(R.id.v_view_policy);
        tvLogo = findViewById(R.id.tv_logo);
        tvSlogan = findViewById(R.id.tv_slogan);
        btnAccept = findViewById(R.id.v_view_start);

        tvPolicy = findViewById(R.id.v_text_policy);
        try {
            SpannableStringBuilder builder = new SpannableStringBuilder(getString(R.string.policy_first_part).trim() + " ");
            ForegroundColorSpan whiteSpan = new ForegroundColorSpan(PermissionCompat.getColor(this, R.color.colorAccent));
            builder.setSpan(whiteSpan, builder.length(), builder.length(), 0);
            // Each clickable span covers the text just appended, starting at the current length
            // minus the title length. For example, with 30 characters already present and a
            // 14-character title, the span runs from 30 to 44.
            builder.append(getString(R.string.privacy_policy_title).trim());
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    // Records that a link was tapped before leaving, so onResume will not show the
                    // ad when the user comes back.
                    isClickedPolicy = true;
                    openPolicy();
                    AnalyticsLogger.logEvent(FirebaseAnalytics.getInstance(SplashActivity.this),
                            "SPLASH_POLICY_CLICK");
                }
            }, builder.length() - getString(R.string.privacy_policy_title).length(), builder.length(), 0);
            builder.append(" " + getResources().getString(R.string.policy_second_part) + " ");
            builder.append(getResources().getString(R.string.term_of_services_title).trim());
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    isClickedPolicy = true;
                    startActivity(new Intent(SplashActivity.this, PolicyViewWeb.class).putExtra("pol_tos", "tos"));
                    AnalyticsLogger.logEvent(FirebaseAnalytics.getInstance(SplashActivity.this),
                            "SPLASH_TERMS_OF_SERVICE_CLICK");
                }
            }, builder.length() - getResources().getString(R.string.term_of_services_title).length(), builder.length(), 0);
            // LinkMovementMethod is what lets the clickable spans receive taps, and the
            // transparent highlight hides the pressed-link background.
            tvPolicy.setMovementMethod(LinkMovementMethod.getInstance());
            tvPolicy.setHighlightColor(Color.TRANSPARENT);
            tvPolicy.setText(builder, TextView.BufferType.SPANNABLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the splash interstitial and starts loading it. onCreate calls this only for
     * non-purchased users, so interSplash stays null otherwise, which showAd checks for.
     */
    private void initSplashAd() {
        InterstitialAdMediator.Builder builderInter = new InterstitialAdMediator.Builder(this);
        ((InterstitialAdMediator.Builder) builderInter.setAdMobOptions(interAdmob()))
                .setAdPlacementName("splash")
                .setEnabled(AdUtil.isEnableSplashAd());
        interSplash = builderInter
                .setListener(new InterAdListenerImpl() {
                    @Override
                    public void onAdDismissed(InterstitialAdMediator mediator) {
                        super.onAdDismissed(mediator);
                        // When an ad was shown, the move to the next screen happens here, since
                        // showAd returns right after show().
                        openMainActivity();
                    }
                })
                .build();
        interSplash.load();
    }

    private void initView() {
        setContentView(R.layout.activity_splash);
        initPolicy();
        // Must be assigned before showSplashView runs, because that method and onClick read the
        // acceptance flag from it.
        defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        findViewById(R.id.v_view_start).setOnClickListener(this);
    }

    private AdMobInterstitialOptions interAdmob() {

        return new AdMobInterstitialOptions()
                .setAdUnitId("ca-app-pub-0000000000000000/0000000000")
                .setEnabled(true);
    }

    /**
     * finish removes the splash from the back stack, so Back from the next screen does not return
     * here.
     */
    private void openMainActivity() {
        startActivity(new Intent(SplashActivity.this, PermissionActivity.class));
        finish();
    }

    private void openPolicy() {
        // The policy page gets "pol" in the "pol_tos" extra, while the terms link passes "tos" to
        // the same activity.
        Intent iPolicy = new Intent(SplashActivity.this, PolicyViewWeb.class)
                .putExtra("pol_tos", "pol");
        iPolicy.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(iPolicy);
    }

    private void showAd() {
        // Offline users skip straight to the next screen without checking the ad.
        if (!AppUtils.isConnected(this)) {
            openMainActivity();
            return;
        }

        if (interSplash != null && interSplash.isAdLoaded() && !AppPref.get(this).isPurchased()) {
            interSplash.show();
        } else {
            openMainActivity();
        }
    }

    /**
     * Schedules the splash steps relative to creation: logo at 800 ms and slogan at 3000 ms. After
     * that it either auto-advances at 6000 ms when the policy was accepted earlier, or on a first
     * run shows the accept button at 4500 ms and the policy text at 5500 ms.
     */
    private void showSplashView() {
        if (handler != null) {
            handler.postDelayed(this::animateLogo, 800);
            handler.postDelayed(this::animateSlogan, 3000);
            // Policy already accepted: skip the accept prompt and move on
            if (defaultSharedPreferences.getBoolean(KEY_POLICY, false)) {
                handler.postDelayed(() -> {
                    // Purchased users never see the ad; everyone else goes through showAd's
                    // connectivity and load checks.
                    if (AppPref.get(this).isPurchased()) {
                        openMainActivity();
                    } else {
                        showAd();
                    }
                }, 6000);
                return;
            }
            handler.postDelayed(this::animateAcceptButton, 4500);
            handler.postDelayed(this::animatePolicy, 5500);
        }
    }

    @Override
    public void onClick(View v) {
        try {
            if (v.getId() == R.id.v_view_start) {
                // The flag is saved before advancing, so later launches take the auto-advance
                // path; apply writes it asynchronously.
                defaultSharedPreferences.edit().putBoolean(KEY_POLICY, true).apply();
                if (AppPref.get(this).isPurchased()) {
                    openMainActivity();
                } else {
                    showAd();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters here: initView must run before showSplashView, because showSplashView
        // reads defaultSharedPreferences, which initView assigns.
        getConfig();
        initView();
        showSplashView();
        if (!AppPref.get(this).isPurchased()) {
            initSplashAd();
        }
        // Records the current time in AppPref as the native-home ad request time each time the
        // splash is created.
        AppPref.get(this).setTimeRequestAdsNativeHome(System.currentTimeMillis());
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isClickedPolicy) {
            // Covers the case where the user left while the ad flow was pending. On return with
            // the policy accepted, showAd runs again once.
            if (isStop && defaultSharedPreferences.getBoolean(KEY_POLICY, false)) {
                isStop = false;
                showAd();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        isStop = true;
    }
}
