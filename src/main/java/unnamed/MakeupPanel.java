/*
 * Drives a two-tab bottom panel that switches between a beauty fragment and a filter fragment,
 * which share one seek bar and title label. The beautyChecked flag is the central state. A tab
 * click sets it, restyles the tabs and persists it through CameraPrefs; switchPanel then hides one
 * fragment, shows the other and loads the seek bar from either the beauty state's current value or
 * the filter's alpha. Seek bar changes flow back by mode: in beauty mode they update the
 * fragment's BeautyState, and in filter mode they set the presenter's alpha and save the filter's
 * user alpha to the database. The view fields, fragments and currentFilter are never assigned in
 * this class, so callers must set them before show, switchPanel or the listeners run.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.landafen.beautymakeup.selfiecamera.R;
import com.landafen.makeupcore.bean.DatabaseManager;
import com.landafen.makeupcore.bean.MakeupFilter;
import com.landafen.makeupcore.widget.seekbar.MTSeekBar;
import com.landafen.makeupcore.widget.text.MagicTextView;

public final class MakeupPanel {

    public static final String TAG = LogTagBuilder.build(MakeupPanel.class, new StringBuilder("Debug_"));

    public ViewGroup panelContainer;
    public ViewGroup contentContainer;
    public FrameLayout beautyFrame;
    public FrameLayout filterFrame;
    public MagicTextView beautyTab, filterTab;
    public TextView titleView;
    public MTSeekBar seekBar;

    /**
     * True when the beauty tab is selected, false for the filter tab; it decides tab styling,
     * which fragment is shown and how seek bar events are applied.
     */
    public boolean beautyChecked;

    public FragmentManager fragmentManager;
    public FaceLiftFragment beautyFragment;
    public MakeupFilterFragment filterFragment;

    public PanelCallback callback;

    public PanelPresenter presenter;
    /**
     * Filter whose alpha the seek bar edits in filter mode; when it is null or the original
     * filter, the controls are hidden.
     */
    public MakeupFilter currentFilter;

    /**
     * Resolves a PreviewRatio into a height and a light-theme flag, used by updateHeight and
     * updateSeekBarStyle.
     */
    public LayoutResolver layoutHelper = new LayoutResolver();

    public Animation slideInAnimation;
    public Animation slideOutAnimation;

    public interface PanelCallback {
    }

    /**
     * The second argument becomes presenter and the third becomes callback; only these and the two
     * slide animations are set here.
     */
    public MakeupPanel(final Activity activity, PanelPresenter callback, PanelCallback listener) {
        this.callback = listener;
        this.presenter = callback;

        slideInAnimation = AnimationUtils.loadAnimation(activity, R.anim.slide_bottom_in);
        slideOutAnimation = AnimationUtils.loadAnimation(activity, R.anim.slide_bottom_out);

    }

    /**
     * Makes the container visible and, when withAnim is true, plays the slide-in animation on it.
     */
    public final void show(boolean withAnim){
        panelContainer.setVisibility(View.VISIBLE);
        if(withAnim)
            panelContainer.startAnimation(slideInAnimation);
    }

    /**
     * Exactly one tab is bold and selected, chosen by beautyChecked.
     */
    public final void updateTabStyle() {
        filterTab.setFakeBoldText(!beautyChecked);
        filterTab.setSelected(!beautyChecked);

        beautyTab.setFakeBoldText(beautyChecked);
        beautyTab.setSelected(beautyChecked);
    }

    public final void refreshTabState() {
        if (beautyChecked) {
            ModeType action = ModeType.ACTION;
        } else {
            ModeType action = ModeType.ACTION;
        }
    }

    /**
     * Order matters here: the transaction commits before the seek bar is loaded, and tab state is
     * refreshed only when the panel is already visible.
     */
    public final void switchPanel() {
        androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();

        BaseFragment showing;
        BaseFragment hiding;
        if (beautyChecked) {
            showing = beautyFragment;
            hiding = filterFragment;
        } else {
            showing = filterFragment;
            hiding = beautyFragment;
        }

        // These null checks let the switch run before either fragment exists.
        if (hiding != null) {
            transaction.hide(hiding);
        }

        if (showing != null) {
            transaction.show(showing);
        }

        // commitAllowingStateLoss lets the switch commit even after the activity state has been
        // saved, though the change may then be lost on restore.
        transaction.commitAllowingStateLoss();


        if (beautyChecked) {
            // Only when the beauty state is loaded and a beauty type is selected
            if (beautyFragment != null && beautyFragment.beautyState != null
                    && beautyFragment.selectedType != null) {
                // When these are missing, visibility and progress keep whatever the filter tab
                // last set.
                setControlsVisible(true);
                // Reads the stored value for the state's current type; for a center-start type, a
                // stored 70 is shown as 20 by updateProgress.
                int alpha = beautyFragment.beautyState.getValue(beautyFragment.beautyState.type);
                updateProgress(alpha);
            }

        } else {
            // The original filter has no adjustable alpha, so the seek bar and title are hidden
            // instead.
            if (currentFilter == null || OriginalFilterHolder.isOriginal(currentFilter)) {
                setControlsVisible(false);
            } else {
                int alpha = getAlphaValue(currentFilter);
                updateProgress(alpha);
            }
        }

        if (panelContainer.getVisibility() == View.VISIBLE) {
            refreshTabState();
        }
    }

    /**
     * getUserAlpha is read twice and unboxed; when it is null, the filter's own getAlpha value is
     * used.
     */
    public final int getAlphaValue(MakeupFilter makeupFilter) {
        return makeupFilter.getUserAlpha() != null ? makeupFilter.getUserAlpha() : makeupFilter
                .getAlpha();
    }

    public final void updateSeekBarStyle(PreviewRatio makeupItem) {
        // Light layouts get the tick-marked bar, the light thumb and a white title; otherwise the
        // black drawables and a black title are used.
        boolean isLightTheme = layoutHelper.resolve(makeupItem).light;

        if (isLightTheme) {
            seekBar.setProgressDrawable(seekBar.getResources().getDrawable(R.drawable
                    .common_makeup_alpha_sb_with_tick_mark_bg));
            seekBar.setThumb(seekBar.getResources().getDrawable(R.drawable
                    .common_makeup_alpha_sb_thumb_sel));
            seekBar.setCenterStartProgressDrawable(R.drawable.common_makeup_alpha_sb_progress_shape);

            titleView.setTextColor(Color.WHITE);
        } else {
            seekBar.setProgressDrawable(seekBar.getResources().getDrawable(R.drawable
                    .common_makeup_alpha_sb_black_with_tick_mark_bg));
            seekBar.setThumb(seekBar.getResources().getDrawable(R.drawable
                    .common_makeup_alpha_sb_thumb_black_sel));
            seekBar.setCenterStartProgressDrawable(R.color.black);

            titleView.setTextColor(Color.BLACK);
        }
    }

    /**
     * Shows the raw progress, except for center-start types in beauty mode, where the label is
     * offset by -50: progress 30 reads -20, 50 reads 0 and 80 reads 30. beautyFragment.beautyState
     * is read before the mode is checked, so it must be non-null even on the filter tab.
     */
    public final void updateProgress(int newProgress) {
        seekBar.setProgress(newProgress);

        String _text = newProgress + "";
        boolean centerStart = false;

        BeautyType beautyType = beautyFragment.beautyState.type;
        if (beautyChecked && beautyType.isCenterStart()) {
            centerStart = true;
            _text = ((newProgress - 50) + "");
        }
        seekBar.setCenterStartProgress(centerStart);

        titleView.setText(_text);
    }

    public final void setControlsVisible(boolean visible) {
        // INVISIBLE rather than GONE keeps the space of the hidden controls, so the layout does
        // not shift.
        int visibility = visible ? View.VISIBLE : View.INVISIBLE;
        seekBar.setVisibility(visibility);
        titleView.setVisibility(visibility);
    }

    public FaceLiftFragment.FaceLiftListener fragmentListener = new BeautyPanelListener(this);

    public MakeupPresenter2 presenter2 = new MakeupPresenter2(this) {
    };

    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public final void onClick(View v) {
            int id = v.getId();
            // Only the two tab ids change the mode; any other id leaves beautyChecked unchanged,
            // but the tabs are still restyled, the flag is persisted and the panel is switched.
            if (id == R.id.camera_beauty_fl) {
                beautyChecked = true;
                ModeType action = ModeType.ACTION;
            } else if (id == R.id.camera_filter_fl) {
                beautyChecked = false;
                ModeType action = ModeType.ACTION;
            }

            updateTabStyle();
            CameraPrefs.putBoolean("MAKEUP_CAMERA", "IS_BEAUTY_PANEL_BEAUTY_CHECKED", beautyChecked);
            switchPanel();
        }
    };

    public SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Beauty mode: the progress edits the value of the selected type in the fragment's
            // BeautyState.
            if (beautyChecked) {
                FaceLiftFragment fragment = beautyFragment;
                int value = seekBar.getProgress();
                BeautyType selectedType = fragment.selectedType;
                if (selectedType != null) {
                    // oldValue is captured before any write, so the default check below can
                    // compare the values before and after.
                    int oldValue = fragment.beautyState.values[selectedType.ordinal()];
                    BeautyState state = fragment.beautyState;
                    // Calls to setProgress from code, such as from updateProgress, arrive with
                    // fromUser false and skip the write, so loading a value does not mark it
                    // changed.
                    if (fromUser) {
                        // Store the new value of the current type and mark it as changed
                        BeautyType type = state.type;
                        state.changed[type.ordinal()] = true;
                        state.values[type.ordinal()] = value;
                        fragment.applyValue(fragment.beautyState.type, value);
                    }
                    int indexOf = fragment.faceTypes.indexOf(fragment.selectedType);
                    // Reset stays enabled whenever any value in the state differs from its
                    // default.
                    fragment.setResetEnabled(!fragment.beautyState.isDefault());
                    // The item is redrawn only when the value enters or leaves its default; for
                    // example, going from default to 60 or back triggers an update, while 40 to 60
                    // with neither default does not.
                    if (fragment.isDefaultValue(fragment.selectedType, oldValue)
                            || fragment.isDefaultValue(fragment.selectedType, value)) {
                        fragment.adapter.notifyItemChanged(indexOf, "UPDATE_FLAG_VIEW");
                    }
                }
            } else {
                // Filter mode: the label follows every change, whether it comes from the user or
                // from code.
                updateProgress(progress);

                if (fromUser) {
                    // Normalizes the progress to 0..1 for the controller; progress 75 on a max of
                    // 100 gives 0.75.
                    float alpha = progress * 1.0f / seekBar.getMax();
                    presenter.controller.setAlpha(alpha);

                    // The raw progress is stored as the user alpha, which getAlphaValue prefers
                    // from then on.
                    currentFilter.setUserAlpha(progress);
                    MakeupFilter filter = currentFilter;
                    // Database writes are serialized by locking Checks.class.
                    synchronized (Checks.class) {
                        DatabaseManager.getFilterDao().update(filter);
                    }
                }
            }
        }

        @Override
        public final void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public final void onStopTrackingTouch(SeekBar seekBar) {

        }
    };

    public final void updateHeight(PreviewRatio makeupItem) {
        LayoutResolver.Layout layoutInfo = layoutHelper.resolve(makeupItem);

        ViewGroup.LayoutParams lp = contentContainer.getLayoutParams();

        // Layout params are reapplied only when the height actually changes, which avoids a
        // needless relayout.
        if (lp.height != layoutInfo.height) {
            lp.height = layoutInfo.height;
            contentContainer.setLayoutParams(lp);
        }

    }

}
