package unnamed;

import com.landafen.beautymakeup.selfiecamera.R;
import com.landafen.makeup.app.feature.MainActivity;

/**
 * Builds home's makeup rows once the screen is up. Each row gives its image, title, the material
 * package it opens and the count shown on it (the packages and look counts of the seed,
 * assets/theme_makeup/makeup.json); the rows are rebuilt, never added twice.
 */
public final class DeferredStartTask implements Runnable {
    public final MainActivity activity;
    public final int step;

    public DeferredStartTask(MainActivity activity, int step) {
        this.activity = activity;
        this.step = step;
    }

    @Override
    public final void run() {
        if (activity.layoutItems == null) {
            return;
        }
        activity.layoutItems.removeAllViews();
        activity.addMakeupItem(R.drawable.home_ic_makeup1, "Rose", 88, 2);
        activity.addMakeupItem(R.drawable.home_ic_makeup2, "Coral", 39, 2);
    }
}
