/*
 * Loads one native ad into static state and later shows it in a full-width dialog at the bottom of
 * the screen with a quit button. loadAd builds a loader through AdClients and registers a callback
 * that stores the loaded ad in unifiedNativeAd before it sends the request. show measures the
 * screen width, inflates the layout, binds the stored ad through intAd and opens a non-cancelable
 * dialog. Callers should run loadAd early and check isNeedShow before show, and each later load
 * replaces the ad that will be shown.
 */
package com.renvozo.makeup.app.feature.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvozo.makeup.app.feature.util.AppPref;
import com.landafen.beautymakeup.selfiecamera.R;

import java.util.Objects;

import unnamed.AdClient;
import unnamed.AdClients;
import unnamed.AdEventListener;
import unnamed.AdEventListenerAdapter;
import unnamed.AdLoadError;
import unnamed.AdLoaderBuilderService;
import unnamed.AdLoaderBuilderTask;
import unnamed.AdLog;
import unnamed.AdRequest;
import unnamed.AdRequestBuilder;
import unnamed.AdRequestConverter;
import unnamed.ExitDialogKeyListener;
import unnamed.MediationAdapterCreator;
import unnamed.NativeAdContainerView;
import unnamed.NativeAdContent;
import unnamed.NativeAdImage;
import unnamed.NativeAdLoadedListenerAdapter;
import unnamed.NativeAdLoader;
import unnamed.NativeMediaView;
import unnamed.NoOpAdLoaderBuilder;
import unnamed.NoOpAdLoaderService;
import unnamed.NullChecks;
import unnamed.QuitClickListener;

public class ExitAdDialog {
  private static String TAG = "ExitAdRateDialog=";
  /**
   * Written only by the loaded callback in loadAd and read by intAd and isNeedShow; it stays null
   * until a load succeeds and is never cleared here.
   */
  private static NativeAdContent unifiedNativeAd;
  /**
   * show writes this before it calls intAd so the media height can be derived from it; if it was
   * never measured it stays 0 and the media box gets zero height.
   */
  private static int widthScreen;

  private static void intAd(Context context, View adView) {
    try {
      ImageView adIcon = adView.findViewById(R.id.native_ad_icon);
      LinearLayout media = adView.findViewById(R.id.native_layout_media);
      TextView primary = adView.findViewById(R.id.native_ad_title);
      TextView body = adView.findViewById(R.id.native_ad_body);
      Button cta = adView.findViewById(R.id.native_cta);
      RelativeLayout layoutContentAd = adView.findViewById(R.id.layout_content_ad);
      LinearLayout rootAdView = adView.findViewById(R.id.root_ad_view);
      // The media box spans the full width with a 16:9 height, and the integer division truncates
      // first: a width of 1080 gives 1080 / 16 = 67, then 67 * 9 = 603.
      media.setLayoutParams(new RelativeLayout.LayoutParams(-1, widthScreen / 16 * 9));
      media.requestLayout();

      // Both containers are emptied before the null check, so a dialog opened without an ad has no
      // ad container in it.
      media.removeAllViews();
      rootAdView.removeAllViews();
      if (unifiedNativeAd == null) {
        return;
      }

      primary.setText(unifiedNativeAd.getHeadline());
      body.setText(unifiedNativeAd.getBody());
      cta.setText(unifiedNativeAd.getCallToAction());

      NativeAdContainerView mNativeAdView = new NativeAdContainerView(context);
      mNativeAdView.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));

      NativeMediaView mMediaView = new NativeMediaView(context);
      LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -1);
      media.addView(mMediaView, params);

      final NativeAdContent.Icon icon = unifiedNativeAd.getIcon();
      // The icon is cast to NativeAdImage to reach its drawable, and the icon view is hidden when
      // either is missing.
      if (icon != null && ((NativeAdImage) icon).drawable != null) {
        adIcon.setImageDrawable(((NativeAdImage) icon).drawable);
      } else {
        adIcon.setVisibility(View.GONE);
      }

      mNativeAdView.setHeadlineView(primary);
      mNativeAdView.setMediaView(mMediaView);
      mNativeAdView.setCallToActionView(cta);
      mNativeAdView.setBodyView(body);
      mNativeAdView.setIconView(adIcon);

      mNativeAdView.setNativeAd(unifiedNativeAd);
      // The content layout already sits inside the inflated tree, and Android views can have only
      // one parent, so it must be detached before it is moved into mNativeAdView.
      if (layoutContentAd.getParent() != null) {
        ((ViewGroup) layoutContentAd.getParent()).removeView(layoutContentAd);
      }
      mNativeAdView.addView(layoutContentAd);
      rootAdView.addView(mNativeAdView);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }


  public static void loadAd(Context context) {
    // Returns early only when the user has purchased and the exit switch is off; in every other
    // combination the ad is requested.
    if (AppPref.get(context).isPurchased() && !AdUtil.isEnableNativeExitAd()) {
      return;
    }
    NullChecks.checkNotNull(context, "context cannot be null");
    AdClient client = AdClients.instance.client;
    MediationAdapterCreator adapterCreator = new MediationAdapterCreator();
    Objects.requireNonNull(client);
    AdLoaderBuilderTask e = new AdLoaderBuilderTask(client, context, AdsConstant.NT_EXIT_AD, adapterCreator);
    AdLoaderBuilderService mq = (AdLoaderBuilderService) e.execute(context, false);
    try {
      // The callback only stores the ad; nothing is displayed until a later call to show.
      NativeAdContent.OnLoadedListener nativeAdCallback = (loadedAd) -> {
        unifiedNativeAd = loadedAd;
      };
      mq.setNativeAdLoadedListener(new NativeAdLoadedListenerAdapter(nativeAdCallback));
    } catch (RemoteException ex) {
      AdLog.warn("Failed to add google native ad listener", ex);
    }
    AdEventListener adListener = new AdEventListener() {
      @Override
      public void onAdClicked() {
        super.onAdClicked();
      }

      @Override
      public void onAdClosed() {
        super.onAdClosed();
      }

      @Override
      public void onAdFailedToLoad(AdLoadError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
      }

      @Override
      public void onAdImpression() {
        super.onAdImpression();
      }

      @Override
      public void onAdLoaded() {
        super.onAdLoaded();
      }

      @Override
      public void onAdOpened() {
        super.onAdOpened();
      }
    };

    try {
      mq.setAdListener(new AdEventListenerAdapter(adListener));
    } catch (RemoteException e2) {
      AdLog.warn("Failed to set AdListener.", e2);
    }

    NativeAdLoader adLoader;
    try {
      // If build throws, the loader is built around NoOpAdLoaderService instead, so adLoader is
      // never null for the load call below.
      adLoader = new NativeAdLoader(context, mq.build(), AdRequestConverter.DEFAULT);
    } catch (RemoteException ex) {
      AdLog.error("Failed to build AdLoader.", ex);
      adLoader = new NativeAdLoader(context, new NoOpAdLoaderService(new NoOpAdLoaderBuilder()), AdRequestConverter.DEFAULT);
    }
    AdRequestBuilder adRequestBuilder = new AdRequestBuilder();

    // Hashed id of a test device
    adRequestBuilder.testDeviceIds.add("B3EEABB8EE11C2BE770B684D95219ECB");

    AdRequest adRequest = new AdRequest(adRequestBuilder);

    try {
      // The request is converted with the loader's own context. A RemoteException is only logged,
      // which leaves unifiedNativeAd as it was.
      adLoader.loaderService.loadAd(adLoader.requestConverter.convert(adLoader.context, adRequest));
    } catch (RemoteException ex) {
      AdLog.error("Failed to load ad.", ex);
    }
  }

  /**
   * Because unifiedNativeAd is never reset in this class, this keeps returning true after the ad
   * has been shown once.
   */
  public static boolean isNeedShow() {
    if (unifiedNativeAd != null) {
      return true;
    }
    return false;
  }


  public static void show(Context context) {
    // The dialog needs a live Activity, so any other context, or an activity that is finishing or
    // destroyed, returns without showing anything.
    if (!(context instanceof Activity) ) return;
    try {
      final Activity activity = (Activity) context;
      if (activity.isFinishing()) return;

      if (activity.isDestroyed()) return;
      try {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(
            displayMetrics);
        // If measuring fails, widthScreen keeps its earlier value, which is 0 on a first run.
        widthScreen = displayMetrics.widthPixels;
      } catch (Exception e) {
        e.printStackTrace();
      }

      final Dialog dialog = new Dialog(context);
      final View customView = LayoutInflater.from(context).inflate(R.layout.ex_ad_exit_view, null, false);

      intAd(context, customView);
      customView.findViewById(R.id.tv_quit).setOnClickListener(new QuitClickListener(dialog, activity, context));
      Window window = dialog.getWindow();
      if (window != null) {
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
      }
      // Android requires window features to be requested before setContentView, or it throws.
      dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
      dialog.setContentView(customView);

      // The dialog ignores cancel by back press or outside touch, and key events go to
      // ExitDialogKeyListener; tv_quit is wired to QuitClickListener above.
      dialog.setCancelable(false);
      dialog.setOnKeyListener(ExitDialogKeyListener.INSTANCE);
      dialog.show();
      // The size is applied after show; the second call leaves the window full width with
      // wrap-content height, and gravity 81 is Gravity.BOTTOM (80) | Gravity.CENTER_HORIZONTAL
      // (1).
      window.setLayout(-1, -1);
      window.setLayout(-1, -2);
      window.setGravity(81);
    } catch (Exception e2) {
      e2.printStackTrace();
      Log.i(TAG, "Show rate dialog error!");
    }
  }


}
