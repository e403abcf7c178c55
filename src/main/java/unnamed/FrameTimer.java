package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.WindowManager;

/**
 * Frame timing helper based on the refresh rate reported by the default display.
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public final class FrameTimer {

    private static final int JANK_THRESHOLD_PERCENT = 80;
    public final boolean hasRefreshRate;
    public final long framePeriodNs;
    public final long jankThresholdNs;
    public final ChoreographerTicker refreshMode;
    public long frameStartNs;
    public long frameEndNs;
    public long totalFrameTimeNs;

    public boolean started;
    public long accumulatedDelayNs;
    public long lastDrawNs;
    public long lastVsyncNs;

    /**
     * Constructs a <code>FrameTimer</code> for the device display associated with the <code>context</code>.
     *
     * @param context the context to find the current display
     */
    public FrameTimer(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        double screenRefreshRate = windowManager.getDefaultDisplay() != null ? windowManager.getDefaultDisplay().getRefreshRate() : -1.0D;
        hasRefreshRate = screenRefreshRate != -1.0D;
        //noinspection ConstantConditions
        if (hasRefreshRate) {
            this.refreshMode = ChoreographerTicker.shared;
            framePeriodNs = (long) (1E9 / screenRefreshRate);
            jankThresholdNs = JANK_THRESHOLD_PERCENT * framePeriodNs / 100;
        } else {
            this.refreshMode = null;
            framePeriodNs = -1L;
            jankThresholdNs = -1L;
        }
    }

    /**
     * Returns true if the two timestamps have drifted apart by more than 20 ms relative to the last recorded pair.
     */
    public final boolean isJankFrame(long drawStartNs, long vsyncNs) {
        long expectedDrawTimeNs = lastDrawNs + (vsyncNs - lastVsyncNs);
        long delayNs = drawStartNs - expectedDrawTimeNs;
        return Math.abs(delayNs) > 20 * 1000 * 1000;
    }


}
