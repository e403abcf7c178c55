/*
 * Converts between dp and pixels using the display density, and reports screen width. When the
 * context is null it falls back to the MteApplication context, except in getDensity(Context),
 * which has no fallback. The int forms round by adding 0.5 before truncating.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;

import com.landafen.core.MteApplication;

public final class DensityUtils {

    public static float dpToPx(Context context, float dp) {
        if (context == null) {
            context = MteApplication.getInstance().getContext();
        }
        // Adds 0.5 so the int casts round to the nearest pixel for positive values; for example, 7
        // dp at density 1.5 gives 10.5 + 0.5 = 11. The float return keeps the 0.5 offset.
        return (dp * DensityUtils.getDensity(context)) + 0.5f;
    }

    public static int dpToPxInt(Context context, float dp) {
        return (int) dpToPx(context, dp);
    }

    public static int getScreenWidth(Context context) {
        if (context == null) {
            context = MteApplication.getInstance().getContext();
        }
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    public static int pxToDp(Context context, float px) {
        if (context == null) {
            context = MteApplication.getInstance().getContext();
        }
        float d = getDensity(context);
        // A zero or negative density is treated as 1 so the division below cannot divide by zero;
        // with density 2, 21 px gives (int)(10.5 + 0.5) = 11 dp.
        if (d <= 0) {
            d = 1;
        }
        return (int) ((px / d) + 0.5f);
    }

    public static int dpToPx(float dp) {
        return (int) dpToPx(null, dp);
    }

    public static int dp2px(float dp) {
        return dpToPx(dp);
    }

    public static int dp2px(Context context, float dp) {
        return (int) dpToPx(context, dp);
    }

    public static int dp(float dp) {
        return dpToPx(dp);
    }

    public static int toPixels(float dp) {
        return dpToPx(dp);
    }

    public static float dp2pxFloat(float dp) {
        // Float variant: the 0.5 offset stays in the result, so 10 dp at density 2 returns 20.5.
        return dpToPx(null, dp);
    }

    public static float dpToPxF(float dp) {
        return dpToPx(null, dp);
    }

    public static float getDensity() {
        return getDensity(MteApplication.getInstance().getContext());
    }

    public static int getScreenWidth() {
        return getScreenWidth(null);
    }

}
