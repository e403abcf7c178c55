package unnamed;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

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
}
