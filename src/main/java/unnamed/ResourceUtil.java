/*
 * Wraps Resources.getIdentifier with the app's own package name and a fixed resource type per
 * method; the name-based colour and dimension look-ups resolve an id first, then pass it to the
 * int overloads.
 */
package unnamed;

import android.content.Context;

/**
 * Looks the ad views' resources up by name in the app's package.
 */
public class ResourceUtil {
    public static int getLayout(Context context, String name) {
        return context.getResources().getIdentifier(name, "layout", context.getPackageName());
    }

    public static int getId(Context context, String name) {
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }

    /**
     * An unknown name gives id 0, which Resources then rejects with NotFoundException.
     */
    public static int getColor(Context context, String name) {
        return getColor(context, context.getResources().getIdentifier(name, "color", context.getPackageName()));
    }

    public static int getColor(Context context, int resId) {
        // The theme-aware getColor needs API 23 or later.
        return context.getResources().getColor(resId, context.getTheme());
    }

    public static int getColorByName(Context context, String name) {
        return getColor(context, name);
    }

    public static float getDimension(Context context, String name) {
        return getDimension(context, context.getResources().getIdentifier(name, "dimen", context.getPackageName()));
    }

    /**
     * Returns the dimension scaled by the display metrics, in pixels.
     */
    public static float getDimension(Context context, int resId) {
        return context.getResources().getDimension(resId);
    }
}
