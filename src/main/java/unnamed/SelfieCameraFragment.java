/*
 * The camera is prepared in a fixed order: onInitialize reads the stored preview ratio and the
 * fill-light need, setupCamera adds face detection and the enter animation presenter, and
 * createCameraSource picks the facing and the default flash. onViewCreated then builds the loading
 * overlay, the custom makeup panel, the makeup presenter, the bottom bar with the looks panel, the
 * beauty panel and the top bar. One panel is open at a time, and currentPanel records which one. A
 * shutter tap reaches onKeyBack, which starts a capture and sets capturing. The picture arrives in
 * pictureCallback, which clears that flag and opens the save and share screen.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.Toast;

import com.landafen.beautymakeup.selfiecamera.R;
import com.landafen.library.camera.MTCamera;
import com.landafen.makeupcamera.CameraTopFragment;
import com.landafen.makeupcore.bean.ThemeMakeupMaterial;
import com.landafen.makeupcamera.widget.CameraAnimationView;
import com.landafen.makeupcore.webview.CommonWebViewExtra;
import com.landafen.makeupselfie.camera.SelfieCameraBottomFragment;
import com.landafen.makeupselfie.save.SelfieCameraShareActivity;

/**
 * The selfie camera screen that SelfieCameraActivity hosts: the live preview, the bottom bar with
 * the beauty and theme panels, and the shutter, whose picture goes to the save and share screen.
 */
public class SelfieCameraFragment extends BaseCameraFragment {
    public static final String TAG = "SelfieCameraFragment";

    public final Handler handler = new Handler();
    /**
     * Full-screen loading layer that showLoadingView and hideLoadingView toggle; it is null until
     * onViewCreated builds it.
     */
    public ColorOverlay overlay;
    public CameraAnimPresenter animPresenter;
    public PreviewRatio previewRatio;
    public CameraSourceConfig cameraState;
    /**
     * Null means no panel is open; switchPanel sets it and uses it to decide which panel is shown.
     */
    public PanelType currentPanel;
    public boolean makeupMode = true;
    public boolean recordSupported;
    /**
     * True from the moment a capture starts until the picture arrives or the fragment stops; while
     * it is true, tryShowDialog returns true and further shutter presses are ignored.
     */
    public boolean capturing;
    /**
     * The wanted torch state. It starts from MakeupUtils.isFillLightNeeded and is changed by
     * setTorch.
     */
    public boolean torchOn;
    public MakeupPanelController customPanelController;
    public FaceDetectProcessor faceDetectProcessor;
    public SelfieCameraBottomFragment bottomFragment;
    public MakeupPanel2 themePanel;
    public MakeupPresenter makeupPresenter;
    public MakeupPanel beautyPanel;
    public CameraTopFragment topBar;
    public CameraSettingsPopup morePopup;

    /**
     * The enter animation's callback: the presenter calls back into this fragment.
     */
    public static final class AnimSectionCallback implements CameraAnimPresenter.SectionCallback {
        public final SelfieCameraFragment fragment;

        public AnimSectionCallback(SelfieCameraFragment fragment) {
            this.fragment = fragment;
        }
    }

    /**
     * Only a short tap takes a picture. It goes through onKeyBack, and a tap that
     * BaseActivity.isFastClick(300) reports as a fast repeat is dropped. Long presses do nothing
     * here.
     */
    public CameraAnimationView.OnCameraActionListener shutterListener = new CameraAnimationView.OnCameraActionListener() {
        @Override
        public final void onShortClick() {
            if (!BaseActivity.isFastClick(300)) {
                onKeyBack();
            }
        }

        @Override
        public final void onLongPressStart() {
        }

        @Override
        public final void onLongPressEnd() {
        }
    };

    /**
     * A valid picture goes into the result store and opens the save and share screen.
     */
    public PreviewFeatureController.Config pictureCallback = new PreviewFeatureController.Config() {
        @Override
        public final void onPictureTaken(Bitmap bitmap) {
            // The flag is cleared before the checks, so the shutter works again even when the
            // picture is rejected.
            capturing = false;
            // An invalid bitmap, or a fragment no longer attached to an activity, gives a failure
            // toast, and nothing is stored or opened.
            if (!BitmapUtils.isValid(bitmap) || getActivity() == null) {
                showToast(R.string.take_picture_fail);
                return;
            }
            CaptureResultHolder.Picture picture = new CaptureResultHolder.Picture();
            picture.bitmap = bitmap;
            // The picture is put into the shared store before the share screen starts, so it is in
            // place when that screen opens.
            CaptureResultHolder.Store.INSTANCE.picture = picture;
            CaptureResultHolder.ResultWrapper.current.holder.data = null;
            startActivity(new Intent(getActivity(), SelfieCameraShareActivity.class));
        }
    };

    /**
     * Needs overlay, which onViewCreated creates; calling it earlier would hit a null field.
     */
    public static void showLoadingView(SelfieCameraFragment fragment) {
        fragment.overlay.overlay.setVisibility(View.VISIBLE);
    }

    public static void hideLoadingView(SelfieCameraFragment fragment) {
        fragment.overlay.overlay.setVisibility(View.GONE);
    }

    /**
     * The host screen's loading dialog, while a panel's material downloads.
     */
    public static void showLoadingDialog(SelfieCameraFragment fragment) {
        // With no activity, or a host that is not a BaseActivity, no dialog is shown;
        // dismissLoadingDialog follows the same rule.
        if (fragment.getActivity() instanceof BaseActivity) {
            ((BaseActivity) fragment.getActivity()).showLoadingDialog(false, true);
        }
    }

    public static void dismissLoadingDialog(SelfieCameraFragment fragment) {
        if (fragment.getActivity() instanceof BaseActivity) {
            ((BaseActivity) fragment.getActivity()).dismissLoadingDialog();
        }
    }

    /**
     * Draws the camera's layers again once the enter animation reaches its sunrise section.
     */
    public static void refreshCameraLayers(SelfieCameraFragment fragment) {
        // Before the camera layout exists the call does nothing.
        if (fragment.cameraLayout != null) {
            fragment.cameraLayout.requestLayout();
        }
    }

    /**
     * Without flash support only the wish is kept; with it, the torch is kept only when the
     * camera takes the mode.
     */
    public static boolean setTorch(SelfieCameraFragment fragment, boolean on) {
        // Example: with a flash-capable camera and on = true, the mode is "torch". If the
        // controller refuses it, torchOn and cameraState stay as they were and false is returned.
        // If it accepts, both are updated, so the camera source config keeps the mode too.
        MTCamera.CameraInfo info = fragment.cameraInfo;
        if (info == null || !info.isFlashSupported()) {
            fragment.torchOn = on;
            return true;
        }
        String mode = on ? "torch" : "off";
        boolean applied = fragment.cameraController.setFlashMode(mode);
        if (applied) {
            fragment.torchOn = on;
            fragment.cameraState.flashMode = mode;
        }
        return applied;
    }

    /**
     * A detached fragment has no context, so the toast is skipped instead of failing.
     */
    public final void showToast(int resId) {
        if (getContext() != null) {
            Toast.makeText(getContext(), resId, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The makeup guide shows once; false means it was shown before.
     */
    public final boolean showMakeupGuide(MakeupGuideListener listener) {
        // Returns false on every call and never invokes the listener.
        return false;
    }

    /**
     * The animate flag is not used, and the call goes through the toggle in switchPanel. If the
     * looks panel is already open, this closes it.
     */
    public final void openThemePanel(boolean animate) {
        switchPanel(PanelType.THEME);
    }

    /**
     * The same panel again closes it: the looks panel for THEME, the custom makeup panel for
     * PART_MATERIAL, the beauty panel for BEAUTY.
     */
    public final void switchPanel(PanelType panelType) {
        // Example: with THEME open, switchPanel(THEME) sets null and all three panels close.
        // Calling switchPanel(BEAUTY) instead sets BEAUTY, hides the looks panel and shows the
        // beauty panel.
        this.currentPanel = this.currentPanel == panelType ? null : panelType;
        if (this.currentPanel == PanelType.THEME) {
            this.themePanel.panelView.setVisibility(View.VISIBLE);
            this.themePanel.themeFragment.onVisibleChanged(true);
        } else if (this.themePanel.panelView.getVisibility() == View.VISIBLE) {
            this.themePanel.panelView.setVisibility(View.GONE);
        }
        if (this.currentPanel == PanelType.PART_MATERIAL) {
            this.customPanelController.showPanel(true);
        } else if (this.customPanelController.bottomPanel.getVisibility() == View.VISIBLE) {
            this.customPanelController.hidePanel(true);
        }
        if (this.currentPanel == PanelType.BEAUTY) {
            this.beautyPanel.show(true);
        } else if (this.beautyPanel.panelContainer.getVisibility() == View.VISIBLE) {
            this.beautyPanel.panelContainer.setVisibility(View.GONE);
        }
    }

    /**
     * The beauty panel: its beauty tab (the beauty types, FaceLiftFragment) and its filter tab
     * (MakeupFilterFragment) share its seek bar and title; the last tab chosen opens again.
     */
    public final void initBeautyPanel(View view) {
        // The panel gets its own presenter and a CameraHost wrapping this fragment, through which
        // it reaches the camera screen.
        MakeupPanel panel = new MakeupPanel(getActivity(), new PanelPresenter(), new CameraHost(this));
        panel.panelContainer = view.findViewById(R.id.selfie_beauty_panel_ll);
        panel.contentContainer = view.findViewById(R.id.selfie_beauty_content_fl);
        panel.beautyFrame = view.findViewById(R.id.camera_beauty_fl);
        panel.filterFrame = view.findViewById(R.id.camera_filter_fl);
        panel.beautyTab = view.findViewById(R.id.camera_beauty_tv);
        panel.filterTab = view.findViewById(R.id.camera_filter_tv);
        panel.titleView = view.findViewById(R.id.selfie_beauty_alpha_tv);
        panel.seekBar = view.findViewById(R.id.selfie_beauty_alpha_sb);
        panel.beautyFrame.setOnClickListener(panel.clickListener);
        panel.filterFrame.setOnClickListener(panel.clickListener);
        panel.seekBar.setOnSeekBarChangeListener(panel.seekBarListener);
        // The stored choice picks which tab opens first. If it was never stored, the beauty tab
        // opens.
        panel.beautyChecked = CameraPrefs.getBoolean("MAKEUP_CAMERA", "IS_BEAUTY_PANEL_BEAUTY_CHECKED", true);
        panel.fragmentManager = getChildFragmentManager();
        FaceLiftFragment beauty = (FaceLiftFragment) panel.fragmentManager.findFragmentById(R.id.selfie_beauty_face_lift_fl);
        MakeupFilterFragment filter = (MakeupFilterFragment) panel.fragmentManager.findFragmentById(R.id.selfie_beauty_filter_list_fl);
        // After the fragment is recreated, the child fragment manager already holds both list
        // fragments, so new ones are made only when none are found. Both are added in one
        // transaction, so the filter fragment is taken to exist whenever the beauty fragment does.
        if (beauty == null) {
            beauty = new FaceLiftFragment();
            filter = new MakeupFilterFragment();
            panel.fragmentManager.beginTransaction()
                    .add(R.id.selfie_beauty_face_lift_fl, beauty)
                    .add(R.id.selfie_beauty_filter_list_fl, filter)
                    .commit();
        }
        // Listeners are set again on every call, because a fragment restored by the system is a
        // new instance that has lost the plain fields set on it.
        beauty.listener = panel.fragmentListener;
        filter.presenter = panel.presenter2;
        panel.beautyFragment = beauty;
        panel.filterFragment = filter;
        // Styles are applied only after both fragments are attached to the panel. The seek bar
        // style depends on previewRatio, which onInitialize has already read.
        panel.updateTabStyle();
        panel.updateSeekBarStyle(this.previewRatio);
        panel.switchPanel();
        this.beautyPanel = panel;
    }

    /**
     * The custom makeup panel: its controller holds the panel's own views, and the part list
     * (CustomMakeupPanel) goes into the panel's frame and loads its parts' materials.
     */
    public final void initCustomMakeupPanel(View view) {
        MakeupPanelController controller = new MakeupPanelController(getActivity(), new CameraMakeupListener(this));
        controller.bottomPanel = view.findViewById(R.id.custom_makeup_bottom_ll);
        controller.materialList = view.findViewById(R.id.custom_makeup_material_rv);
        controller.materialAdapter = new MaterialPanel(controller.materialList);
        // The material list's tap and selection handlers both act on this controller.
        controller.materialAdapter.adapter.itemClickListener = new MaterialClickListener(controller);
        controller.materialAdapter.selectionListener = new MaterialSelectionHandler(controller);
        controller.actionIcon = view.findViewById(R.id.custom_makeup_action_ifv);
        controller.actionButton = view.findViewById(R.id.custom_makeup_action_tv);
        controller.actionButton.setOnClickListener(controller.saveClickListener);
        view.findViewById(R.id.part_clean_makeup_tv).setOnClickListener(controller.collectClickListener);
        controller.alphaContainer = view.findViewById(R.id.custom_makeup_alpha_ll);
        controller.alphaLabel = view.findViewById(R.id.custom_makeup_alpha_tv);
        controller.alphaSeekBar = view.findViewById(R.id.custom_makeup_alpha_sb);
        controller.alphaSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            /**
             * The user's strength of the part is kept on its material and set on the part's effect.
             */
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only the user's drags are stored. A progress set in code does not write back to
                // the material or the effect.
                if (fromUser) {
                    // Relies on a current part with a selected material. The value is saved on
                    // that material, persisted, and then applied to the part's effect at the
                    // part's position.
                    ThemeMakeupMaterial material = controller.currentPart.getSelectedMaterial();
                    material.setUserRealTimeAlpha(progress);
                    CameraPrefs.saveMaterial(material);
                    // makeupPresenter is assigned only after this panel is built. It is read here
                    // only when the user drags, and onViewCreated has set it by then.
                    makeupPresenter.adjustPartEffectAlpha2(controller.currentPart.getPartPosition(), progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // The same restore rule as the beauty panel: an existing part list fragment is reused
        // rather than added twice.
        CustomMakeupPanel panel = (CustomMakeupPanel) getChildFragmentManager().findFragmentById(R.id.custom_makeup_panel_fl);
        if (panel == null) {
            panel = new CustomMakeupPanel();
            getChildFragmentManager().beginTransaction().add(R.id.custom_makeup_panel_fl, panel).commit();
        }
        // The host and the manager are wired before loadPartMaterials, so the loaded materials can
        // reach the controller.
        panel.panelHost = new MakeupPanelHolder(controller);
        controller.makeupManager = panel;
        panel.loadPartMaterials();
        this.customPanelController = controller;
    }

    /**
     * The bottom bar (its mode tabs and the theme and beauty toggles) and the looks panel, whose
     * looks list is ThemeMakeupFragment2.
     */
    public final void initBottomPanels(View view) {
        // Both fragments are looked up first. When the bottom fragment is missing, both are
        // created together, and the looks fragment is assumed to exist whenever the bottom one
        // does.
        SelfieCameraBottomFragment bottom = (SelfieCameraBottomFragment) getChildFragmentManager().findFragmentById(R.id.selfie_camera_bottom_fl);
        ThemeMakeupFragment2 looks = (ThemeMakeupFragment2) getChildFragmentManager().findFragmentById(R.id.selfie_theme_makeup_fl);
        if (bottom == null) {
            bottom = new SelfieCameraBottomFragment();
            looks = new ThemeMakeupFragment2();
            // The look handed in (the store's "Use now") is the looks list's request.
            Bundle arguments = new Bundle();
            // Arguments are set only on a fresh fragment. A restored one keeps the arguments it
            // was created with.
            arguments.putParcelable("ThemeMakeupExtra", this.cameraExtra.themeMakeup);
            looks.setArguments(arguments);
            getChildFragmentManager().beginTransaction()
                    .add(R.id.selfie_camera_bottom_fl, bottom)
                    .add(R.id.selfie_theme_makeup_fl, looks)
                    .commit();
        }
        // The bar's listener is set again each time, for the same reason as the panels above.
        bottom.listener = new BottomPanelListener(this);
        this.bottomFragment = bottom;
        this.themePanel = new MakeupPanel2(view.findViewById(R.id.selfie_theme_makeup_fl));
        this.themePanel.themeFragment = looks;
        this.themePanel.activity = getActivity();
        this.themePanel.callback = new CameraMakeupCallback(this);
        this.themePanel.selectedItem = new MakeupItem();
        this.themePanel.adView = view.findViewById(R.id.selfie_theme_ad_iv);
        this.themePanel.favoriteView = view.findViewById(R.id.selfie_theme_favorite_iv);
        this.themePanel.favoriteTextView = view.findViewById(R.id.selfie_theme_favorite_tv);
        // The listener is set before loadCategory4, so loaded looks reach the looks panel.
        looks.listener = new ThemeMakeupCallbackImpl(this.themePanel);
        looks.loadCategory4();
    }

    @Override
    public void onInitialize() {
        this.torchOn = MakeupUtils.isFillLightNeeded();
        // The stored ratio is an int code. When none is stored, the full-screen value is used.
        this.previewRatio = PreviewRatio.get(CameraPrefs.getInt("MAKEUP_CAMERA", "PREVIEW_RATIO", PreviewRatio.FULL_SCREEN.getValue()));
    }

    @Override
    public boolean requiresCameraPermission() {
        return true;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.selfie_camera_fragment;
    }

    @Override
    public void initViews() {
    }

    @Override
    public void initLayout() {
    }

    @Override
    public void setupCamera(MTCamera.CameraBuilder builder) {
        this.faceDetectProcessor = new FaceDetectProcessor(12582913L);
        // The face detector reaches the camera only through the provider added to the builder.
        builder.addCallback(new AiEngineDetectProvider(this.faceDetectProcessor));
        // The presenter is told whether the camera was opened from somewhere other than the album.
        // Its shutter and section callbacks are attached right after.
        this.animPresenter = new CameraAnimPresenter(builder, !this.cameraExtra.fromAlbum, this.securityProgramNotifier);
        this.animPresenter.cameraActionListener = this.shutterListener;
        this.animPresenter.sectionCallback = new AnimSectionCallback(this);
    }

    @Override
    public MTCamera.Config createCameraSource() {
        // The front camera is used only when the device reports more than one camera; otherwise
        // the back camera is used.
        String facing = AppHelper.hasMultipleCameras() ? "FRONT_FACING" : "BACK_FACING";
        // Kept in cameraState, so that setTorch can later record flash changes on the same object
        // that was handed to the camera.
        this.cameraState = new CameraSourceConfig(facing, this.previewRatio.getCameraSizeConfig());
        this.cameraState.defaultFlashMode = MakeupUtils.getSelfFlashMode().sdkFlashMode;
        return this.cameraState;
    }

    @Override
    public PreviewFeatureController.Config createPreviewConfig() {
        return this.pictureCallback;
    }

    @Override
    public RenderFeature.Type[] getFeatureTypes() {
        // Only the filter controller's feature is requested for rendering.
        return new RenderFeature.Type[]{this.effectController.filterController};
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        // super runs first. The code below reads cameraController, cameraExtra and
        // effectController, which this class does not set itself.
        super.onViewCreated(view, bundle);
        this.overlay = new ColorOverlay((ViewGroup) view);
        // Order matters: the custom panel and the makeup presenter are built before the bottom bar
        // and the beauty panel, whose listeners reach them through this fragment.
        initCustomMakeupPanel(view);
        this.makeupPresenter = new MakeupPresenter(getActivity(), this.cameraController, new SelfieMakeupListener(this));
        initBottomPanels(view);
        initBeautyPanel(view);
        // The top bar (home, album, switch camera, the more popup), as the normal camera has it.
        this.topBar = (CameraTopFragment) getChildFragmentManager().findFragmentById(R.id.camera_top_frag);
        this.topBar.actionListener = new CameraCallbacksImpl(this);
        this.topBar.applyRatioIcons(this.previewRatio);
        // Over a full-screen preview the shutter is drawn light.
        this.animPresenter.animationView.setFullscreenMode(this.previewRatio == PreviewRatio.FULL_SCREEN);
        // Needs animPresenter, which setupCamera created.
        updateBottomLayout();
    }

    @Override
    public void onViewHeightChanged(int height) {
        // The bar's height depends on viewHeight, so it is recomputed whenever that changes.
        updateBottomLayout();
    }

    /**
     * The bottom bar takes the height below a 4:3 preview, at least its own height, and the
     * shutter (the enter animation's end, the home selfie button's icon and colour) is centred in
     * it, as the normal camera places its own.
     */
    public final void updateBottomLayout() {
        int bottomHeight = getResources().getDimensionPixelSize(R.dimen.selfie_camera_bottom_height);
        // Example: with screenWidth 1080 the 4:3 preview is 1440 high. With viewHeight 2340 and
        // bottomHeight 300, extra = 600, so panelHeight is 900. With diameter 200 the shutter sits
        // 350 from the bar's top. A short view makes extra 0 rather than negative.
        int extra = Math.max(0, this.viewHeight - this.screenWidth * 4 / 3 - bottomHeight);
        int panelHeight = bottomHeight + extra;
        int diameter = getResources().getDimensionPixelSize(R.dimen.camera_take_photo_ibtn_size);
        // The icon is drawn 1.5 times the home selfie button's size, matching the x1_5 drawable.
        int iconWidth = (int) (getResources().getDimensionPixelSize(R.dimen.home_selfie_btn_size) * 1.5f);
        this.animPresenter.configureAnimView(R.drawable.home_icon_selfie_x1_5, iconWidth,
                R.color.home_makeup_camera_btn_bg, diameter, (panelHeight - diameter) / 2);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Leaving the screen clears the flag, so an interrupted capture does not keep
        // tryShowDialog returning true and block the shutter.
        this.capturing = false;
    }

    @Override
    public boolean tryShowDialog() {
        // An open dialog or a capture in progress both count as busy, and onKeyBack then takes no
        // picture.
        return super.tryShowDialog() || this.capturing;
    }

    /**
     * The shutter (and the camera, volume and headset keys) takes the preview's picture.
     */
    @Override
    public void onKeyBack() {
        // A capture needs storage permission, no dialog or capture in progress, and a ready
        // camera; otherwise the call does nothing.
        if (hasStoragePermission() && !tryShowDialog() && this.cameraController.isCameraReady()) {
            this.capturing = true;
            // The flag is set before the request. The picture comes back through pictureCallback,
            // which createPreviewConfig hands to the camera.
            this.previewController.takePicture(true, false);
        }
    }

    @Override
    public void onMakeupPathChanged(String path) {
        // The path opens as a web page in ProfileActivity, titled with the permission settings
        // title.
        CommonWebViewExtra extra = new CommonWebViewExtra();
        extra.url = path;
        extra.title = getString(R.string.set_permission_title);
        startActivity(ProfileActivity.createIntent(getActivity(), extra));
    }
}
