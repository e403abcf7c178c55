/*
 * Base activity for the app's screens. It tracks the paused state and runs onFirstResume once, on
 * the first resume. On pause it queues an idle handler when IdleTaskConfig enables it. It also
 * offers a process-wide fast-click guard and styles the status bar. applyStatusBarStyle tries the
 * standard light-status-bar flag, then Flyme or MIUI reflection, and picks the bar color from
 * whichever path succeeded. The loading dialog is created lazily, reused, and dismissed in
 * onDestroy.
 */
package unnamed;

import android.app.Dialog;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public abstract class BaseActivity extends androidx.fragment.app.FragmentActivity {
    /**
     * Shared by every activity; isFastClick reads and rewrites it under the class lock, so a click
     * on one screen counts against the next.
     */
    public static long lastClickTime;
    /**
     * Cleared after the first onResume, so onFirstResume runs once per instance even across later
     * pause and resume cycles.
     */
    public boolean needsInit = true;
    public boolean paused = false;
    public LoadingDialog loadingDialog;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public void onResume() {
        super.onResume();
        this.paused = false;
        if (this.needsInit) {
            onFirstResume();
            this.needsInit = false;
        }
    }

    /** Called once, on the first resume; subclasses may override. */
    public void onFirstResume() {
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onPause() {
        super.onPause();
        this.paused = true;
        if (IdleTaskConfig.instance.enabled) {
            // The handler goes on the current thread's message queue, so it runs when that queue
            // next becomes idle rather than inside onPause itself.
            Looper.myQueue().addIdleHandler(new PauseIdleHandler(this));
        }
    }

    /**
     * Returns true when fewer than interval ms have passed since the previous call. Every call
     * resets the stamp, fast or not. Example: with interval 500, calls at 1000 and 1300 return
     * true for the second call and store 1300.
     */
    public static boolean isFastClick(long interval) {
        boolean fast;
        synchronized (BaseActivity.class) {
            fast = System.currentTimeMillis() - lastClickTime < interval;
            lastClickTime = System.currentTimeMillis();
        }
        return fast;
    }

    /**
     * Requests dark icons without fit-system handling, and pads the given view by the status bar
     * height.
     */
    public void useImmersiveMode(View view) {
        applyStatusBarStyle(view, true, false);
    }

    /**
     * dark asks for dark status bar icons, and needFitSystem forces the default bar color. The
     * final color is -1 when dark icons were applied through API 23 or Flyme. It stays 0 when dark
     * is false, or when dark is true and only the MIUI path applied on an older API. It is
     * StatusBarHelper.DEFAULT_COLOR when no path applied or needFitSystem is true.
     */
    public final void applyStatusBarStyle(View view, boolean dark, boolean needFitSystem) {
        Window window = getWindow();
        int color = 0;
        boolean lightStatusBarApplied;
        // The light-status-bar flag exists from API 23; below that, only the vendor hooks can
        // report success.
        if (Build.VERSION.SDK_INT >= 23) {
            Window decorWindow = getWindow();
            int systemUiVisibility = decorWindow.getDecorView().getSystemUiVisibility();
            if (dark) {
                systemUiVisibility |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                systemUiVisibility &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decorWindow.getDecorView().setSystemUiVisibility(systemUiVisibility);
            if (dark) {
                // -1 is 0xFFFFFFFF, opaque white, as a background behind dark icons.
                color = -1;
            }
            lightStatusBarApplied = true;
        } else {
            lightStatusBarApplied = false;
        }

        // Flyme reports its name in the build display id.
        boolean isFlyme;
        try {
            // android.os.SystemProperties is a hidden class, so it is reached by reflection; any
            // reflective failure counts as not Flyme.
            Class<?> systemProperties = Class.forName("android.os.SystemProperties");
            Method method = systemProperties.getMethod("get", String.class, String.class);
            Object[] args = new Object[]{"ro.build.display.id", ""};
            isFlyme = ((String) method.invoke(systemProperties, args)).toLowerCase()
                    .contains("flyme");
        } catch (ReflectiveOperationException | IllegalArgumentException e) {
            isFlyme = false;
        }

        boolean statusBarDarkApplied;
        // On Flyme, the reflection result replaces the API 23 result, so a failed Meizu hook
        // reports failure even if the standard flag was set.
        if (isFlyme) {
            boolean flymeApplied = false;
            if (window != null) {
                try {
                    WindowManager.LayoutParams attributes = window.getAttributes();
                    Field darkFlagField = WindowManager.LayoutParams.class
                            .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                    Field meizuFlagsField = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
                    darkFlagField.setAccessible(true);
                    meizuFlagsField.setAccessible(true);
                    int darkFlag = darkFlagField.getInt(null);
                    int meizuFlags = meizuFlagsField.getInt(attributes);
                    // Sets or clears only the dark-icon bit in meizuFlags and keeps the other
                    // bits; setAttributes is needed for the window to apply the edited params.
                    meizuFlagsField.setInt(attributes, dark ? darkFlag | meizuFlags : ~darkFlag & meizuFlags);
                    window.setAttributes(attributes);
                    flymeApplied = true;
                } catch (Exception e) {
                    e.printStackTrace();
                    XLog.error(StatusBarHelper.TAG, "darkModeForFlyme4: failed", null);
                }
            }
            if (dark) {
                color = -1;
            }
            statusBarDarkApplied = flymeApplied;
        } else {
            // MIUI V6 and later support a dark status bar through extra window flags.
            boolean isMiuiV6Later;
            try {
                Method method = Class.forName("android.os.SystemProperties").getMethod("get", String.class);
                Object[] args = new Object[]{"ro.miui.ui.version.name"};
                // Strips v or V before parsing; for example "V12" gives 12, which is at least 6. A
                // missing or non-numeric name throws and counts as false.
                isMiuiV6Later = Integer.parseInt(((String) method.invoke(null, args))
                        .replaceAll("[vV]", "")) >= 6;
            } catch (Exception e) {
                isMiuiV6Later = false;
            }
            if (isMiuiV6Later) {
                boolean miuiApplied = false;
                Window miuiWindow = getWindow();
                Class<?> windowClass = miuiWindow.getClass();
                try {
                    Class<?> layoutParamsClass = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                    int darkModeFlag = layoutParamsClass.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE")
                            .getInt(layoutParamsClass);
                    Method method = windowClass.getMethod("setExtraFlags", int.class, int.class);
                    // setExtraFlags takes a value and a mask: the single dark-mode bit is the
                    // mask, set when dark and cleared otherwise.
                    Object[] args = {dark ? darkModeFlag : 0, darkModeFlag};
                    method.invoke(miuiWindow, args);
                    miuiApplied = true;
                } catch (Exception e) {
                    e.printStackTrace();
                    XLog.error(StatusBarHelper.TAG, "darkModeForFlyme4: failed", null);
                }
                statusBarDarkApplied = miuiApplied;
            } else {
                // Neither vendor was detected, so success depends only on whether the API 23 flag
                // was applied.
                statusBarDarkApplied = lightStatusBarApplied;
            }
        }

        if (statusBarDarkApplied) {
            if (needFitSystem) {
                color = StatusBarHelper.DEFAULT_COLOR;
            }
        } else {
            color = StatusBarHelper.DEFAULT_COLOR;
        }
        // The translucent flag must be cleared and bar-background drawing enabled, otherwise
        // setStatusBarColor has no visible effect.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(color);
        // OR-ing keeps the light-status-bar bit set earlier while adding the layout flags.
        getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility() | 1280);
        if (view != null) {
            // Adds the status bar height on top of the existing top padding; calling this twice on
            // the same view adds it twice.
            view.setPadding(view.getPaddingLeft(), NotchScreenCompat.getStatusBarHeight(view.getContext()) + view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The dialog is dismissed here so it is not left showing after its activity is destroyed.
        dismissLoadingDialog();
    }

    public final void dismissLoadingDialog() {
        Dialog loadingDialog = this.loadingDialog;
        if (loadingDialog != null && loadingDialog.isShowing()) {
            this.loadingDialog.dismiss();
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent keyEvent) {
        return super.dispatchKeyEvent(keyEvent);
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // Marks NotchScreenCompat as not initialized after every configuration change, such as a
        // rotation.
        NotchScreenCompat.initialized = false;
    }

    /**
     * The dialog is built once and reused, and both cancel settings are reapplied before each
     * show. An exception from show is logged as a warning and not rethrown.
     */
    public final void showLoadingDialog(boolean canFlagsOutside, boolean canCancel) {
        if (this.loadingDialog == null) {
            this.loadingDialog = new LoadingDialog.Builder(this).build();
        }
        try {
            if (!this.loadingDialog.isShowing()) {
                this.loadingDialog.setCancelable(canCancel);
                this.loadingDialog.setCanceledOnTouchOutside(canFlagsOutside);
                this.loadingDialog.show();
            }
        } catch (Exception e) {
            XLog.warning(e);
        }
    }
}
