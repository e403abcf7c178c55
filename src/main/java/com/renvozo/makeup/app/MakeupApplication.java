/*
 * Sets up process-wide services when the app process starts. onCreate stores the instance in a
 * static field and initialises the bean context and core, but only in the main process. It then
 * connects the one-time-purchase and subscription billing managers, starts Firebase, creates the
 * face directory, registers activity lifecycle tracking and initialises the ad mediator. The
 * billing listeners write the purchase state into AppPref and switch the camera watermark setting,
 * so other screens read those preferences rather than the billing managers. The lifecycle
 * callbacks keep the static activities list in step with created and destroyed activities, and
 * flag an MTBaseActivity as covered when a different activity resumes over it.
 */
package com.renvozo.makeup.app;

import ad.mediator.AdMediator;
import ad.mediator.options.AdMediatorOptions;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.renvozo.core.MteApplication;
import com.renvozo.library.application.BaseApplication;
import com.renvozo.makeup.app.feature.MakeupCameraPref;
import com.renvozo.makeup.app.feature.XFaceDir;
import com.renvozo.makeup.app.feature.ads.AdUtil;
import com.renvozo.makeup.app.feature.util.AppPref;
import com.renvozo.makeupcore.activity.MTBaseActivity;
import com.renvozo.makeupcore.bean.BeanContext;
import com.renvozo.makeupcore.util.WindowUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import unnamed.BillingAvailableListener;
import unnamed.DelayedBillingRunnable;
import unnamed.FirebaseHelper;
import unnamed.InAppBillingManager;
import unnamed.SubscriptionBillingManager;

public class MakeupApplication extends BaseApplication {
    /**
     * Weak references to the activities created in this process, added in onActivityCreated and
     * removed in onActivityDestroyed; being weak, the list alone does not keep a destroyed
     * activity reachable.
     */
    public static List<WeakReference<Activity>> activities = new ArrayList<>();
    /**
     * Assigned at the start of onCreate, so it is null before the application has been created.
     */
    public static MakeupApplication application;

    /**
     * Builds two billing managers, one for the single in-app product and one for the monthly and
     * yearly subscriptions. Each is stored in its static instance field before init, because
     * connect is then called through that field.
     */
    private void initBilling() {
        List<String> inAppSkus = Collections.singletonList("one_time_purchase");
        List<String> subsSkus = Arrays.asList("subs_1_month", "subs_1_year");
        BillingAvailableListener inAppListener = new BillingAvailableListener() {
            @Override
            public void onBillingAvailable() {
                // Defers the in-app follow-up by 100 ms on the main thread instead of running it
                // inside the availability callback.
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedBillingRunnable(this), 100);
            }
        };
        InAppBillingManager inAppBillingManager = new InAppBillingManager();
        InAppBillingManager.instance = inAppBillingManager;
        inAppBillingManager.skus = inAppSkus;
        inAppBillingManager.listener = inAppListener;
        inAppBillingManager.init(this);
        InAppBillingManager.instance.connect();
        BillingAvailableListener subsListener = new BillingAvailableListener() {
            @Override
            public void onBillingAvailable() {
                // Both subscription products are queried each time billing becomes available, so
                // the stored purchase flag is recomputed from the current state rather than kept
                // from an earlier run.
                boolean isMonthSubsPurchased = SubscriptionBillingManager.getInstance().isPurchased(MakeupApplication.this, "subs_1_month");
                boolean isYearSubsPurchased = SubscriptionBillingManager.getInstance().isPurchased(MakeupApplication.this, "subs_1_year");
                // Precedence is the one-time purchase first, then either subscription. With
                // neither, the user is marked not purchased and the watermark is turned back on;
                // for example, no one-time purchase and an inactive yearly plan lands in the last
                // branch.
                if (AppPref.get(MakeupApplication.this).isONTPurchased()) {
                    AppPref.get(MakeupApplication.this).setIsPurchase(true);

                    MakeupCameraPref.setSettingShowWater(false);
                } else if (isMonthSubsPurchased || isYearSubsPurchased) {
                    AppPref.get(MakeupApplication.this).setIsPurchase(true);
                    MakeupCameraPref.setSettingShowWater(false);
                } else {
                    AppPref.get(MakeupApplication.this).setIsPurchase(false);
                    MakeupCameraPref.setSettingShowWater(true);
                }
            }
        };
        SubscriptionBillingManager subscriptionBillingManager = new SubscriptionBillingManager();
        SubscriptionBillingManager.instance = subscriptionBillingManager;
        subscriptionBillingManager.skus = subsSkus;
        subscriptionBillingManager.listener = subsListener;
        subscriptionBillingManager.init(this);
        SubscriptionBillingManager.instance.connect();
    }

    /**
     * Finds this process's name by matching its pid against the running processes reported by
     * ActivityManager. Returns null when the service is missing or no entry matches, and an empty
     * string if the lookup throws.
     */
    private String getCurrentProcessName() {
        try {
            int pid = android.os.Process.myPid();
            ActivityManager manager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
            if (manager == null) {
                return null;
            }
            for (ActivityManager.RunningAppProcessInfo processInfo : manager.getRunningAppProcesses()) {
                if (processInfo.pid == pid) {
                    return processInfo.processName;
                }
            }
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }


    /**
     * One callbacks object serves the whole process, so its previousActivity field is shared by
     * all activities and holds the last resumed MTBaseActivity.
     */
    private void trackActivityLifecycle() {
        registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            private WeakReference<Activity> previousActivity;

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.add(new WeakReference<>(activity));
                WindowUtils.init(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {
                // Marks the last resumed MTBaseActivity as covered when a different activity
                // resumes. Example: A resumes, then B resumes, so A.isCovered becomes true; if A
                // itself resumes again, nothing is marked.
                if (previousActivity != null) {
                    Activity previousActivity1 = previousActivity.get();
                    if (previousActivity1 != null && previousActivity1 != activity && previousActivity1 instanceof MTBaseActivity) {
                        ((MTBaseActivity) previousActivity1).isCovered = true;
                    }
                }
                // Only MTBaseActivity instances are remembered, so resuming an activity of another
                // type keeps the earlier one as the candidate to mark.
                if (activity instanceof MTBaseActivity) {
                    previousActivity = new WeakReference<>(activity);
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Scans from the newest entry and removes only the first one whose referent is
                // this activity; the break stops the loop right after the list shrinks.
                for (int i = activities.size() - 1; i >= 0; i--) {
                    WeakReference<Activity> next = activities.get(i);
                    if (next != null) {
                        Activity w = next.get();
                        if (w != null && w == activity) {
                            activities.remove(next);
                            break;
                        }
                    }
                }
            }
        });
    }

    /**
     * Initialises the ad mediator for the whole process, with AdMob given the test device list
     * from AdUtil and logging enabled; the screens build their own ad mediators later.
     */
    private void initAds() {
        AdMediatorOptions globalOptions = AdMediatorOptions
                .create()
                .withAdMob(AdUtil.getTestDevices(this))
                .enableLogger(true);
        AdMediator.initialize(this, globalOptions);
    }

    private void initApp() {
        // Only the main process, whose name equals the package name, runs this setup. A null or
        // empty process name never matches, so that case skips it as well.
        if (getPackageName().equalsIgnoreCase(getCurrentProcessName())) {
            BeanContext.init(this);
            MteApplication.getInstance().init(this);
        }
    }

    private void initFirebase() {
        FirebaseAnalytics.getInstance(this);
        FirebaseHelper.init(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before any init step, so code those steps trigger can already reach the application
        // through the static field.
        application = this;
        initApp();
        initBilling();
        initFirebase();
        XFaceDir.create();
        trackActivityLifecycle();
        initAds();
    }
}
