package unnamed;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;

public final class ObjectReleaser {
    /**
     * Two aspect ratios that are equal but for float rounding.
     */
    public static boolean approxEquals(float first, float second) {
        return Math.abs(first - second) <= 2.0E-5f;
    }

    /**
     * Two aspect ratios no more than 0.05 apart.
     */
    public static boolean isRatioClose(float first, float second) {
        return Math.abs(first - second) <= 0.05f;
    }

    /** A swatch of a material's colour, given as "#rrggbb". */
    public static ColorDrawable createColorDrawable(String color) {
        return new ColorDrawable(Color.parseColor(color));
    }

    /**
     * A list cell's swatch: the material's colour, or none (clear) for an entry that has no colour,
     * such as the "none" entry that heads each part's list.
     */
    public static ColorDrawable getColorDrawable(String color) {
        return TextUtils.isEmpty(color) ? new ColorDrawable(Color.TRANSPARENT) : createColorDrawable(color);
    }
}
