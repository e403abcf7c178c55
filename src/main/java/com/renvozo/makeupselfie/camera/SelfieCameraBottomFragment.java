/*
 * Bottom panel of the selfie camera, holding a beauty toggle, a theme toggle and a tab strip that
 * switches between the two Mode values. Clicks pass a fast-click guard and the listener's isBusy
 * check before reaching PanelListener. The theme toggle calls onThemeToggle or
 * onCustomMakeupToggle depending on the current mode. The owner pushes layout state in through
 * setPanelHeight and setPreviewRatio. A FULL_SCREEN preview gets white stroked text and fullscreen
 * icons, other ratios get black text, and a collapsed panel gets a white background only outside
 * full screen. setPanelHeight may be called before the view exists, while setPreviewRatio, the tab
 * methods and show/hide dereference views and need onViewCreated to have run.
 */
package com.renvozo.makeupselfie.camera;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.renvozo.library.util.res.ResourcesUtils;
import com.renvozo.makeupcamera.util.CamProperty;
import com.renvozo.makeupcore.activity.MTBaseActivity;
import com.renvozo.makeupcore.fragment.BaseFragment;
import com.renvozo.makeupcore.widget.CenterTabLayout;
import com.renvozo.makeupcore.widget.text.MagicTextView;
import com.renvozo.makeupselfie.camera.data.SelfieCameraData;
import com.landafen.beautymakeup.selfiecamera.R;

/**
 * 相机底部选择面板
 *
 */
public class SelfieCameraBottomFragment extends BaseFragment {
    private PanelListener listener;

    /**
     * True when panelHeight is below the selfie_camera_bottom_height dimension; starts false.
     */
    private boolean collapsed;
    /**
     * Kept even before the view exists, so onViewCreated can apply it.
     */
    private int panelHeight;

    private Animation showAnimation;
    private Animation hideAnimation;

    private View panelView;

    // Beauty toggle
    private ImageView beautyToggleIcon;
    private MagicTextView beautyToggleText;

    // Theme toggle
    private ImageView themeToggleIcon;
    private MagicTextView themeToggleText;

    /**
     * Starts as THEME and afterwards changes only through tab selection.
     */
    private Mode mode = Mode.THEME; // Theme or custom makeup
    private CenterTabLayout modelTabLayout;
    private MagicTextView themeModeText;
    private MagicTextView customMakeupModeText;
    private View modeDotView;

    /**
     * Null until setPreviewRatio is called, and null is treated as not full screen by applyMode
     * and updateBackground.
     */
    private CamProperty.PreviewRatio previewRatio;

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // A click that isFastClick(300L) reports as too quick is dropped before any listener
            // call.
            if (MTBaseActivity.isFastClick(300L)) { // 避免快速连续点击
                return;
            }

            PanelListener panelListener = listener;
            // With no listener, or while it reports busy, every toggle click is ignored.
            if (panelListener == null || panelListener.isBusy()) {
                return;
            }

            int viewId = v.getId();
            // Icon and label of each toggle are matched by view id, so tapping either one acts the
            // same.
            if (viewId == R.id.camera_beauty_toggle_iv
                    || viewId == R.id.camera_beauty_toggle_tv) {
                listener.onBeautyToggle();
            } else if (viewId == R.id.camera_theme_toggle_iv
                    || viewId == R.id.camera_theme_toggle_tv) {
                // The same theme toggle triggers a different callback per mode.
                switch (mode) {
                    case THEME:
                        listener.onThemeToggle();
                        break;
                    case CUSTOM_MAKEUP:
                        listener.onCustomMakeupToggle();
                        break;
                }
            }
        }
    };

    private CenterTabLayout.OnItemSelectedListener tabSelectListener = new CenterTabLayout.OnItemSelectedListener() {

        @Override
        public void onScrollStart() {

        }

        @Override
        public void onItemSelected(View view, boolean fromUser) {
            // Any tab other than theme_mode_tv is taken as CUSTOM_MAKEUP.
            mode = view.getId() == R.id.theme_mode_tv ? Mode.THEME : Mode.CUSTOM_MAKEUP;
            themeModeText.setFakeBoldText(mode == Mode.THEME);
            customMakeupModeText.setFakeBoldText(mode == Mode.CUSTOM_MAKEUP);
            // Redraws the theme toggle for the new mode with the current ratio, then notifies the
            // listener whether or not the change came from the user.
            applyMode(mode, previewRatio);
            if (listener != null) {
                listener.onModeChanged(mode);
            }
        }

        @Override
        public void onScrollEnd() {

        }
    };

    /**
     * Get mode of bottom panel
     *
     * @return Mode
     * @see Mode#THEME
     * @see Mode#CUSTOM_MAKEUP
     */
    public Mode getMode() {
        return mode;
    }

    public enum Mode {
        THEME,
        CUSTOM_MAKEUP
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Publishes the initial mode to the shared SelfieCameraData; later tab changes are
        // reported only through the listener.
        SelfieCameraData.instance.setMode(mode);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.selfie_camera_bottom_panel, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        panelView = view;

        beautyToggleIcon = view.findViewById(R.id.camera_beauty_toggle_iv);
        beautyToggleIcon.setVisibility(View.VISIBLE);
        beautyToggleIcon.setOnClickListener(clickListener);

        beautyToggleText = view.findViewById(R.id.camera_beauty_toggle_tv);
        beautyToggleText.setVisibility(View.VISIBLE);
        beautyToggleText.setOnClickListener(clickListener);

        themeToggleIcon = view.findViewById(R.id.camera_theme_toggle_iv);
        themeToggleIcon.setVisibility(View.VISIBLE);
        themeToggleIcon.setOnClickListener(clickListener);

        themeToggleText = view.findViewById(R.id.camera_theme_toggle_tv);
        themeToggleText.setVisibility(View.VISIBLE);
        themeToggleText.setOnClickListener(clickListener);

        modelTabLayout = view.findViewById(R.id.selfie_model_ctl);
        modelTabLayout.setOnItemSelectedListener(tabSelectListener);

        themeModeText = view.findViewById(R.id.theme_mode_tv);
        customMakeupModeText = view.findViewById(R.id.custom_makeup_mode_tv);

        modeDotView = view.findViewById(R.id.selfie_mode_dot_view);

        showAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.fade_in_300);
        hideAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.fade_out_300);

        // Reapplies a height set before the view existed; collapsed state and background change
        // only if the height is below the threshold.
        setPanelHeight(panelHeight);
    }

    /**
     * 设置面板高度
     *
     * @param height 高度
     */
    public void setPanelHeight(int height) {
        panelHeight = height;

        if (panelView == null) {
            return;
        }

        // Example: with a threshold of 200 px, a height of 150 sets collapsed to true and a height
        // of 260 sets it to false.
        final float COLLAPSE_HEIGHT = ResourcesUtils.getDimension(R.dimen.selfie_camera_bottom_height);
        boolean previousCollapsed = collapsed;
        collapsed = panelHeight < COLLAPSE_HEIGHT;
        // The background is redrawn only when collapsed actually flips.
        if (previousCollapsed != collapsed) {
            updateBackground();
        }
    }

    public void setPreviewRatio(CamProperty.PreviewRatio ratio) {
        previewRatio = ratio;

        // ratio must not be null, because switching on a null enum throws NullPointerException.
        switch (previewRatio) {
            case FULL_SCREEN:
                applyLightTheme();
                break;

            default:
                applyDarkTheme();
                break;
        }

        // An expanded panel is always transparent, so only a collapsed one needs its background
        // redone for the new ratio.
        if (collapsed) {
            updateBackground();
        }
    }

    public void setThemeTabChecked(boolean checked) {
        // The enum ordinal is used as the tab index, so the tab order must match the declaration
        // order: THEME is 0 and CUSTOM_MAKEUP is 1.
        modelTabLayout.selectTab(Mode.THEME.ordinal(), checked);
    }

    public void setCustomMakeupTabChecked(boolean checked) {
        modelTabLayout.selectTab(Mode.CUSTOM_MAKEUP.ordinal(), checked);
    }

    public void setTabEnabled(boolean enabled) {
        modelTabLayout.setEnabled(enabled);
    }

    public void showTabLayout() {
        modelTabLayout.setVisibility(View.VISIBLE);
    }

    public void hideTabLayout() {
        // INVISIBLE keeps the tab strip's layout space, unlike GONE.
        modelTabLayout.setVisibility(View.INVISIBLE);
    }

    private void applyLightTheme() {
        {// Beauty and theme toggles
            beautyToggleIcon.setImageResource(R.drawable.selfie_camera_fullscreen_beauty_ibtn_sel);
            beautyToggleText.setTextColor(Color.WHITE);
            beautyToggleText.setShowStroke(true);

            themeToggleText.setTextColor(Color.WHITE);
            themeToggleText.setShowStroke(true);
        }

        {// Mode toggle
            // Apply mode
            applyMode(mode, previewRatio);

            themeModeText.setTextColor(Color.WHITE);
            themeModeText.setShowStroke(true);
            customMakeupModeText.setTextColor(Color.WHITE);
            customMakeupModeText.setShowStroke(true);

            // Level 0 here and 1 in applyDarkTheme select the dot background's state for each
            // theme.
            modeDotView.getBackground().setLevel(0);
        }
    }

    private void applyDarkTheme() {
        {// Beauty and theme toggles
            beautyToggleIcon.setImageResource(R.drawable.selfie_camera_beauty_ibtn_sel);
            beautyToggleText.setTextColor(Color.BLACK);
            beautyToggleText.setShowStroke(false);

            themeToggleText.setTextColor(Color.BLACK);
            themeToggleText.setShowStroke(false);
        }

        {// Mode toggle
            // Apply mode
            applyMode(mode, previewRatio);

            themeModeText.setTextColor(Color.BLACK);
            themeModeText.setShowStroke(false);
            customMakeupModeText.setTextColor(Color.BLACK);
            customMakeupModeText.setShowStroke(false);

            modeDotView.getBackground().setLevel(1);
        }
    }

    private void updateBackground() {
        // Example: collapsed with any ratio other than FULL_SCREEN, including null, gives white;
        // every other case gives transparent.
        panelView.setBackgroundColor(
                collapsed && previewRatio != CamProperty.PreviewRatio.FULL_SCREEN ? Color.WHITE : Color.TRANSPARENT);
    }

    private void applyMode(Mode mode, CamProperty.PreviewRatio ratio) {
        boolean isFullScreen = ratio == CamProperty.PreviewRatio.FULL_SCREEN;
        // Default return leaves the views untouched, so the zero values never reach
        // setImageResource.
        int resIcon = 0, resText = 0;
        switch (mode) {
            case THEME:
                resText = R.string.camera_makeup_toggle_text;
                resIcon = isFullScreen ? R.drawable.selfie_camera_fullscreen_theme_ibtn_sel
                        : R.drawable.selfie_camera_theme_ibtn_sel;
                break;
            case CUSTOM_MAKEUP:
                resText = R.string.theme_makeup_part_toggle_text;
                resIcon = isFullScreen ? R.drawable.selfie_camera_fullscreen_part_ibtn_sel
                        : R.drawable.selfie_camera_part_ibtn_sel;
                break;
            default:
                return;
        }

        themeToggleIcon.setImageResource(resIcon);
        themeToggleText.setText(resText);
    }

    public void show() {
        show(true);
    }

    public void show(boolean animate) {
        // Returns early when already visible, so the fade-in is not replayed.
        if (isShown()) {
            return;
        }
        panelView.setVisibility(View.VISIBLE);
        if (animate) {
            panelView.startAnimation(showAnimation);
        }
    }

    public void hide() {
        hide(true);
    }

    public void hide(boolean animate) {
        if (!isShown()) {
            return;
        }
        // Visibility changes at once, and the fade-out plays only when animate is true.
        panelView.setVisibility(View.INVISIBLE);
        if (animate) {
            panelView.startAnimation(hideAnimation);
        }
    }

    public boolean isShown() {
        // Both INVISIBLE and GONE count as hidden.
        return panelView.getVisibility() == View.VISIBLE;
    }

    public void setListener(PanelListener listener) {
        this.listener = listener;
    }

    /**
     * isBusy gates only the toggle clicks; onModeChanged is still called while busy.
     */
    public interface PanelListener {
        void onBeautyToggle();

        void onThemeToggle();

        void onCustomMakeupToggle();

        void onModeChanged(Mode newMode);

        boolean isBusy();
    }

}
