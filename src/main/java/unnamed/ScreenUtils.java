/*
 * Converts possibly-null values for the photo editor: a missing Long or Number reads as 0, and a
 * missing material is never new.
 */
package unnamed;

import com.landafen.makeupcore.bean.ThemeMakeupMaterial;

/**
 * Small value helpers of the photo editor.
 */
public final class ScreenUtils {
    public static long unboxLong(Long value) {
        return value == null ? 0L : value;
    }

    public static long toLong(Number value) {
        return value == null ? 0L : value.longValue();
    }

    public static boolean isNew(ThemeMakeupMaterial material) {
        // The null check comes first, so getIsNew is never called on a null material.
        return material != null && material.getIsNew();
    }
}
