package unnamed;

import android.app.Activity;

import com.landafen.beautymakeup.selfiecamera.R;

/**
 * Screen transitions between the app and its modules, and the class names that home hands to
 * the editor modules.
 */
public final class ActivityUtils {
    public static String themeMakeupPrimaryClass;
    public static String themeMakeupSecondaryClass;
    public static String coreWidgetClass;
    public static String editorClass;
    public static String themeMakeupMaterialClass;
    public static String libraryUtilClass;

    /**
     * Fades the module's screen in over the one that started it.
     */
    public static void afterModuleStart(Activity activity) {
        activity.overridePendingTransition(R.anim.fade_in_300, R.anim.fade_none_300);
    }

    public static void recordExit(Activity activity) {
        afterModuleStart(activity);
    }

    /**
     * A screen can still show a dialog: it is neither finishing nor destroyed.
     */
    public static boolean isAlive(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    /**
     * A finished screen leaves without a slide.
     */
    public static void afterFinish(Activity activity) {
        activity.overridePendingTransition(R.anim.fade_none_300, R.anim.fade_none_300);
    }
}
