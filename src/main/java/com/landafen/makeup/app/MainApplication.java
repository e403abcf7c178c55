/*
 * Application subclass that records the latest started activity and shows the app-open ad whenever
 * the process comes to the foreground. Its onCreate sets the static instance, registers itself for
 * activity callbacks, initializes the ad mediator, attaches the foreground observer and creates
 * the ad manager. It then initializes the database and core only in the main process, connects the
 * one-time-purchase and subscription billing clients, starts analytics and the startup
 * initializer, and ends by loading the first ad.
 */
package com.landafen.makeup.app;

import ad.mediator.AdMediator;
import ad.mediator.options.AdMediatorOptions;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Process;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.landafen.core.MteApplication;
import com.landafen.makeupcore.bean.DatabaseManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import unnamed.ActivityLifecycleTracker;
import unnamed.AdMobConfig;
import unnamed.App;
import unnamed.InAppListener;
import unnamed.InAppSkuType;
import unnamed.SavePathProvider;
import unnamed.StartupInitializer;
import unnamed.SubscriptionBilling;
import unnamed.SubscriptionListener;

public class MainApplication extends App
    implements Application.ActivityLifecycleCallbacks {
  /**
   * Assigned in onCreate; getInstance and getContext return null before that.
   */
  public static MainApplication instance2;

  public static ArrayList activityStack = new ArrayList <Activity>();

  public static MainApplication getInstance() {
    return instance2;
  }

  public static Context getContext() {
    return instance2;
  }
  public AppOpenAdManager appOpenAdManager;
  public Activity currentActivity;

  /**
   * Run when the app-open ad flow ends, whether the ad was dismissed, failed to show or was not
   * ready.
   */
  public interface DismissCallback {
    void onFinished();
  }

  @Override
  public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

  @Override
  public final void onActivityStarted(Activity activity) {
    // While an ad is showing, started activities are not recorded, so the next show still targets
    // the last activity started before it.
    if (!appOpenAdManager.isShowing) {
      currentActivity = activity;
    }
  }

  @Override
  public final void onActivityResumed(Activity activity) {}

  @Override
  public final void onActivityStopped(Activity activity) {}

  @Override
  public final void onActivityPaused(Activity activity) {}

  @Override
  public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

  @Override
  public final void onActivityDestroyed(Activity activity) {}

  @Override
  public void onCreate() {
    super.onCreate();
    // Set right after super.onCreate so getInstance works for the rest of startup.
    instance2 = this;

    registerActivityLifecycleCallbacks(this);

    AdMediator.initialize(
        this, AdMediatorOptions.create().withAdMob(new AdMobConfig(this)).enableLogger(true));

    // Shows the app open ad whenever the app comes to the foreground.
    ProcessLifecycleOwner.get().getLifecycle().addObserver(
        new DefaultLifecycleObserver() {
          @Override
          public void onStart(LifecycleOwner owner) {
            // Nothing is shown until an activity has been recorded; showAd itself skips a missing
            // or stale ad and starts a load.
            if (currentActivity != null) {
              appOpenAdManager.showAd(currentActivity, new EmptyDismissCallback());
            }
          }
        });

    appOpenAdManager = new AppOpenAdManager();

    String packName = getPackageName();
    // Stays empty if there is no activity manager, no entry matches this pid, or the lookup
    // throws; the main-process check below then fails.
    String processName = "";
    try {
      int currentProcessId = Process.myPid();
      ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
      if (null != manager) {
        for (ActivityManager.RunningAppProcessInfo processInfo : manager.getRunningAppProcesses()) {
          if (processInfo.pid == currentProcessId) {
            processName = processInfo.processName;
            break;
          }
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

    // Only the main process initializes the database and core.
    if (packName.equalsIgnoreCase(processName)) {
      DatabaseManager.initDatabase(this);
      MteApplication.getInstance().init(this);
    }

    // The one-time product id goes to the in-app client, the two subscription ids to the
    // subscription client.
    List<String> skuPart = Collections.singletonList("one_time_purchase");
    List<String> skuFull = Arrays.asList("subs_1_month", "subs_1_year");

    InAppListener inAppListener = new InAppListener(this);
    InAppSkuType inAppSkuType = new InAppSkuType();
    // The static instance is set before initialize, because connect is then called through it.
    InAppSkuType.instance = inAppSkuType;
    inAppSkuType.skuList = skuPart;
    inAppSkuType.connectionListener = inAppListener;
    inAppSkuType.initialize(this);
    InAppSkuType.instance.connect();

    // Same sequence as the in-app client: static instance, product ids, listener, initialize, then
    // connect through the instance.
    SubscriptionListener subscriptionListener = new SubscriptionListener(this);
    SubscriptionBilling subscriptionBilling = new SubscriptionBilling();
    SubscriptionBilling.instance = subscriptionBilling;
    subscriptionBilling.skuList = skuFull;
    subscriptionBilling.connectionListener = subscriptionListener;
    subscriptionBilling.initialize(this);
    SubscriptionBilling.instance.connect();

    FirebaseAnalytics.getInstance(this);
    StartupInitializer.init(this);
    String savePath = SavePathProvider.path;

    // Second lifecycle-callbacks registration; this application's own callbacks were registered
    // first in onCreate.
    registerActivityLifecycleCallbacks(new ActivityLifecycleTracker());

    // The first load runs at the end of startup so an ad can be ready for a later foreground
    // start.
    appOpenAdManager.loadAd(this);
  }
}
