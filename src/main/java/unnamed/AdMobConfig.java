package unnamed;

import android.content.Context;

import java.util.ArrayList;

/**
 * The AdMob test device ids; none are set.
 */
public final class AdMobConfig extends ArrayList<String> {
    public AdMobConfig(Context context) {
    }
}
