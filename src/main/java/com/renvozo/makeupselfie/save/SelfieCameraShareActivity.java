/*
 * Hosts the screen shown after a selfie capture: a bottom toolbar fragment above either a video or
 * a picture preview fragment, chosen from SaveSession. Save and share taps first pass a
 * write-permission check and a storage check. They then ask the preview fragment to write its
 * file, and the save callback reads isShare to decide between sharing that file and finishing the
 * save flow. Finishing logs an analytics event and, for users who have not purchased, shows the
 * interstitial if it has loaded. After the ad is dismissed, or at once without one, it shows a
 * toast, blocks touches and closes the screen 800 ms later.
 */
package com.renvozo.makeupselfie.save;

import ad.mediator.channel.admob.AdMobInterstitialOptions;
import ad.mediator.interstitial.InterstitialAdMediator;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.widget.Toast;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.renvozo.makeup.app.feature.XFaceDir;
import com.renvozo.makeup.app.feature.ads.AdUtil;
import com.renvozo.makeup.app.feature.ads.InterAdListenerImpl;
import com.renvozo.makeup.app.feature.util.AppPref;
import com.renvozo.makeup.app.feature.util.AppUtils;
import com.renvozo.makeupcamera.BaseCameraActivity;
import com.renvozo.makeupcore.util.ActivityTransitions;
import com.landafen.beautymakeup.selfiecamera.R;

import java.io.File;

import unnamed.AnalyticsLogger;
import unnamed.BackStackRecord;
import unnamed.FragmentManager;
import unnamed.FragmentTransaction;
import unnamed.PermissionCompat;

public class SelfieCameraShareActivity extends BaseCameraActivity{

    /**
     * Main-looper handler used only for the delayed finish in handlerOnSave.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private BaseShareFragment baseShareFragment;
    private BottomActionFragment bottomActionFragment;
    /**
     * Set once the save flow ends; dispatchTouchEvent then swallows every touch until the activity
     * finishes.
     */
    private boolean disableTouch = false;
    /**
     * Sound state pushed to both fragments; actionShare also uses it to pick which saved video
     * file to send.
     */
    private boolean isEnableVolume = true;
    /**
     * Set just before a save that should end in sharing; the save callback reads it to choose
     * between actionShare and onSaved, then clears it.
     */
    private boolean isShare = false;
    /**
     * Path of the last picture saved for sharing; only the share route stores it, and isImageSaved
     * lets later taps reuse that file instead of writing a new one.
     */
    private String shareImage;

    private void initBottomAction() {
        FragmentManager fm = getSupportFragmentManager();
        BackStackRecord ft = new BackStackRecord(fm);
        bottomActionFragment = new BottomActionFragment();
        ft.b(R.id.self_camera_save_tool_layout, bottomActionFragment);
        ft.l(bottomActionFragment);
        ft.f();
        bottomActionFragment.setOnBottomActionListener(new BottomActionFragment.OnBottomActionListener() {
            @Override
            public void onBack() {
                SelfieCameraShareActivity.this.finish();
                ActivityTransitions.onFinish(SelfieCameraShareActivity.this);
            }

            @Override
            public void onSave() {
                // Videos are always written again because the saved file depends on the current
                // sound setting; a picture is written only if no earlier shared file still exists
                // on disk.
                if (isVideo() || !isImageSaved()) {
                    if (!isAllowWriteExternalStore()) {
                        Toast.makeText(SelfieCameraShareActivity.this, R.string.permission_alert_message, Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // When isSpaceStore returns false, the tap does nothing further.
                    if (XFaceDir.isSpaceStore()) {
                        if (baseShareFragment != null) {
                            isShare = false;
                            baseShareFragment.save();
                        }
                    }
                } else {
                    onSaved();
                }
            }

            @Override
            public void onActionVolume() {
                // SharePictureFragment ignores the sound flag, and initData hides the volume
                // button for pictures.
                isEnableVolume = !isEnableVolume;
                if (bottomActionFragment != null) {
                    bottomActionFragment.setEnableSound(isEnableVolume);
                }
                if (baseShareFragment != null) {
                    baseShareFragment.setEnableSound(isEnableVolume);
                }
            }

            @Override
            public void onShare() {
                if (isVideo() || !isImageSaved()) {
                    if (!isAllowWriteExternalStore()) {
                        Toast.makeText(SelfieCameraShareActivity.this, R.string.permission_alert_message, Toast.LENGTH_SHORT).show();
                        return;
                    }

                    if (XFaceDir.isSpaceStore()) {
                        if (baseShareFragment != null) {
                            isShare = true;
                            baseShareFragment.save();
                        }
                    }
                } else {
                    actionShare();
                }
            }
        });
    }

    private void actionShare() {
        String pathFile;
        String type;
        // Both branches use the wildcard MIME type. For video, the file is the one SaveVideoAsync
        // wrote for the current sound setting: for example, pathVideoNoVoice if the user muted
        // before saving.
        if (isVideo()) {
            type = "*/*";
            pathFile = isEnableVolume ? ShareVideoFragment.pathVideoVoice : ShareVideoFragment.pathVideoNoVoice;
        } else {
            type = "*/*";
            pathFile = shareImage;
        }
        AppUtils.shareFile(this, pathFile, type);
    }

    private void initData() {

        // The toolbar fragment must exist before the preview type is chosen, so that its volume
        // button can be shown or hidden.
        initBottomAction();

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = new BackStackRecord(fm);

        if (isVideo()) {
            if (bottomActionFragment != null) {
                bottomActionFragment.setVolumeButtonVisible(true);
            }
            baseShareFragment = new ShareVideoFragment();
        } else {
            if (bottomActionFragment != null) {
                bottomActionFragment.setVolumeButtonVisible(false);
            }
            baseShareFragment = new SharePictureFragment();
        }
        // For video saves the callback receives an empty path, and actionShare ignores shareImage
        // for videos, choosing the file from the sound flag instead.
        baseShareFragment.setOnSharePictureListener(new BaseShareFragment.OnSaveFileListener() {
            @Override
            public void onFileSaved(String path) {
                if (isShare) {
                    shareImage = path;
                    isShare = false;
                    actionShare();
                } else {
                    onSaved();
                }
            }
        });
        ft.b(R.id.self_camera_save_resource_layout, baseShareFragment);
        ft.l(baseShareFragment);
        ft.f();
    }

    public static void launch(Activity activity, int requestCode) {
        if (activity != null) {
            Intent intent = new Intent(activity, SelfieCameraShareActivity.class);
            // A negative request code starts the screen without expecting a result.
            if (requestCode >= 0) {
                activity.startActivityForResult(intent, requestCode);
            } else {
                activity.startActivity(intent);
            }
        }
    }

    /**
     * Returns false for a null or empty path, for a missing file, or if checking throws.
     */
    private boolean isImageSaved() {
        try {
            if (!TextUtils.isEmpty(shareImage) &&
                    new File(shareImage).exists()) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private boolean isVideo() {
        return SaveSession.getInstance().isVideo();
    }

    /**
     * Reached either straight from onSaved or after the interstitial is dismissed; it keeps the
     * screen and toast visible for 800 ms with touches blocked, then finishes.
     */
    private void handlerOnSave() {
        try {
            if (bottomActionFragment != null) {
                bottomActionFragment.setSaveState(true);
            }
            Toast.makeText(SelfieCameraShareActivity.this, R.string.beauty_try_makeup_share_dialog_title, Toast.LENGTH_SHORT).show();
            disableTouch = true;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 800);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning true without calling super consumes the event, so once disableTouch is set no
        // view receives touches.
        return disableTouch || super.dispatchTouchEvent(ev);
    }

    private boolean isAllowWriteExternalStore() {
        return PermissionCompat.checkSelfPermission(SelfieCameraShareActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }

    private InterstitialAdMediator interSelfie;
    private AppPref appPref;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.selfie_camera_save_share_activity);
        // Must be set here before any tap, because onSaved reads isPurchased from it.
        appPref = AppPref.get(this);
        initData();
        // Flags that a rating prompt should be shown later, unless the user has already rated or
        // the activity is already finishing.
        if (!appPref.isRateApp() && !isFinishing()) {
            appPref.setNeedShowRate(true);
        }
        if(!appPref.isPurchased()) {
            initSelfieAd();
        }
    }

    /**
     * Loads the ad up front so onSaved can show it at once if loading has finished; dismissing the
     * ad continues the save flow through handlerOnSave.
     */
    private void initSelfieAd() {
        interSelfie = new InterstitialAdMediator.Builder(this)
                .setAdMobOptions(interAdmob())
                .setAdPlacementName("selfie")
                .setEnabled(AdUtil.isEnableInterSelfieAd())
                .setListener(new InterAdListenerImpl() {
                    @Override
                    public void onAdDismissed(InterstitialAdMediator mediator) {
                        super.onAdDismissed(mediator);
                        handlerOnSave();
                    }
                })
                .build();

        interSelfie.load();
    }

    private AdMobInterstitialOptions interAdmob() {
        AdMobInterstitialOptions adMobOptions = new AdMobInterstitialOptions()
                .setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX")
                .setEnabled(true);
        return adMobOptions;
    }

    private void onSaved() {
        AnalyticsLogger.logEvent(FirebaseAnalytics.getInstance(this),"SELFIE_SAVE_IMAGE_CLICK");
        // Finishes directly if the ad was never created because the user had purchased, if it has
        // not loaded yet, or if the user purchased since.
        if (interSelfie != null && interSelfie.isAdLoaded() && !appPref.isPurchased()) {
            interSelfie.show();
        } else {
            handlerOnSave();
        }
    }

}
