package unnamed;

import android.os.Build;

public final class PendingIntentFlags {

    /**
     * Flag indicating that a PendingIntent being created is immutable.
     */
    public static final int immutableFlag = Build.VERSION.SDK_INT >= 23 ? 67_108_864 : 0;
}
