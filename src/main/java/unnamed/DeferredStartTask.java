package unnamed;

import com.landafen.beautymakeup.selfiecamera.R;
import com.landafen.makeup.app.feature.MainActivity;

/**
 * Builds home's makeup rows once the screen is up. Each row gives its image, title, the material
 * package it opens and the count shown on it; the rows are rebuilt, never added twice.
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
        activity.addMakeupItem(R.drawable.home_ic_makeup1, "Everyday", 1, 19);
        activity.addMakeupItem(R.drawable.home_ic_makeup2, "J-POP", 7, 13);
        activity.addMakeupItem(R.drawable.home_ic_makeup3, "Winter", 72, 12);
        activity.addMakeupItem(R.drawable.home_ic_makeup4, "Girly", 2, 5);
        activity.addMakeupItem(R.drawable.home_ic_makeup5, "Summer", 100, 6);
        activity.addMakeupItem(R.drawable.home_ic_makeup6, "Eye Candy", 13, 16);
    }
}
