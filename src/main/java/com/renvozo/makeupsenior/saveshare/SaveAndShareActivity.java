/*
 * Shows the finished edited photo, stamps an optional watermark onto it, asks the save handler to
 * save it, and offers sharing, comparison, rating and navigation to other screens. onCreate reads
 * a SaveAndShareExtra from the intent and takes the shared bitmap from EditedImageHolder. It draws
 * the watermark through the scale-and-translate matrix built by wwat and, for users who have not
 * purchased, loads a native ad and shows an interstitial. The bitmap and the compare caches are
 * singletons, so onDestroy releases the caches and clears the holder after the image view stops
 * referencing the bitmap.
 */
package com.renvozo.makeupsenior.saveshare;

import ad.mediator.channel.admob.AdMobNativeOptions;
import ad.mediator.nativead.NativeAdMediator;
import ad.mediator.nativead.NativeAdMediatorView;
import ad.mediator.nativead.template.NativeTemplate;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.renvozo.makeup.app.MakeupApplication;
import com.renvozo.makeup.app.feature.MainActivity;
import com.renvozo.makeup.app.feature.MakeupCameraPref;
import com.renvozo.makeup.app.feature.ads.AdUtil;
import com.renvozo.makeup.app.feature.ads.InterstitialResult;
import com.renvozo.makeup.app.feature.ads.NativeAdListenerImpl;
import com.renvozo.makeup.app.feature.ads.NativeAdViewListenerImpl;
import com.renvozo.makeup.app.feature.util.AppPref;
import com.renvozo.makeup.app.feature.util.AppUtils;
import com.renvozo.makeup.library.arcorekit.edit.ar.plistdata.extra.ARWatermark;
import com.renvozo.makeupcore.modular.event.AlbumCloseEvent;
import com.renvozo.makeupcore.modular.extra.CameraExtra;
import com.renvozo.makeupcore.modular.launcher.CameraLauncher;
import com.renvozo.makeupcore.modular.launcher.MakeupLauncher;
import com.renvozo.makeupcore.util.TransitionUtil;
import com.renvozo.makeupsenior.model.EditedImageHolder;
import com.renvozo.makeupsenior.saveshare.compare.ShareCompareActivity;
import com.renvozo.makeupsenior.saveshare.compare.pic.CompareBitmapCache;
import com.renvozo.makeupsenior.saveshare.compare.pic.CompareThumbnailCache;
import com.landafen.beautymakeup.selfiecamera.R;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.AnalyticsLogger;
import unnamed.BaseActivity;
import unnamed.EventSubscribe;
import unnamed.InterstitialAdCallback;
import unnamed.SaveImageCallback;

/**
 * 保存和分享的Activity
 */

public class SaveAndShareActivity extends BaseActivity {

    public final static int DEFAULT_INDEX = 0;
    @BindView(R.id.iv_image_save)
    public AppCompatImageView ivImageSave;
    @BindView(R.id.native_ad_view)
    public NativeAdMediatorView adMediatorView;
    @BindView(R.id.tv_cancel)
    public TextView tvCancel;
    @BindView(R.id.tv_title_rate)
    public TextView tvTitleRate;
    /**
     * Starts true, but onCreate always overwrites it from the extra, so with no extra it becomes
     * false, the default of a new SaveAndShareExtra.
     */
    private boolean isSaveImage = true;
    /**
     * This is the same object EditedImageHolder holds, and the watermark is drawn into it in
     * place, so sharing uses the stamped version.
     */
    private Bitmap bitmapEdited;
    private NativeAdMediator nativeAdMediator;
    private SaveImageHandler saveImageHandler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save_and_share);

        // Binding must come before initImageEdit and initNativeAd, which use the bound image and
        // ad views.
        ButterKnife.bind(this);

        saveImageHandler = new SaveImageHandler(SaveImageCallback.INSTANCE);
        Intent intent = getIntent();
        SaveAndShareExtra extra = intent.getParcelableExtra(SaveAndShareExtra.class.getSimpleName());
        // A missing extra falls back to a default instance, whose saveImage is false.
        if (extra == null) {
            extra = new SaveAndShareExtra();
        }
        isSaveImage = extra.saveImage;
        initImageEdit();
        // Runs after initImageEdit, so any watermark is already drawn into the holder's bitmap
        // when the handler is asked to save.
        saveImage();
        // Purchasers skip both the native ad and the interstitial, which leaves nativeAdMediator
        // null.
        if (!AppPref.get(this).isPurchased()) {
            initNativeAd();
            InterstitialResult.showAd(this, InterstitialAdCallback.INSTANCE);
        }
        tvCancel.setVisibility(View.GONE);
        // The rate title is formatted with the app name taken from the ad library's string
        // resources.
        tvTitleRate.setText(getString(R.string.rate_title, getString(ad.mediator.R.string.app_name)));
    }

    /**
     * 处理图片相关的
     */
    private void initImageEdit() {
        bitmapEdited = EditedImageHolder.getInstance().getBitmap();
        // A null or recycled bitmap skips both the watermark and the display.
        if (isBitmapNotNull(bitmapEdited)) {
            try {
                boolean isShowWatermark = MakeupCameraPref.isSettingShowWater();
                if (isShowWatermark) {
                    Bitmap watermark = BitmapFactory.decodeResource(MakeupApplication.application.getResources(), R.drawable.defaule_watermark_en);
                    // Canvas needs a mutable bitmap; an immutable one throws here, and the catch
                    // lets the image be shown without a watermark.
                    Canvas canvas = new Canvas(bitmapEdited);
                    Paint paint = new Paint();
                    paint.setAntiAlias(true);
                    // A fresh ARWatermark supplies the bounds and alignment that wwat turns into
                    // the placement matrix.
                    ARWatermark watermark1 = new ARWatermark();
                    canvas.drawBitmap(watermark, wwat(bitmapEdited.getWidth(), bitmapEdited.getHeight(), watermark1), paint);
                    // The decoded watermark is needed only for this one draw, so its pixels are
                    // freed at once.
                    watermark.recycle();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            ivImageSave.setImageBitmap(bitmapEdited);
            // Writes the same, now possibly stamped, object back to the holder.
            EditedImageHolder.getInstance().setBitmap(bitmapEdited);
        }
    }

    private void initNativeAd() {
        // Failures while building or loading are logged as an analytics event and swallowed, so
        // the screen works without the ad and nativeAdMediator may stay null.
        try {
            // The mediator as a whole is gated by AdUtil, while the AdMob channel is always
            // enabled and asks for a media view.
            nativeAdMediator = ((NativeAdMediator.Builder) ((NativeAdMediator.Builder) new NativeAdMediator.Builder(this)
                    .setNativeTemplate(NativeTemplate.INFEED_3_NEW)
                    .setAdView(adMediatorView, new NativeAdViewListenerImpl())
                    .setListener(new NativeAdListenerImpl())
                    .setAdPlacementName("result")
                    .setEnabled(AdUtil.isEnableNativeResultAd()))
                    .setAdMobOptions(AdMobNativeOptions.create()
                            .setAdUnitId("YOUR_ADMOB_NATIVE_AD_UNIT_ID")
                            .setEnabled(true)
                            .setHasMediaView(true)))
                    .build();
            nativeAdMediator.load();

        } catch (Exception e) {
            FirebaseAnalytics.getInstance(this).logEvent("RESULT_ERROR_NATIVE_LISTENER", new Bundle());
            e.printStackTrace();
        }
    }

    private boolean isBitmapNotNull(Bitmap bitmap) {
        // A recycled bitmap counts as missing because drawing it would throw.
        return bitmap != null && !bitmap.isRecycled();
    }

    /**
     * 释放缓存的比较图片
     */
    private void releaseCompareCaches() {
        // Both compare caches are singletons; each is cleared and then released, and
        // CompareBitmapCache is also recycled.
        CompareThumbnailCache.getInstance().clear();
        CompareThumbnailCache.getInstance().release();
        CompareBitmapCache.getInstance().clear();
        CompareBitmapCache.getInstance().release();
        CompareBitmapCache.getInstance().recycle();
    }

    private void saveImage() {
        // Passes the flag from the extra through, so the handler decides what saving means for
        // this call.
        saveImageHandler.save(isSaveImage);
    }

    private void shareFile(Bitmap bitmap) {
        try {

            // insertImage copies the bitmap into the shared image store with an empty title and
            // description and returns a content URI string, so each successful share adds a new
            // gallery entry.
            String path = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "", "");

            // If insertImage returns null, the user is told that sharing failed and no chooser
            // opens.
            if (path == null) {
                Toast.makeText(this, "Share failed", Toast.LENGTH_SHORT).show();
                return;
            }
            Uri uri = Uri.parse(path);

            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_content_default));
            // setFlags replaces any earlier flags before addFlags adds write access, so the
            // receiving app gets both read and write grants on the URI.
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            // Installing a freshly built VM policy with no checks drops any earlier StrictMode VM
            // penalties before the chooser is launched.
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
            startActivity(Intent.createChooser(intent, "Share"));
        } catch (Exception e) {
            // Any failure here is only printed, and the user sees no message.
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        try {
            // Every step is in one try, so a failure skips the remaining cleanup but
            // super.onDestroy still runs.
            releaseCompareCaches();
            // The view drops its reference before the holder is cleared, so the bitmap is no
            // longer attached to the screen.
            ivImageSave.setImageBitmap(null);
            EditedImageHolder.getInstance().clear();
            InterstitialResult.onDestroy();
            // Null when the user has purchased or when initNativeAd failed.
            if (nativeAdMediator != null) {
                nativeAdMediator.destroy();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * Maps image width to a watermark scale against a 1000-pixel reference: a 2000-pixel-wide
     * image gives 2.0 and a 500-pixel one gives 0.5.
     */
    private float computeScale(int widget) {
        float d = 1000;
        return widget * 1f / ((float) d);
    }

    /**
     * 根据水印位置计算绘制水印的缩放和平移矩阵
     */
    private Matrix wwat(int imageWidth, int imageHeight, ARWatermark watermark) {
        // Scaling is applied before translation, so the offsets are in image pixels and are not
        // scaled again; with a 2000 x 3000 image and 300 x 100 bounds the scale is 2, right-top
        // gives x = 2000 - 600 = 1400, and middle-bottom gives x = 700 and y = 3000 - 200 = 2800.
        Matrix matrix = new Matrix();
        int imageRight = watermark.getBounds().width();
        int imageBottom = watermark.getBounds().height();
        float right = 0;
        float bottom = 0;
        float scale = computeScale(imageWidth);
        matrix.postScale(scale, scale);
        switch (watermark.getLocation()) {
            // Left-top keeps both offsets at 0.
            case ALIGN_LEFT_TOP:
                break;
            case ALIGN_RIGHT_TOP:
                right = imageWidth - imageRight * scale;
                break;
            case ALIGN_MIDDLE_TOP:
                right = (imageWidth - imageRight * scale) / 2;
                break;
            case ALIGN_RIGHT_BOTTOM:
                right = imageWidth - imageRight * scale;
                bottom = imageHeight - imageBottom * scale;
                break;
            case ALIGN_MIDDLE_BOTTOM:
                right = (imageWidth - imageRight * scale) / 2;
                bottom = imageHeight - imageBottom * scale;
                break;
            default:
                // Any other location keeps x at 0 and sits 50 pixels below the bottom-aligned
                // position, for example y = 2850 in the case above.
                bottom = imageHeight - imageBottom * scale + 50;
                break;
        }
        matrix.postTranslate(right, bottom);

        return matrix;
    }

    @OnClick(R.id.iv_back)
    public void onIvBackClicked() {
        FirebaseAnalytics.getInstance(this).logEvent("RESULT_ICON_BACK_CLICKED", new Bundle());
        // The back icon behaves exactly like the system back action.
        onBackPressed();
    }

    @OnClick(R.id.iv_home)
    public void onIvHomeClicked() {
        FirebaseAnalytics.getInstance(this).logEvent("RESULT_HOME_CLICKED", new Bundle());
        // CLEAR_TOP with NEW_TASK returns to an existing MainActivity and removes the screens
        // above it, and finish closes this one explicitly.
        startActivity(new Intent(this, MainActivity.class).
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        finish();
    }

    @OnClick(R.id.layout_selfie)
    public void onLayoutEditMoreClicked() {
        // Opens the camera with a tagged CameraExtra, and the camera-open transition is applied
        // right after the start call.
        CameraExtra extra = new CameraExtra();
        extra.mWhat = 7;
        extra.mStatisticFrom = "MAIN_TO_SELFIE";
        CameraLauncher.start(this, extra);
        TransitionUtil.applyCameraOpenTransition(this);
        AnalyticsLogger.logEvent(FirebaseAnalytics.getInstance(this), "RESULT_SELFIE_CLICKED");
    }

    @OnClick(R.id.iv_share_more)
    public void onIvShareMoreClicked() {
        // Shares bitmapEdited, which already carries any watermark drawn in onCreate.
        shareFile(bitmapEdited);
        AnalyticsLogger.logEvent(FirebaseAnalytics.getInstance(this), "RESULT_SHARE_CLICKED");
    }

    @OnClick(R.id.btn_rate)
    public void onRateClicked() {
        AppUtils.openMarket(this, getPackageName());
        // The rate action is recorded in AppPref after the store page is opened.
        AppPref.get(this).rateApp();
        AnalyticsLogger.logEvent(FirebaseAnalytics.getInstance(this), "RESULT_RATE_CLICKED");
    }

    @OnClick(R.id.layout_compare)
    public void onLayoutCompareClicked() {
        // The compare screen is started without extras.
        startActivity(new Intent(this, ShareCompareActivity.class));
        TransitionUtil.applyCompareOpenTransition(this);
        AnalyticsLogger.logEvent(FirebaseAnalytics.getInstance(this), "RESULT_COMPARE_CLICKED");
    }

    @OnClick(R.id.layout_next)
    public void onLayoutNextClicked() {
        MakeupLauncher.start(this);
        AnalyticsLogger.logEvent(FirebaseAnalytics.getInstance(this), "RESULT_MAKEUP_CLICKED");
    }

    /**
     * When an AlbumCloseEvent is delivered on the main thread, this inner subscriber finishes the
     * enclosing activity; its private constructor limits creation to SaveAndShareActivity.
     */
    public class FinishEventSubscriber {
        private FinishEventSubscriber() {
        }

        @EventSubscribe(threadMode = ThreadMode.MAIN)
        public void onEvent(AlbumCloseEvent event) {
            finish();
        }
    }
}
