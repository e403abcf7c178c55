/*
 * Result screen shown after editing. It takes the finished bitmap from BitmapHolder, draws a
 * watermark into it when the setting allows, shows it, and starts a save task when the
 * RecentMakeupTask helper has a view. For users without a purchase it loads a native ad and shows
 * an interstitial that has already loaded. The buttons log Firebase events and open home, compare,
 * the selfie camera, the album, app rating or a share chooser. onDestroy recycles the poster and
 * result bitmaps held in shared singletons and destroys both ads.
 */
package com.landafen.makeupsenior.saveshare;

import ad.mediator.channel.admob.AdMobNativeOptions;
import ad.mediator.channel.applovin.AppLovinNativeOptions;
import ad.mediator.channel.fan.FANNativeOptions;
import ad.mediator.interstitial.InterstitialAdMediator;
import ad.mediator.nativead.NativeAdMediator;
import ad.mediator.nativead.NativeAdMediatorView;
import ad.mediator.nativead.template.NativeTemplate;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ironsource.mediationsdk.IronSource;
import com.landafen.makeup.app.MainApplication;
import com.landafen.makeup.app.feature.MainActivity;
import com.landafen.makeupcore.modular.extra.CameraExtra;
import com.landafen.makeupsenior.saveshare.compare.ShareCompareActivity;
import com.landafen.media.tools.java.R;

import java.util.ArrayList;

import unnamed.AdHolder;
import unnamed.AlbumModuleRouter;
import unnamed.ActivityUtils;
import unnamed.AnalyticsLogger2;
import unnamed.ImageProcessor;
import unnamed.NativeAdListener;
import unnamed.PendingCallbacks;
import unnamed.PosterItem;
import unnamed.PosterItemView;
import unnamed.PosterLayoutHelper;
import unnamed.PreferenceUtils;
import unnamed.PurchasePrefs;
import unnamed.RateUtils;
import unnamed.RecentMakeupTask;
import unnamed.PosterBitmap;
import unnamed.AdConfig;
import unnamed.BitmapHolder;
import unnamed.SaveImageView;
import unnamed.SelfieModuleRouter;
import unnamed.StringBuilderUtil;
import unnamed.TaskExecutor;
import unnamed.XLog;

public class SaveAndShareActivity extends AppCompatActivity {

    @BindView(com.landafen.beautymakeup.selfiecamera.R.id.native_ad_view)
    public NativeAdMediatorView adMediatorView;
    public static final int DEFAULT_EXTRA;
    /**
     * The result image shared with BitmapHolder. It is drawn on in place, shown in ivImageSave and
     * inserted into the gallery when shared.
     */
    public Bitmap resultBitmap;
    public RecentMakeupTask saveImageHelper;
    public boolean showWatermark = true;
    public NativeAdMediator nativeAdMediator;
    @BindView(com.landafen.beautymakeup.selfiecamera.R.id.tv_cancel)
    public TextView tvCancel;
    @BindView(com.landafen.beautymakeup.selfiecamera.R.id.tv_title_rate)
    public TextView tvTitleRate;
    @BindView(com.landafen.beautymakeup.selfiecamera.R.id.iv_image_save)
    public AppCompatImageView ivImageSave;

    static {
        DEFAULT_EXTRA = 0;
    }
    /**
     * Releases the poster state kept in the PosterLayoutHelper and PendingCallbacks singletons. It
     * recycles the bitmap of every PosterItemView entry and every entry in bitmaps, then puts
     * fresh empty lists in place so the next use starts empty.
     */
    public final void recycleBitmaps() {
        PosterLayoutHelper posterLayoutHelper = PosterLayoutHelper.instance;
        posterLayoutHelper.ready = false;
        posterLayoutHelper.clearViews();
        ArrayList<PosterItem> posterItems = PendingCallbacks.INSTANCE.posterItems;
        if (posterItems != null) {
            int posterItemsSize = posterItems.size();
            for (int i = 0; i < posterItemsSize; i++) {
                PosterItem posterItem = PendingCallbacks.INSTANCE.posterItems.get(i);
                if (posterItem instanceof PosterItemView) {
                    PosterBitmap posterBitmap = ((PosterItemView) posterItem).getPosterBitmap();
                    if (posterBitmap != null) {
                        posterBitmap.recycle();
                    }
                }
            }
        }

        PendingCallbacks pendingCallbacks = PendingCallbacks.INSTANCE;
        // Any exception in this block, including one raised by a null bitmaps list, is logged and
        // skipped, and posterItems is still reset afterwards.
        try {
            int bitmapsSize = pendingCallbacks.bitmaps.size();
            for (int i = 0; i < bitmapsSize; i++) {
                PosterBitmap bitmap = pendingCallbacks.bitmaps.get(i);
                if (bitmap != null) {
                    bitmap.recycle();
                }
            }
            ArrayList<PosterBitmap> bitmaps = pendingCallbacks.bitmaps;
            if (bitmaps != null) {
                bitmaps.clear();
            }
            // The old list is cleared before it is replaced, so any other holder of that list also
            // sees it empty.
            pendingCallbacks.bitmaps = new ArrayList<>();
        } catch (Exception e) {
            XLog.error(e);
        }
        PendingCallbacks.INSTANCE.posterItems = new ArrayList<>();
    }
    public PurchasePrefs prefsManager;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(com.landafen.beautymakeup.selfiecamera.R.layout.activity_save_and_share);
        ButterKnife.bind(this);

        // prefs manager
        this.prefsManager = PurchasePrefs.getInstance(this);

        saveImageHelper = new RecentMakeupTask();
        // extra
        SaveAndShareExtra saveAndShareExtra = getIntent().getParcelableExtra("SaveAndShareExtra");
        // A missing extra falls back to a default instance instead of failing.
        if (saveAndShareExtra == null) {
            saveAndShareExtra = new SaveAndShareExtra();
        }

        // parse extra: the editor marks a changed look, and only then is the picture saved
        this.showWatermark = saveAndShareExtra.makeupChanged;

        try {
            boolean hasBitmap = true;
            Bitmap bitmap = BitmapHolder.Holder.INSTANCE.resultBitmap;
            this.resultBitmap = bitmap;
            // A null or recycled holder bitmap skips both the watermark and the preview, leaving
            // ivImageSave unset.
            if (bitmap == null || bitmap.isRecycled()) {
                hasBitmap = false;
            }

            if (hasBitmap) {
                try {
                    // draw the watermark onto the result
                    if (PreferenceUtils.getBoolean("SETTING_SHOW_WATER", true)) {
                        Bitmap watermark = BitmapFactory.decodeResource(MainApplication.instance.getResources(),
                                com.landafen.beautymakeup.selfiecamera.R.drawable.defaule_watermark_en);

                        Canvas canvas2 = new Canvas(this.resultBitmap);
                        Paint paint = new Paint();
                        paint.setAntiAlias(true);
                        int dstWidth = this.resultBitmap.getWidth();
                        int dstHeight = this.resultBitmap.getHeight();

                        ImageProcessor.Align align = ImageProcessor.Align.ALIGN_LEFT_BOTTOM;
                        // The branch that runs uses only this rect's height of 220. Its width of
                        // -320 matters only to the other alignments.
                        Rect rect = new Rect(0, 0, -320, 220);
                        Matrix matrix = new Matrix();
                        int width = rect.width();
                        int height = rect.height();

                        float offsetX = 0.0f, offsetY = 0.0f, scaleX, scaleY;

                        // The scale ties the watermark to the image width: a 1000 px wide image
                        // gives scale 1, and a 2000 px wide one gives 2.
                        scaleX = 1.0f * dstWidth / 1000;
                        scaleY = scaleX;

                        matrix.postScale(scaleX, scaleY);

                        // align is fixed to ALIGN_LEFT_BOTTOM, which has no case here, so the
                        // default branch runs. offsetX stays 0 and offsetY = dstHeight - 220 *
                        // scale + 60; a 2000 x 3000 image gives 3000 - 440 + 60 = 2620.
                        switch (align) {
                            case ALIGN_LEFT_TOP:
                                break;
                            case ALIGN_MIDDLE_TOP:
                                offsetX = (dstWidth - width * scaleX) / 2;
                                break;
                            case ALIGN_MIDDLE_BOTTOM:
                                offsetX = (dstWidth - width * scaleX) / 2;
                                offsetY = dstHeight - height * scaleY;
                                break;
                            case ALIGN_RIGHT_BOTTOM:
                                offsetX = dstWidth - width * scaleX;
                                offsetY = dstHeight - height * scaleY;
                                break;
                            case ALIGN_RIGHT_TOP:
                                offsetX = dstWidth - width * scaleX;
                                break;
                            default:
                                offsetY = dstHeight - height * scaleY + 60;
                                break;
                        }

                        matrix.postTranslate(offsetX, offsetY);
                        canvas2.drawBitmap(watermark, matrix, paint);

                        // The decoded watermark is needed only for this draw, so it is recycled at
                        // once.
                        watermark.recycle();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ivImageSave.setImageBitmap(this.resultBitmap);
                BitmapHolder.Holder.INSTANCE.resultBitmap = this.resultBitmap;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The save runs on the shared TaskExecutor and only when the helper has a view, with
        // showWatermark passed to the task.
        if (this.saveImageHelper.getView() != null) {
            new RecentMakeupTask.SaveTask((SaveImageView) this.saveImageHelper.getView(), this.showWatermark)
                    .executeOnExecutor(TaskExecutor.executor, new Void[0]);
        }
        // is_rewarded is reset to false each time this screen is created.
        prefsManager.prefs.edit().putBoolean("is_rewarded", false).apply();
        // All ad work is skipped for purchased users.
        if (!this.prefsManager.isPurchased()) {

            // init ads
            try {
                // Ad priority falls back through p_nt_result_ad, then p_nt_ad, then p_ad, then a
                // fixed list, and each inner default is evaluated before the outer lookup. If
                // building or loading fails, the failure is logged to analytics and the screen
                // carries on without the native ad.
                this.nativeAdMediator = new NativeAdMediator.Builder(this)
                        .setNativeTemplate(NativeTemplate.INFEED_6)
                        .setAdView(this.adMediatorView)
                        .setListener(new NativeAdListener())
                        .setAdPlacementName("result")
                        .setEnabled(AdConfig.instance.getBoolean("is_enable_native_result_ad", Boolean.TRUE))
                        .setAdPriority(
                                AdConfig.instance.getString("p_nt_result_ad",
                                        AdConfig.instance.getString("p_nt_ad",
                                                AdConfig.instance.getString("p_ad", "admob,applovin,ironsource"))))
                        .setAdMobOptions(AdMobNativeOptions.create().setAdUnitId("YOUR_ADMOB_NATIVE_AD_UNIT_ID").setEnabled(true).setHasMediaView(true))
                        .setFANOptions(FANNativeOptions.create().setAdUnitId("YOUR_FAN_NATIVE_PLACEMENT_ID").setEnabled(true))
                        .setAppLovinOptions(AppLovinNativeOptions.create().setAdUnitId("YOUR_APPLOVIN_NATIVE_AD_UNIT_ID").setEnabled(true))
                        .build();

                this.nativeAdMediator.load();
            } catch (Exception e) {
                FirebaseAnalytics.getInstance(this).logEvent("RESULT_ERROR_NATIVE_LISTENER", new Bundle());
                e.printStackTrace();
            }

            // The interstitial is never loaded here; it is shown only if it finished loading
            // before this screen opened.
            AdHolder.adSource = StringBuilderUtil.source;
            if (!PurchasePrefs.getInstance(this).isPurchased()) {
                InterstitialAdMediator interstitialAdMediator = AdHolder.interstitialAd;
                if (interstitialAdMediator != null && interstitialAdMediator.isAdLoaded()) {
                    AdHolder.interstitialAd.show();
                }
            }
        }

        this.tvCancel.setVisibility(View.GONE);
        this.tvTitleRate.setText(getString(com.landafen.beautymakeup.selfiecamera.R.string.rate_title,
                getString(com.landafen.beautymakeup.selfiecamera.R.string.app_name)));
    }

    @Override
    public final void onDestroy() {
        try {
            recycleBitmaps();
            // The view lets go of the bitmap before the holder recycles it, so the view is not
            // left drawing a recycled bitmap.
            ivImageSave.setImageBitmap(null);
            BitmapHolder.Holder.INSTANCE.recycle();
            // The interstitial lives in the static AdHolder, so destroying it here affects every
            // other user of that field.
            if (AdHolder.interstitialAd != null) {
                AdHolder.interstitialAd.destroy();
            }
            if (this.nativeAdMediator != null) {
                this.nativeAdMediator.destroy();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The catch above guarantees that super.onDestroy is always reached.
        super.onDestroy();

    }

    @OnClick()
    public void onIvBackClicked() {
        FirebaseAnalytics.getInstance(this).logEvent("RESULT_ICON_BACK_CLICKED", new Bundle());
        onBackPressed();
    }

    @OnClick()
    public void onIvHomeClicked() {
        FirebaseAnalytics.getInstance(this).logEvent("RESULT_HOME_CLICKED", new Bundle());
        // CLEAR_TOP brings back an existing MainActivity and closes the screens above it, and
        // finish closes this screen as well.
        startActivity(
                new Intent(this, MainActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        );
        finish();
    }

    @OnClick()
    public void onIvShareMoreClicked() {
        Uri uri;
        Bitmap bitmap = this.resultBitmap;
        try {
            // Each share inserts a new copy of the image into the MediaStore gallery. A null
            // result makes Uri.parse throw; that is caught, no chooser opens, the user is told
            // that sharing failed, and the click is still logged.
            uri = Uri.parse(
                    MediaStore.Images.Media.insertImage(
                            getContentResolver(),
                            bitmap, "", ""
                    )
            );
            Intent shareIntent = new Intent();
            shareIntent.setAction("android.intent.action.SEND");
            shareIntent.setType("image/*");
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            shareIntent.putExtra(Intent.EXTRA_TEXT, getString(com.landafen.beautymakeup.selfiecamera.R.string.share_content_default)
                    + "\n" + "#PHOTOAPP# \n https://play.google.com/store/apps/details?id=com.example.photoapp&referrer=utm_source%3Dphotoapp%26utm_medium%3Dorganic%26utm_campaign%3Dresult_share");
            shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            // A default-built VmPolicy replaces the process-wide StrictMode VM policy with one
            // that has no checks, and it stays in effect after this method returns.
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
            startActivity(Intent.createChooser(shareIntent, "Share"));
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "Share failed", Toast.LENGTH_SHORT).show();
        }
        AnalyticsLogger2.logEvent(FirebaseAnalytics.getInstance(this), "RESULT_SHARE_CLICKED");
    }

    @OnClick()
    public void onLayoutCompareClicked() {
        startActivity(new Intent(this, ShareCompareActivity.class));
        ActivityUtils.afterModuleStart(this);
        AnalyticsLogger2.logEvent(FirebaseAnalytics.getInstance(this), "RESULT_COMPARE_CLICKED");
    }

    @OnClick()
    public void onLayoutEditMoreClicked() {
        CameraExtra cameraExtra = new CameraExtra();
        cameraExtra.cameraMode = 7;
        cameraExtra.taskId = "MAIN_TO_SELFIE";
        SelfieModuleRouter.startSelfieCamera(this, cameraExtra);
        ActivityUtils.afterModuleStart(this);
        AnalyticsLogger2.logEvent(FirebaseAnalytics.getInstance(this), "RESULT_SELFIE_CLICKED");
    }

    @OnClick()
    public void onLayoutNextClicked() {
        AlbumModuleRouter.startActivity(this);
        AnalyticsLogger2.logEvent(FirebaseAnalytics.getInstance(this), "RESULT_MAKEUP_CLICKED");
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Forwards the pause to the IronSource ad SDK.
        IronSource.onPause(this);
    }

    @OnClick()
    public void onRateClicked() {
        RateUtils.rateApp(this, getPackageName());
        // is_rated is stored right after rateApp returns, without any check of what the user did
        // in the store.
        PurchasePrefs.getInstance(this).prefs.edit().putBoolean("is_rated", true).apply();
        AnalyticsLogger2.logEvent(FirebaseAnalytics.getInstance(this), "RESULT_RATE_CLICKED");
    }

    @Override
    public final void onResume() {
        super.onResume();
        try {
            // The visibility is rechecked on every resume, so a purchase made while this screen
            // was in the background hides the ad view on return.
            if (this.adMediatorView != null) {
                this.adMediatorView.setVisibility(prefsManager.isPurchased() ? View.GONE : View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
