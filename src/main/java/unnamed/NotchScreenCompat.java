/*
 * getNotchHeight finds the notch height once, on the first call made on API 26 or later with a
 * non-null context. It checks Build.BRAND against vendors in a fixed order, Huawei or Honor first,
 * then OPPO, VIVO, xface, Xiaomi and Smartisan, and stops at the first one that reports a notch.
 * It stores the height in static fields that later calls return. addNotchTopMargin and
 * addNotchPadding both rely on it to move a view down. setCutoutModeShortEdges is separate and
 * lets a window draw into the cutout area.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Method;

/**
 * Finds the notch height on vendor builds through each vendor's own hooks, reached by reflection,
 * and offers helpers that push views below it.
 */
public final class NotchScreenCompat {
    /**
     * Set at the end of the first detection pass whether or not a notch was found. Nothing in this
     * class clears it, so the vendor checks run at most once unless outside code resets it.
     */
    public static boolean initialized = false;
    public static final String TAG = NotchScreenCompat.class.getSimpleName();
    /**
     * Pixel height found by that pass; it stays 0 when no vendor branch matched.
     */
    public static int cachedNotchHeight = 0;
    public static boolean notchChecked = false;

    /**
     * Below API 26 or with a null context this returns 0 at once, without reading or filling the
     * cache.
     */
    public static int getNotchHeight(Context context) {
        int notchHeight = 0;
        boolean belowOreo = Build.VERSION.SDK_INT < 26;
        if (!belowOreo && context != null) {
            if (!initialized) {
                // Cleared first so that a pass in which no branch matches leaves 0 in the cache.
                cachedNotchHeight = 0;
                boolean huaweiNotch;
                // The HUAWEI brand counts as notched without asking. Only HONOR asks the vendor's
                // hasNotchInScreen, and any failure there counts as no notch.
                if (isBrand("HUAWEI")) {
                    huaweiNotch = true;
                } else {
                    huaweiNotch = false;
                    if (isBrand("HONOR")) {
                        boolean hasNotch;
                        try {
                            if (false) {
                                throw (ClassNotFoundException) null;
                            }
                            ClassLoader classLoader = context.getClassLoader();
                            // The class is loaded by name through the app's class loader, so
                            // devices that lack it reach the ClassNotFoundException branch instead
                            // of failing to link.
                            Class notchSizeUtil = (Class) classLoader.loadClass("com.huawei.android.util.HwNotchSizeUtil");
                            Method method = notchSizeUtil.getMethod("hasNotchInScreen");
                            Object[] args = new Object[0];
                            hasNotch = (Boolean) method.invoke(notchSizeUtil, args);
                        } catch (ClassNotFoundException e) {
                            Log.e(TAG, "Huawei hasNotchInScreen ClassNotFoundException");
                            hasNotch = false;
                        } catch (NoSuchMethodException e) {
                            Log.e(TAG, "Huawei  hasNotchInScreen NoSuchMethodException");
                            hasNotch = false;
                        } catch (Exception e) {
                            Log.e(TAG, "Huawei hasNotchInScreen Exception");
                            hasNotch = false;
                        } catch (Throwable e) {
                            hasNotch = false;
                        }
                        huaweiNotch = hasNotch;
                    }
                }
                boolean found = false;
                if (huaweiNotch) {
                    // This defaults to {0, 0}, so a failed lookup gives height 0. The second
                    // element of the returned array is used as the height.
                    int[] notchSize = new int[]{0, 0};
                    try {
                        if (false) {
                            throw (ClassNotFoundException) null;
                        }
                        ClassLoader classLoader = context.getClassLoader();
                        Class notchSizeUtil = (Class) classLoader.loadClass("com.huawei.android.util.HwNotchSizeUtil");
                        Method method = notchSizeUtil.getMethod("getNotchSize");
                        Object[] args = new Object[0];
                        notchSize = (int[]) method.invoke(notchSizeUtil, args);
                    } catch (ClassNotFoundException e) {
                        Log.e(TAG, "getHuaweiNotchSize ClassNotFoundException");
                    } catch (NoSuchMethodException e) {
                        Log.e(TAG, "getHuaweiNotchSize NoSuchMethodException");
                    } catch (Exception e) {
                        Log.e(TAG, "getHuaweiNotchSize Exception");
                    } catch (Throwable e) {
                    }
                    notchHeight = notchSize[1];
                    // found is set even when the size lookup failed, so a Huawei or Honor device
                    // caches 0 and skips the later brands.
                    found = true;
                }
                if (!found && isBrand("OPPO")) {
                    boolean oppoNotch;
                    try {
                        // On OPPO a system feature flag marks the notch, and the status bar height
                        // then stands in for the notch height.
                        oppoNotch = context.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
                    } catch (Exception e) {
                        Log.e(TAG, new StringBuilder("Oppo isOppoNotch :").append(e.getMessage()).toString());
                        oppoNotch = false;
                    }
                    if (oppoNotch) {
                        notchHeight = getStatusBarHeight(context);
                        found = true;
                    }
                }
                if (!found && isBrand("VIVO")) {
                    boolean vivoNotch;
                    try {
                        Method method = Class.forName("android.util.FtFeature").getMethod("isFeatureSupport", new Class[]{Integer.TYPE});
                        if (method != null) {
                            Object[] args = new Object[]{32};
                            // The method is static, so it is invoked with a null receiver. A true
                            // result again takes the status bar height.
                            vivoNotch = (Boolean) method.invoke(null, args);
                        } else {
                            vivoNotch = false;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.e(TAG, "Vivo hasNotchInScreen Exception");
                        vivoNotch = false;
                    }
                    if (vivoNotch) {
                        notchHeight = getStatusBarHeight(context);
                        found = true;
                    }
                }
                // xface runs two reflective passes, each getting the singleton through
                // getInstance(Context). The first asks isCutOutScreen. The second reads
                // getCutOutShortSide as the height in place of the status bar.
                if (!found && isBrand("xface")) {
                    boolean cutOutScreen;
                    try {
                        Class cutOutUtils = Class.forName("com.landafen.mobile.cutout.CutOutUtils");
                        Method getInstanceMethod = cutOutUtils.getMethod("getInstance", new Class[]{Context.class});
                        getInstanceMethod.setAccessible(true);
                        Object[] instanceArgs = new Object[]{context};
                        Object instance = getInstanceMethod.invoke(null, instanceArgs);
                        Method isCutOutMethod = cutOutUtils.getMethod("isCutOutScreen", new Class[0]);
                        isCutOutMethod.setAccessible(true);
                        Object[] args = new Object[0];
                        cutOutScreen = (Boolean) isCutOutMethod.invoke(instance, args);
                    } catch (ClassNotFoundException e) {
                        Log.e(TAG, "xface hasNotchInScreen ClassNotFoundException: " + e.getMessage());
                        cutOutScreen = false;
                    } catch (NoSuchMethodException e) {
                        Log.e(TAG, "xface  hasNotchInScreen NoSuchMethodException: " + e.getMessage());
                        cutOutScreen = false;
                    } catch (Exception e) {
                        Log.e(TAG, "xface hasNotchInScreen Exception: " + e.getMessage());
                        cutOutScreen = false;
                    } catch (Throwable e) {
                        cutOutScreen = false;
                    }
                    if (cutOutScreen) {
                        try {
                            Class cutOutUtils = Class.forName("com.landafen.mobile.cutout.CutOutUtils");
                            Method getInstanceMethod = cutOutUtils.getMethod("getInstance", new Class[]{Context.class});
                            getInstanceMethod.setAccessible(true);
                            Object[] instanceArgs = new Object[]{context};
                            Object instance = getInstanceMethod.invoke(null, instanceArgs);
                            Method shortSideMethod = cutOutUtils.getMethod("getCutOutShortSide", new Class[0]);
                            shortSideMethod.setAccessible(true);
                            Object[] args = new Object[0];
                            notchHeight = (Integer) shortSideMethod.invoke(instance, args);
                        } catch (ClassNotFoundException e) {
                            Log.e(TAG, "getxfaceNoTchHeight ClassNotFoundException: " + e.getMessage());
                        } catch (NoSuchMethodException e) {
                            Log.e(TAG, "getxfaceNoTchHeight NoSuchMethodException: " + e.getMessage());
                        } catch (Exception e) {
                            Log.e(TAG, "getxfaceNoTchHeight Exception: " + e.getMessage());
                        } catch (Throwable e) {
                        }
                        // This is reached even when the short-side lookup threw, leaving
                        // notchHeight at 0 and stopping the remaining brand checks.
                        found = true;
                    }
                }
                if (!found && isBrand("XIAOMI")) {
                    int miuiNotch;
                    try {
                        // The hidden SystemProperties.getInt reads ro.miui.notch with a default of
                        // 0. Only the value 1 means a notch, so a missing property or a failed
                        // call counts as none.
                        Method getIntMethod = Class.forName("android.os.SystemProperties").getMethod("getInt", new Class[]{String.class, Integer.TYPE});
                        Object[] args = new Object[2];
                        args[0] = "ro.miui.notch";
                        args[1] = Integer.valueOf(0);
                        miuiNotch = (Integer) getIntMethod.invoke(null, args);
                    } catch (Exception e) {
                        Log.e(TAG, new StringBuilder("Xiaomi Platform error: ").append(e.toString()).toString());
                        miuiNotch = 0;
                    }
                    boolean xiaomiNotch;
                    if (miuiNotch == 1) {
                        xiaomiNotch = true;
                    } else {
                        xiaomiNotch = false;
                    }
                    if (xiaomiNotch) {
                        Resources resources = context.getResources();
                        // getIdentifier returns 0 when the framework has no notch_height dimen. In
                        // that case the status bar height is used instead.
                        int identifier = resources.getIdentifier("notch_height", "dimen", "android");
                        if (identifier > 0) {
                            notchHeight = resources.getDimensionPixelSize(identifier);
                        } else {
                            notchHeight = getStatusBarHeight(context);
                        }
                        found = true;
                    }
                }
                if (!found && isBrand("SMARTISAN")) {
                    if (isSmartisanNotch()) {
                        notchHeight = getStatusBarHeight(context);
                        found = true;
                    }
                }
                // Only a matching branch writes the cache. initialized is still set, so a device
                // with no match is not checked again.
                if (found) {
                    cachedNotchHeight = notchHeight;
                }
                initialized = true;
            }
            // The first call also reads from the cache, so it returns the same value that later
            // calls will.
            notchHeight = cachedNotchHeight;
        }
        return notchHeight;
    }

    /**
     * Does nothing below API 28 or for a null window. Otherwise it adds the fullscreen layout
     * flags and sets the short-edges cutout mode.
     */
    public static void setCutoutModeShortEdges(Window window) {
        boolean belowP = false;
        if (Build.VERSION.SDK_INT < 28) {
            belowP = true;
        }
        if (!belowP && window != null) {
            int systemUiVisibility = window.getDecorView().getSystemUiVisibility();
            // The flags are ORed into the current visibility so that bits already set stay set.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | (systemUiVisibility | View.SYSTEM_UI_FLAG_FULLSCREEN));
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // setAttributes must follow for the window to pick up the change.
            layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(layoutParams);
        }
    }

    public static boolean isBrand(String brand) {
        // Case-insensitive, so "Xiaomi" matches "XIAOMI". If Build.BRAND is null, equalsIgnoreCase
        // returns false.
        return brand.equalsIgnoreCase(Build.BRAND);
    }

    /**
     * The view's layout params must be MarginLayoutParams or the cast throws. The params are
     * changed in place and not set back on the view here. Each call adds again: with a height of
     * 80, two calls raise topMargin by 160.
     */
    public static void addNotchTopMargin(View view) {
        int notchHeight = getNotchHeight(view.getContext());
        if (notchHeight > 0) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            marginLayoutParams.topMargin += notchHeight;
        }
    }

    /**
     * Adds to whatever top padding is already set and keeps the other three sides. Like the margin
     * helper, repeated calls add up.
     */
    public static void addNotchPadding(View view) {
        int notchHeight = getNotchHeight(view.getContext());
        if (notchHeight > 0) {
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + notchHeight, view.getPaddingRight(), view.getPaddingBottom());
        }
    }

    /**
     * Returns true only when the Smartisan display API exists and reports support for feature 1.
     * Any exception leaves it false.
     */
    public static boolean isSmartisanNotch() {
        boolean supported = false;
        try {
            Method method = Class.forName("smartisanos.api.DisplayUtilsSmt").getMethod("isFeatureSupport", new Class[]{Integer.TYPE});
            if (method != null) {
                Object[] args = new Object[]{Integer.valueOf(1)};
                supported = (Boolean) method.invoke(null, args);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "Smartisan hasNotchInScreen Exception");
        }
        return supported;
    }

    public static int getStatusBarHeight(Context context) {
        // Looks up the framework's status_bar_height dimen. getIdentifier gives 0 when it is
        // absent.
        int identifier = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (identifier > 0) {
            return context.getResources().getDimensionPixelSize(identifier);
        }
        // Falls back to 24 dp (unit 1 is dip) converted with the system display metrics and then
        // truncated. For example, density 3.0 gives 72 px and density 1.5 gives 36 px.
        return (int) TypedValue.applyDimension(1, 24.0f, Resources.getSystem().getDisplayMetrics());
    }

}
