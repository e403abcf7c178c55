/*
 * Drives the camera's bottom panel: beauty and theme toggle buttons plus a two-tab mode switch
 * between THEME and CUSTOM_MAKEUP. The tab listener writes currentMode and swaps the theme
 * toggle's icon and text. The click listener then uses currentMode to decide which panel the
 * camera fragment opens, reaching that fragment by casting listener to BottomPanelListener. A
 * panel height pushed in from outside decides compact mode, and compact mode together with
 * screenMode decides the background colour.
 */
package com.landafen.makeupselfie.camera;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.landafen.beautymakeup.selfiecamera.R;
import com.landafen.makeupcore.widget.CenterTabLayout;
import com.landafen.makeupcore.widget.text.MagicTextView;

import java.util.HashMap;

import unnamed.BaseActivity;
import unnamed.BaseFragment;
import unnamed.BottomPanelListener;
import unnamed.DisplayUtils;
import unnamed.PreviewRatio;
import unnamed.ModeTracker;
import unnamed.PanelType;

public class SelfieCameraBottomFragment extends BaseFragment {
    /**
     * The two bottom modes. The tab at index 0 maps to THEME and the tab at index 1 to
     * CUSTOM_MAKEUP.
     */
    public enum BottomMode {
        THEME,
        CUSTOM_MAKEUP
    }

    /**
     * Declares no methods. The click handler casts it to BottomPanelListener to reach the camera
     * fragment.
     */
    public interface ModeListener {
    }

    public View rootView;
    public ImageView beautyToggleIv;
    public MagicTextView beautyToggleTv;
    public ImageView themeToggleIv;
    public MagicTextView themeToggleTv;
    public CenterTabLayout modelTabLayout;
    public MagicTextView themeModeTv;
    public MagicTextView customMakeupModeTv;
    public View modeDotView;

    /**
     * Read by updateBackground and by the tab listener to choose between transparent and white,
     * and between fullscreen and normal icons.
     */
    public PreviewRatio screenMode;
    /**
     * Kept even before the view exists, so that onViewCreated can replay it.
     */
    public int panelHeight;
    /**
     * Starts as THEME, which is the value onCreate tracks.
     */
    public BottomMode currentMode = BottomMode.THEME;
    /**
     * True while panelHeight is below the selfie_camera_bottom_height dimension.
     */
    public boolean isCompact;
    public Animation fadeInAnimation;
    public Animation fadeOutAnimation;

    public ModeListener listener;

    public SelfieCameraBottomFragment() {
    }

    /**
     * Acts only when the panel is not already visible, so repeated calls do not restart the fade.
     */
    public final void showPanel(boolean animate) {
        if (rootView.getVisibility() != View.VISIBLE) {
            rootView.setVisibility(View.VISIBLE);
            if (animate) {
                rootView.startAnimation(fadeInAnimation);
            }
        }
    }

    public final void hidePanel(boolean animate) {
        if (rootView.getVisibility() == View.VISIBLE) {
            // INVISIBLE rather than GONE keeps the panel's layout space reserved.
            rootView.setVisibility(View.INVISIBLE);
            if (animate) {
                rootView.startAnimation(fadeOutAnimation);
            }
        }
    }

    public final void onPanelHeightChanged(int panelHeight) {
        this.panelHeight = panelHeight;
        // Before onViewCreated there are no views or layout to update, so only the height is
        // stored.
        if (rootView == null) {
            return;
        }
        float defaultHeight = getResources().getDimension(R.dimen.selfie_camera_bottom_height);
        boolean isCompact = this.isCompact;
        // Example: with a default of 200px, a height of 150 makes isCompact true. The background
        // is recomputed only when that flag actually flips. On the initial replay, a height of 200
        // or more leaves the flag false and skips updateBackground.
        this.isCompact = this.panelHeight < defaultHeight;
        if (isCompact != this.isCompact) {
            updateBackground();
        }
    }

    public final void updateBackground() {
        View v = rootView;
        // When not compact, colour 0 is used, which equals Color.TRANSPARENT. When compact, the
        // panel is transparent in FULL_SCREEN and white for other ratios.
        int id = 0;
        if (isCompact) {
            v = rootView;
            id = screenMode == PreviewRatio.FULL_SCREEN ? Color.TRANSPARENT : Color.WHITE;
        }
        v.setBackgroundColor(id);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ModeTracker.track(currentMode);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.selfie_camera_bottom_panel,
                container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        rootView = view;

        beautyToggleIv = view.findViewById(R.id.camera_beauty_toggle_iv);
        // All four toggle views are shown and share clickListener, so the icon and label of each
        // toggle behave the same.
        beautyToggleIv.setVisibility(View.VISIBLE);
        beautyToggleIv.setOnClickListener(clickListener);
        beautyToggleTv = view.findViewById(R.id.camera_beauty_toggle_tv);
        beautyToggleTv.setVisibility(View.VISIBLE);
        beautyToggleTv.setOnClickListener(clickListener);
        themeToggleIv = view.findViewById(R.id.camera_theme_toggle_iv);
        themeToggleIv.setVisibility(View.VISIBLE);
        themeToggleIv.setOnClickListener(clickListener);
        themeToggleTv = view.findViewById(R.id.camera_theme_toggle_tv);
        themeToggleTv.setVisibility(View.VISIBLE);
        themeToggleTv.setOnClickListener(clickListener);

        modelTabLayout = view.findViewById(R.id.selfie_model_ctl);
        modelTabLayout.setOnItemSelectedListener(tabSelectListener);
        themeModeTv = view.findViewById(R.id.theme_mode_tv);
        customMakeupModeTv = view.findViewById(R.id.custom_makeup_mode_tv);
        modeDotView = view.findViewById(R.id.selfie_mode_dot_view);

        fadeInAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.fade_in_300);
        // Both fades are loaded before the height replay below, so showPanel and hidePanel can
        // animate once the view exists.
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.fade_out_300);

        // init
        onPanelHeightChanged(panelHeight);
    }

    public View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Clicks within 300 ms of the previous one are dropped.
            if (BaseActivity.isFastClick(300)) {
                return;
            }
            // Nothing happens without a listener, or when the camera fragment shows a dialog
            // instead, which tryShowDialog signals by returning true.
            if (listener == null || ((BottomPanelListener) listener).cameraFragment.tryShowDialog()) {
                return;
            }
            int id = v.getId();
            // The beauty toggle always opens the BEAUTY panel, whichever mode is active.
            if (id == R.id.camera_beauty_toggle_iv || id == R.id.camera_beauty_toggle_tv) {
                ((BottomPanelListener) listener).cameraFragment.switchPanel(PanelType.BEAUTY);
                BottomMode mode = BottomMode.THEME;
                BottomMode t = ((BottomPanelListener) listener).cameraFragment.bottomFragment.currentMode;
                HashMap<String, String> map = new HashMap<>(1);
                // The entry label is picked from the mode held by the camera fragment's
                // bottomFragment, and a null mode leaves the map empty.
                if (t == mode) {
                    map.put("入口", "主题");
                } else if (t == BottomMode.CUSTOM_MAKEUP) {
                    map.put("入口", "定制美妆");
                }
            } else if (id == R.id.camera_theme_toggle_iv || id == R.id.camera_theme_toggle_tv) {
                // The theme toggle depends on the selected tab. THEME opens the THEME panel, and
                // CUSTOM_MAKEUP opens PART_MATERIAL.
                switch (currentMode) {
                    case THEME:
                        ((BottomPanelListener) listener).cameraFragment.switchPanel(PanelType.THEME);
                        break;
                    case CUSTOM_MAKEUP:
                        ((BottomPanelListener) listener).cameraFragment.switchPanel(PanelType.PART_MATERIAL);
                        break;
                }
            }
        }
    };

    /**
     * The mode tabs' listener. CenterTabLayout casts its listener to this class and reads the
     * fragment it holds.
     */
    public static final class TabSelectedListener implements CenterTabLayout.OnItemSelectedListener {
        /**
         * The bottom fragment whose mode and toggle views the tab selection updates.
         */
        public final SelfieCameraBottomFragment fragment;

        public TabSelectedListener(SelfieCameraBottomFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onSelected(int index) {
            // Indices other than 0 and 1 leave the mode unchanged, but the current mode is still
            // tracked.
            if (index == 0) {
                fragment.currentMode = BottomMode.THEME;
                fragment.updateModeViews(BottomMode.THEME, fragment.screenMode);
            } else if (index == 1) {
                fragment.currentMode = BottomMode.CUSTOM_MAKEUP;
                fragment.updateModeViews(BottomMode.CUSTOM_MAKEUP, fragment.screenMode);
            }
            ModeTracker.track(fragment.currentMode);
        }
    }

    /**
     * Created during field initialisation, so the listener holds this fragment from construction
     * onward.
     */
    public CenterTabLayout.OnItemSelectedListener tabSelectListener = new TabSelectedListener(this);

    /**
     * Picks the theme toggle's icon and label. Example: CUSTOM_MAKEUP with FULL_SCREEN gives the
     * fullscreen part icon and the part toggle text. The toggle views must already be bound, so
     * this is only valid after onViewCreated.
     */
    public final void updateModeViews(BottomMode bottomMode, PreviewRatio mode) {
        int toggleIcon = 0;
        int toggleTextId = 0;
        boolean isFullMode = mode == PreviewRatio.FULL_SCREEN;
        switch (bottomMode) {
            case THEME:
                toggleIcon = isFullMode ? R.drawable.selfie_camera_fullscreen_theme_ibtn_sel : R.drawable.selfie_camera_theme_ibtn_sel;
                toggleTextId = R.string.camera_makeup_toggle_text;
                break;
            case CUSTOM_MAKEUP:
                toggleIcon = isFullMode ? R.drawable.selfie_camera_fullscreen_part_ibtn_sel : R.drawable.selfie_camera_part_ibtn_sel;
                toggleTextId = R.string.theme_makeup_part_toggle_text;
                break;
            default:
                return;
        }
        themeToggleIv.setImageResource(toggleIcon);
        themeToggleTv.setText(toggleTextId);
    }
}
