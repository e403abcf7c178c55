/*
 * Adds alias names over ResourceUtil; getSpSize returns getDimension's pixel value with no further
 * sp conversion.
 */
package unnamed;

import android.content.Context;

/**
 * The templates' names for the same look-ups.
 */
public class ResourceUtils extends ResourceUtil {
    public static int getLayoutResId(Context context, String name) {
        return getLayout(context, name);
    }

    public static float getSpSize(Context context, String name) {
        return getDimension(context, name);
    }
}
