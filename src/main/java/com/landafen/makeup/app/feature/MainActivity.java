/*
 * Home screen of the makeup app: it builds the menu entries, starts the editor, camera, album,
 * store and purchase screens, and loads ads only for users who have not purchased. onCreate reads
 * the purchase state once through premiumHelper; for non-buyers it builds one native ad and three
 * interstitials, and click handlers later check those fields for null. The interstitials are
 * throttled by last-shown timestamps kept in premiumHelper.prefs. onResume refreshes the premium
 * UI, the rating and subscription prompts and the runtime permission flow, and it works with
 * onRequestPermissionsResult through the permissionDenied and permissionRefused flags.
 */
package com.landafen.makeup.app.feature;

import ad.mediator.GenericAdMediator;
import ad.mediator.channel.admob.AdMobInterstitialOptions;
import ad.mediator.channel.admob.AdMobNativeOptions;
import ad.mediator.channel.applovin.AppLovinInterstitialOptions;
import ad.mediator.channel.applovin.AppLovinNativeOptions;
import ad.mediator.channel.fan.FANInterstitialOptions;
import ad.mediator.channel.fan.FANNativeOptions;
import ad.mediator.channel.ironsource.IronSourceInterstitialOptions;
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
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.ironsource.mediationsdk.IronSource;
import com.landafen.makeup.app.feature.album.AlbumActivity;
import com.landafen.makeup.app.feature.iap.IAPurchaseActivity;
import com.landafen.makeup.app.feature.settings.SettingsActivity;
import com.landafen.makeupcore.modular.extra.CameraExtra;
import com.landafen.makeupcore.modular.extra.MaterialCenterExtra;
import com.landafen.makeupcore.modular.extra.MaterialDetailExtra;
import com.landafen.makeupmaterialcenter.ModuleInterface;
import com.landafen.beautymakeup.selfiecamera.R;

import java.util.Objects;

import permissions.dispatcher.PermissionUtils;

import unnamed.ActivityUtils;
import unnamed.AdConfig;
import unnamed.AlbumModuleRouter;
import unnamed.AnalyticsLogger2;
import unnamed.DeferredStartTask;
import unnamed.DialogButtonAction;
import unnamed.DismissAndExitListener;
import unnamed.HomeNativeAdListener;
import unnamed.InitTask;
import unnamed.InterstitialDismissListener;
import unnamed.InterstitialDismissListener2;
import unnamed.MakeupDataLoader;
import unnamed.MakeupHelper;
import unnamed.MakeupItemClickListener;
import unnamed.NativeStyleConfig;
import unnamed.PreferenceUtils;
import unnamed.PurchasePrefs;
import unnamed.RateDialogView;
import unnamed.RateUtils;
import unnamed.ResetFlagRunnable;
import unnamed.AdHolder;
import unnamed.SaveMakeupAdListener;
import unnamed.SavePathProvider;
import unnamed.SelfieModuleRouter;
import unnamed.StudioAdListener;
import unnamed.SubscriptionReminderDialog;
import unnamed.TaskExecutor;
import unnamed.ThemeUtils;

public class MainActivity extends AppCompatActivity {

    public static final int zero = 0;
    /**
     * Set by the first back press; while it is true, the next back press sends the task to the
     * background.
     */
    public boolean exitPending = false;
    /**
     * Bound to the main looper, so the back-press runnable and the deferred start task run on the
     * UI thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * True when, after a refusal, none of the checked permissions wants a rationale; onResume then
     * shows the go-to-settings dialog instead of asking again.
     */
    public boolean permissionDenied;
    /** True once the user denied the request in this instance; onResume then stops asking. */
    public boolean permissionRefused;
    @BindView(R.id.native_ad_view)
    public NativeAdMediatorView adMediatorView;
    /**
     * The ad fields are built only in onCreate and only for users who have not purchased;
     * otherwise they stay null, which is why every use checks for null first.
     */
    public NativeAdMediator homeNativeAd;
    public InterstitialAdMediator makeupInterstitialAd;
    public InterstitialAdMediator cameraInterstitialAd;
    public InterstitialAdMediator studioInterstitialAd;
    @BindView(R.id.items_matterial)
    public LinearLayout layoutItems;
    @BindView(R.id.layout_premium)
    public ViewGroup layoutPremium;
    @BindView(R.id.iv_premium)
    public ImageView ivPremium;
    @BindView(R.id.iv_vip)
    public ImageView ivVip;
    /**
     * Assigned at the start of onCreate, before any other lifecycle method reads it; it holds the
     * purchase and rating state and exposes prefs for the ad timestamps and counters.
     */
    public PurchasePrefs premiumHelper;

    /**
     * Inflates one menu row, fills its image, title and formatted count, and appends it to
     * layoutItems; addView is the last step, so if anything before it throws, the exception is
     * swallowed and no row is added.
     */
    public final void addMakeupItem(int resImage, String title, int index, int makeupCount) {
        try {
            // Inflated with no parent; layoutItems becomes the parent later, through addView.
            View itemView = LayoutInflater.from(this).inflate(R.layout.item_makeup, null, false);
            ImageView ivMakeup = (ImageView) itemView.findViewById(com.landafen.beautymakeup.selfiecamera.R.id.iv_makeup);
            TextView tvMakeup = (TextView) itemView.findViewById(com.landafen.beautymakeup.selfiecamera.R.id.tv_makeup);
            TextView tvMakeupCount = (TextView) itemView.findViewById(com.landafen.beautymakeup.selfiecamera.R.id.tv_makeup_count);

            // Clears any earlier Glide request on the image view before starting the load of
            // resImage.
            Glide.with(this).clear(ivMakeup);
            Glide.with(this).load(resImage).into(ivMakeup);
            tvMakeup.setText(title);
            tvMakeupCount.setText(getString(com.landafen.beautymakeup.selfiecamera.R.string.home_makeup_count, makeupCount));

            // The listener receives this activity and the row index, so each row can tell which
            // entry was tapped.
            itemView.setOnClickListener(new MakeupItemClickListener(this, index));
            layoutItems.addView(itemView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Puts the material id into a MaterialDetailExtra and lets ModuleInterface build the detail
     * intent; any failure while building or starting the intent is printed and the tap does
     * nothing.
     */
    public final void openMaterialDetail(int materialId) {
        try {
            MaterialDetailExtra extra = new MaterialDetailExtra();
            extra.materialId = materialId;
            Intent intent = ModuleInterface.getDetailIntent(this, extra);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Despite the name, it first logs the tap and opens the album module with a fade transition;
     * only afterwards, for non-buyers, does it build and load the save_makeup interstitial.
     */
    public final void loadSaveMakeupAd() {
        FirebaseAnalytics.getInstance(this).logEvent("HOME_MAKEUP_CLICK", new Bundle());
        AlbumModuleRouter.startActivity(this);
        overridePendingTransition(com.landafen.beautymakeup.selfiecamera.R.anim.fade_in_300,
                com.landafen.beautymakeup.selfiecamera.R.anim.fade_none_300);

        // Purchasers get only the navigation; no ad object is created for them.
        boolean isPurchased = premiumHelper.isPurchased();
        if (!isPurchased) {
            InterstitialAdMediator saveMakeupAd = new InterstitialAdMediator.Builder(this)
                    .setAdPlacementName("save_makeup")
                    .setEnabled(AdConfig.instance.getBoolean("is_enable_it_makeup_ad", true))
                    .setAdPriority(AdConfig.instance.getString("p_it_makeup_ad", MakeupHelper.getAdNetworks()))
                    .setListener(new SaveMakeupAdListener())
                    .setAdMobOptions(AdMobInterstitialOptions.create()
                            .setAdUnitId("YOUR_ADMOB_SAVE_MAKEUP_INTERSTITIAL_ID")
                            .setEnabled(true))
                    .setIronSourceOptions(new IronSourceInterstitialOptions()
                            .setAdUnitId("save_makeup")
                            .setEnabled(true))
                    .setFANOptions(FANInterstitialOptions.create()
                            .setAdUnitId("YOUR_FAN_SAVE_MAKEUP_INTERSTITIAL_ID")
                            .setEnabled(true))
                    .setAppLovinOptions(new AppLovinInterstitialOptions()
                            .setAdUnitId("YOUR_APPLOVIN_SAVE_MAKEUP_INTERSTITIAL_ID")
                            .setEnabled(true))
                    .build();
            // The mediator is kept in the static AdHolder.interstitialAd field, so it stays
            // reachable after this method returns; load() only starts the request.
            AdHolder.interstitialAd = saveMakeupAd;
            saveMakeupAd.load();
        }
    }

    /**
     * Fills a CameraExtra with a fixed mode and the task id MAIN_TO_SELFIE, starts the selfie
     * camera through the router, then calls ActivityUtils.afterModuleStart.
     */
    public final void openSelfieCamera() {
        FirebaseAnalytics.getInstance(this).logEvent("HOME_SELFIE_CAMERA_CLICK", new Bundle());
        CameraExtra extra = new CameraExtra();
        extra.cameraMode = 7;
        extra.taskId = "MAIN_TO_SELFIE";
        SelfieModuleRouter.startSelfieCamera(this, extra);
        ActivityUtils.afterModuleStart(this);
    }

    /**
     * Shows the rating dialog unless the user has already rated or the activity is finishing.
     */
    public final void showRateReminder() {
        if (premiumHelper.isRated()) {
            return;
        }
        // A dialog cannot be safely attached to a window that is going away, so a finishing
        // activity shows nothing.
        if (!this.isFinishing()) {
            new RateDialogView(MainActivity.this)
                    .showDialog();
        }
    }

    @Override
    public final void onBackPressed() {
        AnalyticsLogger2.logEvent(FirebaseAnalytics.getInstance(this), "HOME_BACK_PRESS_CLICK");
        // Double-press exit: the first press only sets the flag and shows a toast; the app leaves
        // only on a press that arrives while exitPending is still true.
        if (this.exitPending) {
            // moveTaskToBack keeps the activity alive instead of finishing it, so returning to the
            // app resumes this screen.
            this.moveTaskToBack(true);
        } else {
            Log.i("HomeDebug", "doubleBackToExit: ");
            this.exitPending = true;
            Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
            // ResetFlagRunnable runs 2000 ms after the first press, on the main looper.
            this.mainHandler.postDelayed(new ResetFlagRunnable(this), 2000);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These static ActivityUtils fields receive class-name strings before the layout is set,
        // so they are in place before any later code in onCreate runs.
        ActivityUtils.themeMakeupPrimaryClass = "com.landafen.makeupeditor.material.thememakeup.preload.ThemeMakeupLocalParser";
        ActivityUtils.themeMakeupSecondaryClass = "com.landafen.makeupeditor.material.thememakeup.preload.ThemeMakeupPreloader";
        ActivityUtils.coreWidgetClass = "com.landafen.makeupcore.widget.a.a";
        ActivityUtils.editorClass = "com.landafen.makeupeditor.a.a.f";
        ActivityUtils.themeMakeupMaterialClass = "com.landafen.makeupeditor.material.thememakeup.b.c";
        ActivityUtils.libraryUtilClass = "com.landafen.library.util.file.FileUtils";
        this.setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        // Purchase state is read once here; users who have already bought skip the whole ad setup
        // below, leaving all ad fields null.
        premiumHelper = PurchasePrefs.getInstance(this);
        boolean isPurchased = premiumHelper.isPurchased();
        if (!isPurchased) {
            try {
                NativeAdMediator.Builder builder = new NativeAdMediator.Builder(this)
                        .setEnabled(AdConfig.instance.getBoolean("is_enable_native_home_ad", true));
                NativeStyleConfig styleConfig = NativeStyleConfig.instance;
                Objects.requireNonNull(styleConfig);
                String nativeStyle;
                try {
                    // If the style key cannot be read, the value falls back to "banner", which
                    // selects the banner template below.
                    nativeStyle = styleConfig.values.getString("xface_style_native_home");
                } catch (Exception e) {
                    e.printStackTrace();
                    nativeStyle = "banner";
                }
                // Only a style equal to "media_view", ignoring case, picks INFEED_6; any other
                // value, including the "banner" fallback, picks BANNER_2. Ad priority falls back
                // from p_nt_home_ad to p_nt_ad to p_ad and then to the literal list; Java
                // evaluates all three getString calls before the outer one uses them.
                NativeAdMediator nativeAdMediator = builder
                        .setNativeTemplate(nativeStyle.equalsIgnoreCase("media_view") ? NativeTemplate.INFEED_6 : NativeTemplate.BANNER_2)
                        .setAdView(adMediatorView)
                        .setListener(new HomeNativeAdListener(this))
                        .setAdPriority(AdConfig.instance.getString("p_nt_home_ad",
                                AdConfig.instance.getString("p_nt_ad",
                                        AdConfig.instance.getString("p_ad", "admob,applovin,ironsource"))))
                        .setAdPlacementName("home")
                        .setAdMobOptions(AdMobNativeOptions.create()
                                .setAdUnitId("YOUR_ADMOB_HOME_NATIVE_ID")
                                .setEnabled(true)
                                .setHasMediaView(true))
                        .setFANOptions(FANNativeOptions.create()
                                .setAdUnitId("YOUR_FAN_HOME_NATIVE_ID")
                                .setEnabled(true))
                        .setAppLovinOptions(AppLovinNativeOptions.create()
                                .setAdUnitId("YOUR_APPLOVIN_HOME_NATIVE_ID")
                                .setEnabled(true))
                        .build();
                homeNativeAd = nativeAdMediator;
                nativeAdMediator.load();
            } catch (Exception e) {
                // When setup throws, homeNativeAd may stay null; onResume and onDestroy check for
                // that case.
                FirebaseAnalytics.getInstance(this).logEvent("HOME_ERROR_NATIVE_LISTENER_1", new Bundle());
                e.printStackTrace();
            }

            // The three interstitials below share one shape: a per-placement enable key, a
            // priority key that defaults to MakeupHelper.getAdNetworks(), and a listener that
            // receives this activity. Each one is loaded at once so it may be ready when the
            // matching tile is tapped.
            makeupInterstitialAd = (InterstitialAdMediator) new InterstitialAdMediator.Builder(this)
                    .setAppLovinOptions(new AppLovinInterstitialOptions()
                            .setAdUnitId("YOUR_APPLOVIN_PHOTO_MAKEUP_INTERSTITIAL_ID")
                            .setEnabled(true))
                    .setAdMobOptions(new AdMobInterstitialOptions()
                            .setAdUnitId("YOUR_ADMOB_PHOTO_MAKEUP_INTERSTITIAL_ID")
                            .setEnabled(true))
                    .setIronSourceOptions(new IronSourceInterstitialOptions()
                            .setAdUnitId("photo_makeup")
                            .setEnabled(true))
                    .setFANOptions(FANInterstitialOptions.create()
                            .setAdUnitId("YOUR_FAN_PHOTO_MAKEUP_INTERSTITIAL_ID")
                            .setEnabled(true))
                    .setAdPlacementName("photo_makeup")
                    .setEnabled(AdConfig.instance.getBoolean("is_enable_it_photo_makeup_ad", true))
                    .setAdPriority(AdConfig.instance.getString("p_it_photo_makeup_ad", MakeupHelper.getAdNetworks()))
                    .setListener(new InterstitialDismissListener2(this))
                    .build();
            makeupInterstitialAd.load();

            cameraInterstitialAd = (InterstitialAdMediator) new InterstitialAdMediator.Builder(this)
                    .setAppLovinOptions(new AppLovinInterstitialOptions()
                            .setAdUnitId("YOUR_APPLOVIN_CAMERA_SELFIE_INTERSTITIAL_ID")
                            .setEnabled(true))
                    .setAdMobOptions(new AdMobInterstitialOptions()
                            .setAdUnitId("YOUR_ADMOB_CAMERA_SELFIE_INTERSTITIAL_ID")
                            .setEnabled(true))
                    .setIronSourceOptions(new IronSourceInterstitialOptions()
                            .setAdUnitId("camera_selfie")
                            .setEnabled(true))
                    .setFANOptions(FANInterstitialOptions.create()
                            .setAdUnitId("YOUR_FAN_CAMERA_SELFIE_INTERSTITIAL_ID")
                            .setEnabled(true))
                    .setAdPlacementName("camera_selfie")
                    .setEnabled(AdConfig.instance.getBoolean("is_enable_it_camera_selfie_ad", true))
                    .setAdPriority(AdConfig.instance.getString("p_it_camera_selfie_ad", MakeupHelper.getAdNetworks()))
                    .setListener(new InterstitialDismissListener(this))
                    .build();
            cameraInterstitialAd.load();

            studioInterstitialAd = (InterstitialAdMediator) new InterstitialAdMediator.Builder(this)
                    .setAppLovinOptions(new AppLovinInterstitialOptions()
                            .setAdUnitId("YOUR_APPLOVIN_STUDIO_INTERSTITIAL_ID")
                            .setEnabled(true))
                    .setAdMobOptions(new AdMobInterstitialOptions()
                            .setAdUnitId("YOUR_ADMOB_STUDIO_INTERSTITIAL_ID")
                            .setEnabled(true))
                    .setIronSourceOptions(new IronSourceInterstitialOptions()
                            .setAdUnitId("studio")
                            .setEnabled(true))
                    .setFANOptions(FANInterstitialOptions.create()
                            .setAdUnitId("YOUR_FAN_STUDIO_INTERSTITIAL_ID")
                            .setEnabled(true))
                    .setAdPlacementName("studio")
                    .setEnabled(AdConfig.instance.getBoolean("is_enable_it_album_ad", true))
                    .setAdPriority(AdConfig.instance.getString("p_it_album_ad", MakeupHelper.getAdNetworks()))
                    .setListener(new StudioAdListener(this))
                    .build();
            studioInterstitialAd.load();
        }

        MakeupDataLoader dataLoader = new MakeupDataLoader();
        try {
            // Submits the data loader's init task; a failure to submit is printed and ignored, so
            // the home screen still opens.
            TaskExecutor.execute(new InitTask(dataLoader));
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            String picSavePath = SavePathProvider.picSavePath;
            // Stores the current SavePathProvider.picSavePath in the MAKEUP_DATA preferences under
            // PIC_SAVE_PATH, refreshed on every creation.
            PreferenceUtils.getPreferences("MAKEUP_DATA")
                    .edit()
                    .putString("PIC_SAVE_PATH", picSavePath)
                    .apply();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Runs DeferredStartTask with argument 1 on the main looper 100 ms later, after onCreate
        // has returned.
        mainHandler.postDelayed(new DeferredStartTask(this, 1), 100);

        try {
            // Counts launches; with the counter at 1, the first creation stores 1 and 1 % 2 is not
            // 0, so no prompt appears, while the second stores 2 and shows the rating prompt if
            // the user has not yet rated.
            int countOpen = premiumHelper.prefs.getInt("count_open_app", 0) + 1;
            premiumHelper.prefs.edit().putInt("count_open_app", countOpen).apply();
            if ((countOpen % 2 == 0) && !premiumHelper.isRated()) {
                showRateReminder();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Calls setShowRate(false) as the activity goes away.
        premiumHelper.setShowRate(false);
        // Null for purchasers or when native setup failed in onCreate.
        if (homeNativeAd != null) {
            homeNativeAd.destroy();
        }
    }

    @OnClick
    public void onIvPremiumClicked() {
        Intent intent = new Intent(this, IAPurchaseActivity.class);
        startActivity(intent);
        AnalyticsLogger2.logEvent(FirebaseAnalytics.getInstance(this), "HOME_ICON_PREMIUM_CLICK");
    }

    @OnClick
    public void onIvSettingsClicked() {
        Intent settingsActivity = new Intent(this, SettingsActivity.class);
        startActivity(settingsActivity);
        AnalyticsLogger2.logEvent(FirebaseAnalytics.getInstance(this), "HOME_SETTINGS_CLICK");
    }

    @OnClick
    public void onLayoutCameraClicked() {
        // Throttles the camera interstitial to one per 90 seconds. The default of 0 lets the first
        // tap pass; a tap 60 s after the last show gives 60000, which is not above 90000, so the
        // camera opens directly.
        boolean isOver90s = (System.currentTimeMillis() - premiumHelper.prefs.getLong("time_show_ads_inter_camera", 0)) > 90000L;
        if (isOver90s && cameraInterstitialAd != null && cameraInterstitialAd.isAdLoaded()
                && !premiumHelper.isPurchased()) {
            // The timestamp is written only when the ad is actually shown. This branch does not
            // open the camera, so after the ad, navigation rests with the listener set in
            // onCreate.
            cameraInterstitialAd.show();
            premiumHelper.prefs.edit().putLong("time_show_ads_inter_camera", System.currentTimeMillis()).apply();
        } else {
            // Reached when the window has not passed, no ad is loaded, the field is null, or the
            // user has purchased.
            openSelfieCamera();
        }
    }

    @OnClick
    public void onLayoutPremiumClicked() {
        Intent intent = new Intent(this, IAPurchaseActivity.class);
        startActivity(intent);
        AnalyticsLogger2.logEvent(FirebaseAnalytics.getInstance(this), "HOME_BANNER_PREMIUM_CLICK");
    }

    @OnClick
    public void onLayoutSpecialClicked() {
        openMaterialDetail(88);
        AnalyticsLogger2.logEvent(FirebaseAnalytics.getInstance(this), "HOME_BANNER_SPECIAL_CLICK");
    }

    @OnClick
    public void onLayoutStickerClicked() {
        openMaterialDetail(39);
        AnalyticsLogger2.logEvent(FirebaseAnalytics.getInstance(this), "HOME_BANNER_STICKER_CLICK");
    }

    /**
     * Opens the material center at tab index 1.
     */
    @OnClick
    public void onLayoutStoreClicked() {
        FirebaseAnalytics.getInstance(this).logEvent("HOME_STORE_CLICK", new Bundle());
        MaterialCenterExtra extra = new MaterialCenterExtra();
        extra.tabIndex = 1;
        Intent intent = ModuleInterface.getCenterIntent(this, extra);
        startActivity(intent);
    }

    @OnClick
    public void onLayoutStudioClicked() {
        // Same 90-second rule as the camera tile, under its own key time_show_ads_inter_studio;
        // the click is logged whether or not the ad shows.
        boolean isOption90s = (System.currentTimeMillis() - premiumHelper.prefs.getLong("time_show_ads_inter_studio", 0)) > 90000L;
        AnalyticsLogger2.logEvent(FirebaseAnalytics.getInstance(this), "HOME_STUDIO_CLICK");
        if (isOption90s && studioInterstitialAd != null && studioInterstitialAd.isAdLoaded()
                && !PurchasePrefs.getInstance(this).isPurchased()) {
            studioInterstitialAd.show();
            premiumHelper.prefs.edit().putLong("time_show_ads_inter_studio", System.currentTimeMillis()).apply();
        } else {
            startActivity(new Intent(this, AlbumActivity.class));
        }
    }

    @OnClick
    public void onLayoutTouchUpClicked() {
        // Same 90-second rule, under time_show_ads_inter_makeup; without an ad, the tap goes to
        // loadSaveMakeupAd, which opens the album and preloads the save_makeup interstitial.
        boolean isOver90s = (System.currentTimeMillis() - premiumHelper.prefs.getLong("time_show_ads_inter_makeup", 0)) > 90000L;
        if (isOver90s && makeupInterstitialAd != null && makeupInterstitialAd.isAdLoaded()
                && !premiumHelper.isPurchased()) {
            makeupInterstitialAd.show();
            premiumHelper.prefs.edit().putLong("time_show_ads_inter_makeup", System.currentTimeMillis()).apply();
        } else {
            loadSaveMakeupAd();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // IronSource.onPause here pairs with IronSource.onResume at the start of onResume.
        IronSource.onPause(this);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 0 is the request code that onResume passes to requestPermissions.
        if (requestCode == 0) {
            // An empty result array, as delivered when the request is interrupted, counts as not
            // granted. Any value other than PERMISSION_GRANTED denies the whole request.
            boolean granted = grantResults.length != 0;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    break;
                }
            }
            if (!granted) {
                // Starts as true and drops to false as soon as any checked permission still wants
                // a rationale, meaning the system would still show its dialog for it.
                boolean neverRemind = true;
                String[] permissionArray = ThemeUtils.requiredPermissions;
                // Reads exactly the first four entries of ThemeUtils.requiredPermissions, so that
                // array must hold at least four.
                for (int i = 0; i < 4; i++) {
                    boolean shouldShow = ActivityCompat.shouldShowRequestPermissionRationale(this, permissionArray[i]);
                    if (shouldShow) {
                        neverRemind = false;
                        break;
                    }
                }
                // For example, if all four entries return false from
                // shouldShowRequestPermissionRationale, permissionDenied becomes true and the next
                // onResume shows the settings dialog; permissionRefused is set in both cases.
                permissionDenied = neverRemind;
                permissionRefused = true;
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        IronSource.onResume(this);

        try {
            boolean isPurchased = premiumHelper.isPurchased();
            if (!isPurchased && homeNativeAd != null) {
                // With no stored time, the default is now, so the difference is about 0 and no
                // reload happens; a time stored 2 minutes ago gives 120000, which is above 90000,
                // and triggers a reload.
                long requestNativeHome = premiumHelper.prefs.getLong("request_native_ad_home", System.currentTimeMillis());
                if ((System.currentTimeMillis() - requestNativeHome) > 90000L) {
                    homeNativeAd.reload();
                }
            }
        } catch (Exception e) {
            FirebaseAnalytics.getInstance(this).logEvent("HOME_ERROR_NATIVE_LISTENER_2", new Bundle());
            e.printStackTrace();
        }

        try {
            // Runs on every resume, so a purchase made in another screen hides the ad view, the
            // premium banner and the premium icon and shows the VIP icon on return.
            adMediatorView.setVisibility(premiumHelper.isPurchased() ? View.GONE : View.VISIBLE);
            layoutPremium.setVisibility(premiumHelper.isPurchased() ? View.GONE : View.VISIBLE);
            ivPremium.setVisibility(premiumHelper.isPurchased() ? View.GONE : View.VISIBLE);
            ivVip.setVisibility(premiumHelper.isPurchased() ? View.VISIBLE : View.GONE);

            // A pending is_show_rate flag wins: it is cleared through setShowRate(false) and the
            // rating prompt is shown, and the subscription reminder is not considered on this
            // resume.
            boolean triggerRate = premiumHelper.prefs.getBoolean("is_show_rate", false);
            if (triggerRate) {
                premiumHelper.setShowRate(false);
                showRateReminder();
            } else {
                // The subscription dialog appears only when RateUtils says a reminder is due, the
                // user has not purchased, and is_show_reminder_subs is set; the flag is cleared
                // after the dialog is shown.
                boolean isTimeToShowReminder = RateUtils.shouldShowReminder(this);
                if (isTimeToShowReminder && !premiumHelper.isPurchased()) {
                    boolean isTriggerReminder = premiumHelper.prefs.getBoolean("is_show_reminder_subs", false);
                    if (isTriggerReminder) {
                        new SubscriptionReminderDialog(MainActivity.this)
                                .showDialog();
                        premiumHelper.setShowReminderSubs(false);
                    }
                } else {
                    // When no reminder is due, or the user has purchased, the flag is cleared, so
                    // a request raised at such a time is dropped rather than kept.
                    premiumHelper.setShowReminderSubs(false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // All four permissions must be granted; if any one is missing, the dialog or request path
        // below runs.
        boolean isStoragePermissionGranted = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                        == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)
                        == PackageManager.PERMISSION_GRANTED;
        if (isStoragePermissionGranted) {
            return;
        } else {
            // When the system will no longer show its own dialog, a custom dialog is the only way
            // forward; it is built non-cancelable and cannot be dismissed by touching outside, so
            // the user must tap one of its two buttons.
            if (permissionDenied) {
                View inflatedView = View.inflate(this, R.layout.dialog_settings_permission, null);
                final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
                alertDialogBuilder.setView(inflatedView);
                alertDialogBuilder.setCancelable(false);
                final AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.show();
                alertDialog.setCanceledOnTouchOutside(false);

                // The settings button gets DialogButtonAction with mode 1; the cancel button gets
                // DismissAndExitListener; both receive the dialog so they can close it.
                inflatedView.findViewById(com.landafen.beautymakeup.selfiecamera.R.id.btn_settings)
                        .setOnClickListener(new DialogButtonAction(this, alertDialog, 1));
                inflatedView.findViewById(com.landafen.beautymakeup.selfiecamera.R.id.btn_cancel)
                        .setOnClickListener(new DismissAndExitListener(this, alertDialog));

            } else if (!permissionRefused) {
                // The system permission dialog pauses and resumes this activity, so without the
                // permissionRefused check a refusal would make onResume ask again straight away;
                // requestPermissions uses code 0, which onRequestPermissionsResult handles.
                String[] permissions = ThemeUtils.requiredPermissions;
                if (!PermissionUtils.hasSelfPermissions(this, permissions)) {
                    ActivityCompat.requestPermissions(this, permissions, 0);
                }
            }
        }
    }
}
