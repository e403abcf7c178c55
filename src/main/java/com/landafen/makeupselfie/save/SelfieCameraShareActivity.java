/*
 * Share screen shown after a capture. It hosts the toolbar fragment and one saving fragment, video
 * when the capture has audio and image otherwise, and links both back to itself through handler
 * objects. State the fragments read and write, such as soundOn, pendingShare and filePath, lives
 * here. Unpurchased users get an interstitial loaded up front. A save click shows that ad when it
 * is ready; otherwise it shows a saved toast, blocks touches and posts a delayed task.
 */
package com.landafen.makeupselfie.save;

import ad.mediator.channel.admob.AdMobInterstitialOptions;
import ad.mediator.channel.applovin.AppLovinInterstitialOptions;
import ad.mediator.channel.fan.FANInterstitialOptions;
import ad.mediator.channel.ironsource.IronSourceInterstitialOptions;
import ad.mediator.interstitial.InterstitialAdMediator;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ironsource.mediationsdk.IronSource;
import com.landafen.media.tools.java.R;

import java.io.File;

import unnamed.AdConfig;
import unnamed.AdListener;
import unnamed.AnalyticsLogger2;
import unnamed.BaseEventActivity;
import unnamed.ImageSaveFragment;
import unnamed.MakeupHelper;
import unnamed.PurchasePrefs;
import unnamed.RateUtils;
import unnamed.CaptureResultHolder;
import unnamed.ShareDelayTask;
import unnamed.SaveVideoFragment;

public class SelfieCameraShareActivity extends BaseEventActivity {
    public static final int defaultFlag;

    static {
        // Compared with ContextCompat.checkSelfPermission results; a result equal to 0 counts as
        // granted.
        defaultFlag = 0;
    }

    /**
     * Main-looper handler used to post the delayed task after the saved toast.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    // Set once the saved toast is shown; further touches are swallowed
    public boolean shareStarted = false;

    /**
     * Path of the last saved image, set by onFileSaved on a pending share. hasSavedFile checks
     * that the file exists.
     */
    public String filePath;

    public InterstitialAdMediator adMediator;

    public PurchasePrefs adSettings;

    public SaveResourceFragment resourceFragment;

    public SaveToolFragment toolFragment;

    public boolean soundOn = true;

    /**
     * Set by the toolbar just before startSaving: true means share once saving completes, false
     * means run the save-click flow.
     */
    public boolean pendingShare = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.selfie_camera_save_share_activity);
        adSettings = PurchasePrefs.getInstance(this);
        FragmentTransaction toolTransaction = getSupportFragmentManager().beginTransaction();
        toolTransaction.add(com.landafen.beautymakeup.selfiecamera.R.id.self_camera_save_tool_layout,
                toolFragment = new SaveToolFragment());
        toolTransaction.show(toolFragment);
        toolTransaction.commit();
        toolFragment.listener = new ToolActionHandler(this);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        // True when the capture has audio. That picks SaveVideoFragment; otherwise
        // ImageSaveFragment is used.
        if (isPaidUser()) {
            if (toolFragment != null && toolFragment.voiceView != null) {
                toolFragment.voiceView.setVisibility(View.VISIBLE);
            }
            resourceFragment = new SaveVideoFragment();
        } else {
            if (toolFragment != null && toolFragment.voiceView != null) {
                toolFragment.voiceView.setVisibility(View.GONE);
            }
            resourceFragment = new ImageSaveFragment();
        }
        resourceFragment.listener = new ResourceActionHandler(this);
        transaction.add(com.landafen.beautymakeup.selfiecamera.R.id.self_camera_save_resource_layout,
                resourceFragment);
        transaction.show(resourceFragment);
        transaction.commit();

        // Requests the rate prompt while the user has not rated.
        if (!adSettings.isRated() && !isFinishing()) {
            adSettings.setShowRate(true);
        }

        // The mediator is built and loaded only without a purchase, so adMediator stays null for
        // purchasers; onSaveImageClick checks for that.
        if (!adSettings.isPurchased()) {
            adMediator = new InterstitialAdMediator.Builder(this)
                    .setAppLovinOptions(((AppLovinInterstitialOptions) new AppLovinInterstitialOptions()
                            .setAdUnitId("YOUR_APPLOVIN_AD_UNIT_ID"))
                            .setEnabled(true))
                    .setAdMobOptions(new AdMobInterstitialOptions()
                            .setAdUnitId("YOUR_ADMOB_AD_UNIT_ID")
                            .setEnabled(true))
                    .setIronSourceOptions(new IronSourceInterstitialOptions()
                            .setAdUnitId("selfie")
                            .setEnabled(true))
                    .setFANOptions(FANInterstitialOptions.create()
                            .setAdUnitId("YOUR_FAN_PLACEMENT_ID")
                            .setEnabled(true))
                    .setAdPlacementName("selfie")
                    .setEnabled(AdConfig.instance.getBoolean("is_enable_it_selfie_ad", Boolean.TRUE))
                    .setAdPriority(AdConfig.instance.getString("p_it_selfie_ad", MakeupHelper.getAdNetworks()))
                    .setListener(new AdListener(this))
                    .build();
            adMediator.load();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // IronSource is told of pause and resume to follow the activity lifecycle.
        IronSource.onPause(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        IronSource.onResume(this);
    }

    public static void onSaveImageClick(SelfieCameraShareActivity activity) {
        AnalyticsLogger2.logEvent(FirebaseAnalytics.getInstance(activity),
                "SELFIE_SAVE_IMAGE_CLICK");
        // The ad is shown only when the mediator exists, has loaded, and no purchase was made. In
        // every other case the code goes straight to showSavedAndExit.
        if (activity.adMediator != null && activity.adMediator.isAdLoaded() && !activity.adSettings.isPurchased()) {
            activity.adMediator.show();
        } else {
            activity.showSavedAndExit();
        }
    }

    /**
     * Returns whether the current capture has audio; the name is kept as it stands.
     */
    public final boolean isPaidUser() {
        return CaptureResultHolder.ResultWrapper.current.hasAudio();
    }

    /**
     * Returns false for a null or empty path, a missing file, or any exception thrown while
     * checking.
     */
    public static boolean hasSavedFile(SelfieCameraShareActivity activity) {
        boolean res = false;
        try {
            if (!TextUtils.isEmpty(activity.filePath)) {
                File file = new File(activity.filePath);
                res = file.exists();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }

    public final void showSavedAndExit() {
        try {
            if (toolFragment != null && toolFragment.saveImageView != null) {
                // Levels 2 and 3 are the saved-state icons, chosen by orientation like levels 0
                // and 1.
                toolFragment.saveImageView.setImageLevel(toolFragment.isPortrait ? 2 : 3);
            }
            Toast.makeText(this, com.landafen.beautymakeup.selfiecamera.R.string.beauty_try_makeup_share_dialog_title,
                    Toast.LENGTH_SHORT).show();
            // From here on every touch is swallowed, including during the 800 ms before
            // ShareDelayTask runs.
            shareStarted = true;
            mainHandler.postDelayed(new ShareDelayTask(this, 1), 800L);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    public static void shareImage(final SelfieCameraShareActivity context) {
        String path;
        if (context.isPaidUser()) {
            path = context.soundOn ? SaveVideoFragment.cacheDir : SaveVideoFragment.videoPath;
        } else {
            path = context.filePath;
        }
        RateUtils.shareToAny(context, path, "*/*");
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        // Once shareStarted is set, each touch event is reported as handled without reaching any
        // view.
        return shareStarted || super.dispatchTouchEvent(event);
    }
}
