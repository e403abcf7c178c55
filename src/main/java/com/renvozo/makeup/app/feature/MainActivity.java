/*
 * Runs the home screen, which lists fixed makeup themes and opens the camera, photo makeup,
 * studio, store, settings, subscription and material screens. onCreate builds the native ad and
 * two interstitial ads only for users who have not purchased. It also counts app opens so the rate
 * dialog can be offered on every second open. onResume hides the system bars, reloads a native ad
 * older than two minutes and shows or hides the premium views from the purchase flag. It then asks
 * for storage, audio and camera permissions through MainActivityPermissionsDispatcher, whose
 * callbacks set the isOnDontAsk and isPermissionDenied flags that decide the next request.
 */
package com.renvozo.makeup.app.feature;

import ad.mediator.channel.admob.AdMobInterstitialOptions;
import ad.mediator.channel.admob.AdMobNativeOptions;
import ad.mediator.interstitial.InterstitialAdMediator;
import ad.mediator.nativead.NativeAdMediator;
import ad.mediator.nativead.NativeAdMediatorView;
import ad.mediator.nativead.template.NativeTemplate;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.renvozo.makeup.app.feature.ads.AdUtil;
import com.renvozo.makeup.app.feature.ads.ExitAdDialog;
import com.renvozo.makeup.app.feature.ads.InterAdListenerImpl;
import com.renvozo.makeup.app.feature.ads.InterstitialResult;
import com.renvozo.makeup.app.feature.ads.NativeAdListenerImpl;
import com.renvozo.makeup.app.feature.ads.NativeAdViewListenerImpl;
import com.renvozo.makeup.app.feature.iap.SubscriptionActivity;
import com.renvozo.makeup.app.feature.rate.DialogRate;
import com.renvozo.makeup.app.feature.settings.SettingsActivity;
import com.renvozo.makeup.app.feature.studio.StudioActivity;
import com.renvozo.makeup.app.feature.util.AppPref;
import com.renvozo.makeup.app.feature.util.AppUtils;
import com.renvozo.makeup.app.feature.util.XClassLoader;
import com.renvozo.makeupcore.modular.extra.CameraExtra;
import com.renvozo.makeupcore.modular.extra.MaterialCenterExtra;
import com.renvozo.makeupcore.modular.extra.MaterialDetailExtra;
import com.renvozo.makeupcore.modular.router.CameraRouter;
import com.renvozo.makeupcore.modular.router.PhotoMakeupRouter;
import com.renvozo.makeupcore.util.LaunchHooks;
import com.renvozo.makeupmaterialcenter.ModuleInterface;
import com.landafen.beautymakeup.selfiecamera.R;

import unnamed.AlertDialog;
import unnamed.AnalyticsLogger;
import unnamed.BaseActivity;
import unnamed.CancelClickListener;
import unnamed.ImageLoader;
import unnamed.MakeupItemClickListener;
import unnamed.PermissionCompat;
import unnamed.RequestManager;
import unnamed.SettingsClickListener;

public class MainActivity extends BaseActivity {

    /**
     * Main-thread handler used both for the delayed theme list and for resetting the double-back
     * flag.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    @BindView(R.id.iv_vip)
    public ImageView ivVip;
    @BindView(R.id.native_ad)
    public NativeAdMediatorView adMediatorView;
    @BindView(R.id.layout_premium)
    public ViewGroup layoutPremium;
    @BindView(R.id.layout_items)
    public LinearLayout layoutItems;
    @BindView(R.id.iv_premium)
    public ImageView ivPremium;
    /**
     * Shown before the selfie camera; it stays null for purchasers because onCreate builds it only
     * for non-purchasers.
     */
    private InterstitialAdMediator interCameraSelfie;
    private InterstitialAdMediator interPhotoMakeup;
    /**
     * True for two seconds after the first back press; a second press within that window finishes
     * the activity.
     */
    private boolean doubleBackToExitPressedOnce = false;
    /**
     * Set after the user chose not to be asked again, so the next request opens the settings
     * dialog instead of the system prompt; a plain denial clears it.
     */
    private boolean isOnDontAsk;
    /**
     * True once the user denied the system prompt in this instance. onResume then stops asking.
     */
    private boolean isPermissionDenied;
    /**
     * Null for purchasers, and also when the builder throws in initNativeAd.
     */
    private NativeAdMediator nativeAdMediator;
    private boolean isRateShowed = false;
    /**
     * Assigned in onCreate; every method reading it assumes onCreate has already run.
     */
    private AppPref appPref;

    /**
     * Inflates one theme card, loads its drawable, sets its name and count text, and appends it to
     * layoutItems, with taps going to MakeupItemClickListener with the package id. An exception is
     * printed and only that card is skipped, so the remaining cards are still added.
     */
    private void addItemMakeup(int res, String name, int packageId, int count) {
        try {
            View viewItemMakeup = LayoutInflater.from(this).inflate(R.layout.item_makeup, null, false);
            ImageView imageView = viewItemMakeup.findViewById(R.id.iv_makeup);
            TextView makeupName = viewItemMakeup.findViewById(R.id.tv_makeup);
            TextView makeupCount = viewItemMakeup.findViewById(R.id.tv_makeup_count);
            ImageLoader.get(this).requestManagerRetriever.with(this).
                    e(new RequestManager.b(imageView));
            ImageLoader.get(this).requestManagerRetriever.with(this).load(res).into(imageView);
            makeupName.setText(name);
            // The count is formatted into the home_makeup_count string; for Everyday that is 19.
            makeupCount.setText(getString(R.string.home_makeup_count, count));
            viewItemMakeup.setOnClickListener(new MakeupItemClickListener(this, packageId));
            layoutItems.addView(viewItemMakeup);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shown in place of the system prompt after a never-ask answer. It cannot be cancelled by back
     * or by an outside touch, so it closes only through its settings or cancel button.
     */
    private void showDialogPermissionSettings() {
        View view = View.inflate(this, R.layout.dialog_settings_permission, null);
        final AlertDialog.a builder = new AlertDialog.a(this);
        builder.setView(view);
        builder.setCancelable(false);
        final AlertDialog dialog = builder.create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        view.findViewById(R.id.btn_settings).setOnClickListener(new SettingsClickListener(this, dialog));
        view.findViewById(R.id.btn_cancel).setOnClickListener(new CancelClickListener(this, dialog));
    }

    /**
     * The first press shows a toast and sets the flag. A press within 2000 ms finishes the
     * activity; after that, the posted reset clears the flag and the next press starts over.
     */
    private void doubleBackToExit() {
        if (doubleBackToExitPressedOnce) {
            finish();
            return;
        }
        this.doubleBackToExitPressedOnce = true;
        Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
        handler.postDelayed(() -> doubleBackToExitPressedOnce = false, 2000);
    }

    /**
     * Rebuilds the theme list from six fixed entries, clearing it first so that a repeat run adds
     * no duplicates; it does nothing if the layout was not bound.
     */
    private void handleMakeupViews() {
        try {
            if (layoutItems == null) {
                return;
            }
            layoutItems.removeAllViews();
            // Arguments are the drawable, the shown name, the material package id and the shown
            // count: Everyday opens package 1 and shows 19.
            addItemMakeup(R.drawable.home_ic_makeup1, "Everyday", 1, 19);
            addItemMakeup(R.drawable.home_ic_makeup2, "J-POP", 7, 13);
            addItemMakeup(R.drawable.home_ic_makeup3, "Winter", 72, 12);
            addItemMakeup(R.drawable.home_ic_makeup4, "Girly", 2, 5);
            addItemMakeup(R.drawable.home_ic_makeup5, "Summer", 100, 6);
            addItemMakeup(R.drawable.home_ic_makeup6, "Eye Candy", 13, 16);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each of these four checks covers one of the permissions that onResume requires before it
     * stops requesting.
     */
    private boolean hasCameraPermissions() {
        return PermissionCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED;
    }

    private boolean hasReadPermissions() {
        return PermissionCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }

    private boolean hasRecordPermissions() {
        return PermissionCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)
                == PackageManager.PERMISSION_GRANTED;
    }

    private boolean hasWritePermissions() {
        return PermissionCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Called from onResume, so the system bars are hidden again every time the screen comes back.
     */
    public void hideSystemUI() {
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        // Set the content to appear under the system bars so that the
                        // content doesn't resize when the system bars hide and show.
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                        | View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                        | View.SYSTEM_UI_FLAG_IMMERSIVE);
    }

    /**
     * Builds the selfie interstitial, with its enabled state taken from AdUtil. The dismiss
     * listener opens the camera, so when onLayoutCameraClicked shows this ad, the ad takes the
     * place of the direct openSelfie call.
     */
    private void initCameraSelfieAd() {
        interCameraSelfie = new InterstitialAdMediator.Builder(this)
                .setAdMobOptions(new AdMobInterstitialOptions()
                        .setAdUnitId("YOUR_ADMOB_CAMERA_SELFIE_UNIT_ID")
                        .setEnabled(true))
                .setAdPlacementName("camera_selfie")
                .setEnabled(AdUtil.isEnableInterCameraSelfieAd())
                .setListener(new InterAdListenerImpl() {
                    @Override
                    public void onAdDismissed(InterstitialAdMediator interstitialAdMediator) {
                        super.onAdDismissed(interstitialAdMediator);
                        openSelfie();
                    }
                })
                .build();
        // Loaded at once so that onLayoutCameraClicked can check isAdLoaded when the user taps.
        interCameraSelfie.load();
    }

    /**
     * Builds the home native ad into adMediatorView with the BANNER_2 template and loads it. An
     * exception is logged to Firebase as HOME_ERROR_NATIVE_LISTENER_1; nativeAdMediator stays null
     * if the build step threw.
     */
    private void initNativeAd() {
        try {
            nativeAdMediator = new NativeAdMediator.Builder(this)
                    .setEnabled(AdUtil.isEnableNativeHomeAd())
                    .setNativeTemplate(NativeTemplate.BANNER_2)
                    .setAdView(adMediatorView, new NativeAdViewListenerImpl())
                    .setListener(new NativeAdListenerImpl() {
                        @Override
                        public void onAdLoaded(NativeAdMediator nativeAdMediator) {
                            super.onAdLoaded(nativeAdMediator);
                            // Records the load time; onResume reloads the ad only once this
                            // timestamp is more than two minutes old.
                            appPref.setTimeRequestAdsNativeHome(System.currentTimeMillis());
                        }
                    })
                    .setAdPlacementName("home")
                    .setAdMobOptions(AdMobNativeOptions.create()
                            .setAdUnitId("YOUR_ADMOB_HOME_NATIVE_UNIT_ID")
                            .setEnabled(true)
                            .setHasMediaView(true)).build();
            nativeAdMediator.load();
        } catch (Exception e) {
            FirebaseAnalytics.getInstance(this).logEvent("HOME_ERROR_NATIVE_LISTENER_1", new Bundle());
            e.printStackTrace();
        }
    }

    /**
     * Called by MainActivityPermissionsDispatcher when all four permissions are held, whether
     * already or after the prompt.
     */
    public void permissionStorageRequest() {
    }

    /**
     * Stores XFaceDir.ROOT_PATH as the picture save path; a failure is printed and the screen
     * carries on.
     */
    private void initPath() {
        try {
            MakeupEditorPref.setPrefString("MAKEUP_DATA", "PIC_SAVE_PATH", XFaceDir.ROOT_PATH);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Follows the same pattern as initCameraSelfieAd for the photo makeup entry, with photo makeup
     * opened when the ad is dismissed.
     */
    private void initPhotoMakeupAd() {
        interPhotoMakeup = new InterstitialAdMediator.Builder(this)
                .setAdMobOptions(new AdMobInterstitialOptions()
                        .setAdUnitId("YOUR_ADMOB_PHOTO_MAKEUP_UNIT_ID")
                        .setEnabled(true))
                .setAdPlacementName("photo_makeup")
                .setEnabled(AdUtil.isEnableInterPhotoMakeupAd())
                .setListener(new InterAdListenerImpl() {
                    @Override
                    public void onAdDismissed(InterstitialAdMediator interstitialAdMediator) {
                        super.onAdDismissed(interstitialAdMediator);
                        openPhotoMakeup();
                    }
                })
                .build();
        interPhotoMakeup.load();
    }

    /**
     * Reached directly or from the interstitial's dismiss listener. Non-purchasers additionally
     * trigger InterstitialResult.loadAdResult after the screen opens.
     */
    private void openPhotoMakeup() {
        FirebaseAnalytics.getInstance(this).logEvent("HOME_MAKEUP_CLICK", new Bundle());
        PhotoMakeupRouter.open(this);
        LaunchHooks.onPhotoMakeupOpened(this);
        if (!appPref.isPurchased()) {
            InterstitialResult.loadAdResult(this);
        }
    }

    /**
     * Opens the camera with mWhat set to 7 and MAIN_TO_SELFIE as the statistics source, then runs
     * the camera launch hook.
     */
    private void openSelfie() {
        FirebaseAnalytics.getInstance(this).logEvent("HOME_SELFIE_CAMERA_CLICK", new Bundle());
        CameraExtra extra = new CameraExtra();
        extra.mWhat = 7;
        extra.mStatisticFrom = "MAIN_TO_SELFIE";
        CameraRouter.open(this, extra);
        LaunchHooks.onCameraOpened(this);
    }

    private void openStudio() {
        startActivity(new Intent(this, StudioActivity.class));
    }

    /**
     * After a never-ask answer this opens the settings dialog. Otherwise the dispatcher either
     * calls permissionStorageRequest at once or shows the system prompt.
     */
    private void requestAppPermissions() {
        if (isOnDontAsk) {
            showDialogPermissionSettings();
        } else {
            MainActivityPermissionsDispatcher.permissionStorageRequestWithPermissionCheck(this);
        }
    }

    private void showAdsOnBackPress() {
        if (ExitAdDialog.isNeedShow()) {
            ExitAdDialog.show(this);
        } else {
            finish();
        }
    }

    /**
     * Returns without showing anything if the user has already rated or the activity is finishing,
     * so no dialog is opened on a closing screen.
     */
    private void showDialogRate() {
        if (appPref.isRateApp()) {
            return;
        } else {
            if (isFinishing()) {
                return;
            }
            new DialogRate(this).show();
        }
    }

    private void viewStore() {
        MaterialCenterExtra materialCenterExtra = new MaterialCenterExtra();
        materialCenterExtra.mFrom = 1;
        materialCenterExtra.mOnlySupportReal = true;
        startActivity(ModuleInterface.getCenterIntent(this, materialCenterExtra));
    }

    @Override
    public void onBackPressed() {
        FirebaseAnalytics.getInstance(this).logEvent("HOME_BACK_PRESS_CLICK", new Bundle());
        // The exit ad needs a connection, no purchase and ExitAdDialog.isNeedShow; in every other
        // case the double-press rule applies. showAdsOnBackPress checks isNeedShow again and
        // finishes if it has turned false.
        if (AppUtils.isConnected(this) && (!appPref.isPurchased()) && ExitAdDialog.isNeedShow()) {
            showAdsOnBackPress();
        } else {
            doubleBackToExit();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        XClassLoader.init();
        setContentView(R.layout.activity_main);
        // Binds the @BindView fields and @OnClick handlers; those fields are null until this call.
        ButterKnife.bind(this);
        ThemeFactory.get();
        appPref = AppPref.get(this);
        initPath();
        // The theme list is filled 100 ms later on the main thread, not inline during onCreate.
        handler.postDelayed(this::handleMakeupViews, 100);
        // For purchasers the ad mediators stay null, so the click handlers open their screens
        // directly.
        if (!appPref.isPurchased()) {
            initNativeAd();
            initPhotoMakeupAd();
            initCameraSelfieAd();
            ExitAdDialog.loadAd(this);
        }
        try {
            // Each creation of this activity counts as one app open. The rate dialog is offered on
            // even counts, such as the 2nd, 4th and 6th, for as long as the user has not rated.
            int count = appPref.getCountOpenApp() + 1;
            appPref.setCountOpenApp(count);
            if (count % 2 == 0) {
                if (!appPref.isRateApp()) {
                    showDialogRate();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A plain denial clears the flag and stops the request on later resumes of this instance.
     */
    public void onDeniedPermission() {
        isOnDontAsk = false;
        isPermissionDenied = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the pending-rate flag stored in AppPref as this screen goes away.
        appPref.setNeedShowRate(false);
        if (nativeAdMediator != null) {
            nativeAdMediator.destroy();
        }
    }

    @OnClick(R.id.iv_premium)
    public void onIvPremiumClicked() {
        startActivity(new Intent(this, SubscriptionActivity.class));
        AnalyticsLogger.logEvent(FirebaseAnalytics.getInstance(this), "HOME_ICON_PREMIUM_CLICK");
    }

    @OnClick(R.id.iv_settings)
    public void onIvSettingsClicked() {
        startActivity(new Intent(this, SettingsActivity.class));
        AnalyticsLogger.logEvent(FirebaseAnalytics.getInstance(this), "HOME_SETTINGS_CLICK");
    }

    @OnClick(R.id.layout_camera)
    public void onLayoutCameraClicked() {
        // Shows the interstitial only when it exists, has loaded and the user has not purchased,
        // leaving the camera to open on dismiss; in every other case the camera opens at once.
        if (interCameraSelfie != null && interCameraSelfie.isAdLoaded() && !appPref.isPurchased()) {
            interCameraSelfie.show();
        } else {
            openSelfie();
        }
    }

    @OnClick(R.id.layout_premium)
    public void onLayoutPremiumClicked() {
        startActivity(new Intent(this, SubscriptionActivity.class));
        AnalyticsLogger.logEvent(FirebaseAnalytics.getInstance(this), "HOME_BANNER_PREMIUM_CLICK");
    }

    @OnClick(R.id.layout_special)
    public void onLayoutSpecialClicked() {
        openMaterial(88);
        AnalyticsLogger.logEvent(FirebaseAnalytics.getInstance(this), "HOME_BANNER_SPECIAL_CLICK");
    }

    @OnClick(R.id.layout_sticker)
    public void onLayoutStickerClicked() {
        openMaterial(39);
        AnalyticsLogger.logEvent(FirebaseAnalytics.getInstance(this), "HOME_BANNER_STICKER_CLICK");
    }

    @OnClick(R.id.layout_store)
    public void onLayoutStoreClicked() {
        AnalyticsLogger.logEvent(FirebaseAnalytics.getInstance(this), "HOME_STORE_CLICK");
        viewStore();
    }

    @OnClick(R.id.layout_studio)
    public void onLayoutStudioClicked() {
        openStudio();
        AnalyticsLogger.logEvent(FirebaseAnalytics.getInstance(this), "HOME_STUDIO_CLICK");
    }

    @OnClick(R.id.layout_touch_up)
    public void onLayoutTouchUpClicked() {
        // Uses the same rule as onLayoutCameraClicked, with photo makeup opened when the ad is
        // dismissed.
        if (interPhotoMakeup != null && interPhotoMakeup.isAdLoaded() && !appPref.isPurchased()) {
            interPhotoMakeup.show();
        } else {
            openPhotoMakeup();
        }
    }

    /**
     * Called by the dispatcher after a denial for which no rationale should be shown.
     * isPermissionDenied stays false, so the next onResume request opens the settings dialog.
     */
    public void onNeverAskPermission() {
        isOnDontAsk = true;

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to the dispatcher, which picks permissionStorageRequest,
        // onNeverAskPermission or onDeniedPermission.
        MainActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
        hideSystemUI();
        try {
            if (!appPref.isPurchased()) {
                if (nativeAdMediator != null) {
                    // Example: with an ad loaded at time t, resuming at t+90000 ms keeps it, while
                    // at t+121000 ms the interval exceeds 2 * 60000 = 120000 and reload runs.
                    long interval = System.currentTimeMillis() - appPref.getTimeRequestAdsNativeHome();
                    if (interval > 2 * 60000) {
                        nativeAdMediator.reload();
                    }
                }
            }
        } catch (Exception e) {
            FirebaseAnalytics.getInstance(this).logEvent("HOME_ERROR_NATIVE_LISTENER_2", new Bundle());
            e.printStackTrace();
        }
        // Purchasers see only the VIP icon; everyone else sees the native ad area and both premium
        // entries.
        adMediatorView.setVisibility(appPref.isPurchased() ? View.GONE : View.VISIBLE);
        layoutPremium.setVisibility(appPref.isPurchased() ? View.GONE : View.VISIBLE);
        ivPremium.setVisibility(appPref.isPurchased() ? View.GONE : View.VISIBLE);
        ivVip.setVisibility(appPref.isPurchased() ? View.VISIBLE : View.GONE);
        // The flag is cleared before the dialog is shown, so one pending request produces at most
        // one dialog.
        if (appPref.isNeedShowRate()) {
            appPref.setNeedShowRate(false);
            showDialogRate();
        }
        // The request repeats on every resume until all four permissions are held or the user
        // denies the prompt. The empty branch means nothing is done when they are.
        if (hasReadPermissions()
                && hasWritePermissions()
                && hasCameraPermissions()
                && hasRecordPermissions()) {
        } else if (!isPermissionDenied) {
            requestAppPermissions();
        }
    }

    /**
     * Opens the detail screen of the given material package in grid style; a failure to build or
     * start the intent is printed and ignored.
     */
    public void openMaterial(int mMaterialPackageId) {
        try {
            MaterialDetailExtra materialDetailExtra = new MaterialDetailExtra();
            materialDetailExtra.mPackageId = mMaterialPackageId;
            materialDetailExtra.mGridStyle = true;
            materialDetailExtra.mStartWithFutureResult = false;
            materialDetailExtra.mOnlySupportReal = true;
            startActivity(ModuleInterface.getDetailIntent(this, materialDetailExtra));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
