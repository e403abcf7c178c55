/*
 * Drop-down camera settings panel that is anchored under a view. The constructor inflates the
 * layout, wires each control to onClick or to its own listener, and seeds their states from
 * MakeupUtils preferences. Each time the panel opens, showWithState positions the top arrow,
 * chooses which light controls appear and refreshes the icons. Flash and fill-light changes go to
 * the Listener first and are saved to CameraPrefs and redrawn only when it returns true; the
 * timer, touch and quick-camera toggles are saved directly. Short messages go through one lazily
 * created ToastViewController, which is reset on each show.
 */
package unnamed;

import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.landafen.beautymakeup.selfiecamera.R;
import com.landafen.makeupcore.widget.SwitchButton;

public final class CameraSettingsPopup extends PopupWindow implements View.OnClickListener {

    public View anchorView;
    public View topImage;
    public Button lightButton;
    public FrameLayout flashLayout;
    public Button flashButton;
    public Button laterButton;
    public View divider;
    public View quickCameraRow;
    public Button touchButton;
    public TextView toastTextView;
    public RadioGroup ratioGroup;

    /**
     * Ratio passed at construction; the radio group is checked from it, and later changes in the
     * group go to RatioChangeListener.
     */
    public PreviewRatio ratioState;
    public Listener listener;
    /**
     * Stays null until the first showToast call and is then kept for the popup's lifetime, which
     * is why showWithState checks it for null.
     */
    public ToastViewController toastController;

    /**
     * Host callbacks; for flash and fill light a false return vetoes the change, so preferences
     * and icons stay as they were.
     */
    public interface Listener {
        boolean setRatio(PreviewRatio rs);

        boolean setFlashMode(FlashMode fm);

        boolean setFillLight(boolean needed);

        void setTouchPhoto(boolean set);

        void onLaterTypeChanged();

        void onMoreSettingsClick();
    }

    public CameraSettingsPopup(View anchorView, PreviewRatio rs, Listener listener) {
        this.anchorView = anchorView;
        this.ratioState = rs;
        this.listener = listener;
        // Inflated with a null parent, so the popup's own width and height set below decide its
        // size.
        View rootView = LayoutInflater.from(anchorView.getContext()).inflate(
                R.layout.camera_more_setting_popup, null);
        topImage = rootView.findViewById(R.id.popup_top_iv);
        divider = rootView.findViewById(R.id.line);

        //buttons
        toastTextView = (TextView) rootView.findViewById(R.id.camera_beauty_setting_popup_toast_tv);
        flashLayout = (FrameLayout) rootView.findViewById(R.id.camera_light_flash_fl);
        ((Button) rootView.findViewById(R.id.camera_more_setting_setting_ibtn)).setOnClickListener(this);
        laterButton = (Button) rootView.findViewById(R.id.camera_later_ibtn);
        laterButton.setOnClickListener(this);
        lightButton = (Button) rootView.findViewById(R.id.camera_light_ibtn);
        lightButton.setOnClickListener(this);
        flashButton = (Button) rootView.findViewById(R.id.camera_flash_ibtn);
        flashButton.setOnClickListener(this);
        touchButton = (Button) rootView.findViewById(R.id.camera_touch_ibtn);
        // Touch-to-shoot starts from the saved preference; onClick later toggles from this
        // selected state rather than reading the preference again.
        touchButton.setSelected(MakeupUtils.isSelfTouchPhoto());
        touchButton.setOnClickListener(this);
        quickCameraRow = rootView.findViewById(R.id.camera_more_setting_quick_camera_rl);
        
        SwitchButton quickCameraSwitch = (SwitchButton) rootView.findViewById(R.id.camera_more_setting_quick_camera_sb);
        // The switch is seeded before its listener is attached, so this initial setChecked neither
        // rewrites the preference nor shows a toast.
        quickCameraSwitch.setChecked(MakeupUtils.isCameraQuick());
        quickCameraSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton b, boolean isChecked) {
                if (isChecked) {
                	showToast(App.instance.getString(R.string.selfie_camera_quick_toast));
                }
                // Saved on every change, on or off; only turning it on shows a toast.
                CameraPrefs.putBoolean("MAKEUP_CAMERA", "CAMERA_QUICK", isChecked);
            }
        });

        ratioGroup = (RadioGroup) rootView.findViewById(R.id.camera_more_setting_ratio_rg);
        // Checking the initial ratio before the listener is attached keeps construction from
        // reporting a ratio change.
        selectRatio(rs);
        ratioGroup.setOnCheckedChangeListener(new RatioChangeListener(this));

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // On a device whose Build.MODEL equals this exact string, the popup shows without the
        // custom animation style.
        if (!Build.MODEL.equals("LT22i")) {
        	setAnimationStyle(R.style.AnimationCameraSettingPopup);
        }
        setContentView(rootView);
        setFocusable(true);
        // Colour 0 is fully transparent, so only the inflated layout is visible.
        setBackgroundDrawable(new ColorDrawable(0));
    }

    /**
     * Call each time the panel opens: it aligns the arrow, shows the popup, then resets the
     * controls from the current preferences.
     */
    public final void showWithState(boolean isPhonePreparedState, boolean fillLightNeeded) {
        int[] location = new int[2];
        anchorView.getLocationOnScreen(location);
        int anchorX = location[0];
        int anchorWidth = anchorView.getWidth();
        // measure(0, 0) asks for the unconstrained size, which gives the arrow's natural width
        // before it has been laid out in the window.
        topImage.measure(0, 0);
        // Example: an anchor at x 600 with width 100 and an arrow 40 wide gives a left margin of
        // 600 + 50 - 20 = 630.
        int imageWidth = topImage.getMeasuredWidth();
        // 让顶部箭头对准锚点 View 的水平中心
        int screenMargin = anchorX + anchorWidth / 2 - imageWidth / 2;
        ((ViewGroup.MarginLayoutParams) topImage.getLayoutParams()).leftMargin = screenMargin;

        showAsDropDown(anchorView);
        // Prepared with fill light shows only the flash button; prepared without fill light hides
        // the whole flash/light area; not prepared shows only the light button.
        flashLayout.setVisibility(View.VISIBLE);
        if (isPhonePreparedState) {
            if (fillLightNeeded) {
                flashButton.setVisibility(View.VISIBLE);
                lightButton.setVisibility(View.GONE);
            } else {
                flashLayout.setVisibility(View.GONE);
            }
        } else {
            flashButton.setVisibility(View.GONE);
            lightButton.setVisibility(View.VISIBLE);
        }
        // Icons come from stored preferences, not from the fillLightNeeded argument, so they match
        // the values onClick toggles from.
        updateLightIcon(MakeupUtils.isFillLightNeeded());

        FlashMode fm = MakeupUtils.getSelfFlashMode();
        flashButton.setCompoundDrawablesWithIntrinsicBounds(0, fm.resId, 0, 0);
        flashButton.setSelected(fm != FlashMode.CLOSE);

        PhotoType pt = MakeupUtils.getSelfPhotoType();
        laterButton.setCompoundDrawablesWithIntrinsicBounds(0, pt.resId, 0, 0);
        laterButton.setSelected(pt != PhotoType.NORMAL);

        // Applies the new margin and visibilities to the popup that is already on screen.
        update();
        // Any toast left over from the last time the panel was open is cancelled and hidden.
        if (toastController != null) {
            toastController.handler.removeCallbacksAndMessages(null);
            toastController.view.clearAnimation();
            toastController.view.setVisibility(View.GONE);
        }
    }

    /**
     * Picks the on or off drawable and mirrors the same value in the selected state.
     */
    public final void updateLightIcon(boolean enabled) {
        lightButton.setCompoundDrawablesWithIntrinsicBounds(0,
                enabled ? R.drawable.camera_light_on_ibtn_sel : R.drawable.camera_light_off_ibtn_sel, 0, 0);
        lightButton.setSelected(enabled);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.camera_more_setting_setting_ibtn) {
            listener.onMoreSettingsClick();
        } else if (viewId == R.id.camera_later_ibtn) {
            // The timer cycles NORMAL, TIMING_3, TIMING_6 and back to NORMAL; the new value is
            // saved before onLaterTypeChanged is called, and the listener cannot refuse it.
            PhotoType next = MakeupUtils.getSelfPhotoType();
            switch (next) {
                case NORMAL:
                    next = PhotoType.TIMING_3;
                    break;
                case TIMING_3:
                    next = PhotoType.TIMING_6;
                    break;
                case TIMING_6:
                    next = PhotoType.NORMAL;
                    break;
            }

            laterButton.setCompoundDrawablesWithIntrinsicBounds(0, next.resId, 0, 0);
            laterButton.setSelected(next != PhotoType.NORMAL);
            CameraPrefs.putInt("MAKEUP_CAMERA", "SELF_PHOTO_TYPE", next.value);
            listener.onLaterTypeChanged();
        } else if (viewId == R.id.camera_flash_ibtn) {
            // CLOSE goes to LIGHT and saves the "torch" string, and LIGHT goes to CLOSE and saves
            // "off"; any other mode is kept, and the previously saved FLASH_MODE string is written
            // back unchanged.
            FlashMode next = MakeupUtils.getSelfFlashMode();
            String storedFlashMode = "off";
            String savedFlashMode = CameraPrefs.getString("MAKEUP_CAMERA", "FLASH_MODE", "off");
            int tipMsg = 0;
            switch (next) {
                case CLOSE:
                    next = FlashMode.LIGHT;
                    storedFlashMode = "torch";
                    tipMsg = R.string.camera_tip_flash_torch;
                    break;
                case LIGHT:
                    next = FlashMode.CLOSE;
                    tipMsg = R.string.camera_tip_flash_close;
                    break;
                default:
                    storedFlashMode = savedFlashMode;
                    tipMsg = 0;
                    break;
            }

            // Nothing is saved or redrawn unless the listener accepts the new mode.
            if (listener.setFlashMode(next)) {
                CameraPrefs.putInt("MAKEUP_CAMERA", "SELF_FLASH_MODE", next.value);
                CameraPrefs.putString("MAKEUP_CAMERA", "FLASH_MODE", storedFlashMode);
                flashButton.setCompoundDrawablesWithIntrinsicBounds(0, next.resId, 0, 0);
                flashButton.setSelected(next != FlashMode.CLOSE);
                showToast(App.instance.getString(tipMsg));
            }
        } else if (viewId == R.id.camera_light_ibtn) {
            // Fill light toggles from the saved preference, not from the button's selected state.
            boolean fillLightNeeded = !MakeupUtils.isFillLightNeeded();
            if (listener.setFillLight(fillLightNeeded)) {
                updateLightIcon(fillLightNeeded);
                CameraPrefs.putBoolean("MAKEUP_CAMERA", "IS_NEED_FILL_LIGHT", fillLightNeeded);
                int tipStringId = fillLightNeeded ? R.string.light_open : R.string.light_close;
                showToast(App.instance.getString(tipStringId));

            }
        } else if (viewId == R.id.camera_touch_ibtn) {
            // This toggle is saved and shown before the listener hears of it, and the listener has
            // no way to refuse it.
            boolean newState = !touchButton.isSelected();
            touchButton.setSelected(newState);
	        CameraPrefs.putBoolean("MAKEUP_CAMERA", "SELF_TOUCH_PHOTO", newState);
	        if (newState) {	      
	        	showToast(App.instance.getString(R.string.camera_more_setting_popup_touch_msg_toast));
            }
            listener.setTouchPhoto(newState);	          
        }
    }

    /**
     * The _4_3 value checks the button with the 3_4 id; a value with no case leaves the group as
     * it is.
     */
    public final void selectRatio(PreviewRatio rs) {
        switch (rs) {
            case _1_1:
                ratioGroup.check(R.id.camera_more_setting_1_1_rbtn);
                break;
            case _4_3:
                ratioGroup.check(R.id.camera_more_setting_3_4_rbtn);
                break;
            case FULL_SCREEN:
                ratioGroup.check(R.id.camera_more_setting_fullscreen_rbtn);
                break;
        }
    }

    /**
     * Any exception from dismiss is printed instead of thrown, so callers need no guard of their
     * own.
     */
    public final void dismissSafely() {
        try {
            dismiss();
        } catch (Exception throwable) {
        	throwable.printStackTrace();
        }
    }

    /**
     * Creates the controller around toastTextView on first use, sets the text when its view is a
     * TextView, then sends an empty message 0 to the controller's handler.
     */
    public final void showToast(final String msg) {
        if (toastController == null) {
            toastController = new ToastViewController(toastTextView);
        }
        View toastView = toastController.view;
        if (toastView instanceof TextView) {
            ((TextView) toastView).setText(msg);
        }
        toastController.handler.sendEmptyMessage(0);
    }
}
