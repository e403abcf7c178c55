/*
 * Shows a one-time guide popup as a long toast shortly after this layout is attached to a window,
 * and hides the layout once the guide has been shown before. A boolean preference links the two
 * methods: the attach callback reads it to choose between hiding and scheduling the toast, and the
 * toast routine sets it after a successful show.
 */
package com.renvozo.makeup.app.feature.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.renvozo.makeup.app.feature.config.XFacePref;
import com.landafen.beautymakeup.selfiecamera.R;

public class GuideView extends LinearLayout {

    public GuideView(Context context) {
        super(context);
    }

    public GuideView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GuideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public GuideView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * 初始化Toast
     */
    private void initToast() {
        try {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.selfie_camera_video_guide_popup_v2, null);
            Toast toast = new Toast(getContext());
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setView(view);
            toast.show();
            // The flag is written only after show() returns, so if inflation or show throws, it
            // stays false and the next attach tries again.
            XFacePref.getInstance().putBoolean("is_show_guide_sf", true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (XFacePref.getInstance().getBoolean("is_show_guide_sf", false)) {
            setVisibility(GONE);
        } else {
            // In this branch the view stays visible, and initToast runs about 500 ms later on the
            // view's UI thread.
            postDelayed(this::initToast, 500);
        }
    }
}
