/*
 * Fades the cover layer over the hair color screen out over 250 ms with a decelerating curve, then
 * hides it and, only while the guide flag is still set, shows the hair color guide. It is posted
 * to the UI handler from the engine's completion callback, and the flag is kept in CameraPrefs so
 * it persists across visits.
 */
package com.landafen.makeupsenior.hairdaub;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;

import unnamed.CameraPrefs;
import unnamed.SimpleAnimationListener;

public final class LayerFadeRunnable implements Runnable {
    public final MakeupHairColorActivity activity;

    public LayerFadeRunnable(MakeupHairColorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimation.setAnimationListener(new SimpleAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                // Set to GONE after the animation, since an alpha animation without fill-after
                // leaves the view visible again once it ends.
                activity.layerView.setVisibility(View.GONE);
                // the guide is shown only the first time
                if (CameraPrefs.getBoolean("MAKEUP_DATA", "HAIR_COLOR_GUIDE", true)) {
                    // The flag reads true when absent, so the guide appears once; it is written
                    // false before the fragment is added.
                    CameraPrefs.putBoolean("MAKEUP_DATA", "HAIR_COLOR_GUIDE", false);
                    MakeupHairColorActivity.showGuideFragment(activity);
                }
            }
        });
        alphaAnimation.setInterpolator(new DecelerateInterpolator());
        alphaAnimation.setDuration(250);
        activity.layerView.startAnimation(alphaAnimation);
    }
}
