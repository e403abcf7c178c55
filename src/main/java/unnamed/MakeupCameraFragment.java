/*
 * Camera screen that takes one photo, saves it and returns its path to the calling activity.
 * setupCamera registers the touch, state and face-detection callbacks and builds the animated
 * shutter presenter. onInitialize loads the torch and preview-ratio preferences that
 * createCameraSource and onViewCreated then use. A capture begins from the shutter button, a
 * screen tap or onKeyBack in captureWithMode, passes through ShutterTimer and ends in
 * saveBitmapAndFinish, which createPreviewConfig supplies as the bitmap receiver. The capturing
 * flag, read through tryShowDialog, blocks new captures until it is cleared.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.landafen.beautymakeup.selfiecamera.R;
import com.landafen.library.camera.MTCamera;
import com.landafen.makeup.app.MainApplication;
import com.landafen.makeupcamera.CameraTopFragment;
import com.landafen.makeupcamera.widget.CameraAnimationView;
import com.landafen.makeupcore.modular.extra.CameraExtra;
import com.landafen.makeupcore.webview.CommonWebViewExtra;

public class MakeupCameraFragment extends BaseCameraFragment {
    public static final int DEFAULT_MODE;
    public ColorOverlay bottomLayout;
    public RelativeLayout bottomContainer;
    public RelativeLayout centerContainer;
    /**
     * Trigger of the latest capture, set in captureWithMode and passed to recordEffectCamera for
     * statistics.
     */
    public CameraAction captureMode = CameraAction.MAKEUP_BUTTON;
    public CameraSourceConfig cameraConfig;
    public FaceResult faceResult;
    public CameraAnimPresenter animPresenter;
    /**
     * True from the start of a capture; it makes tryShowDialog return true, so later triggers are
     * ignored. This class clears it in onStop and when the shutter finds the camera not ready.
     */
    public boolean capturing;
    /**
     * Copied from MakeupUtils.isSelfTouchPhoto() in setupCamera; while true, a screen tap starts a
     * capture.
     */
    public boolean flashAvailable;
    public boolean pending;
    /**
     * Wanted torch state, loaded in onInitialize and updated by applyFlashMode.
     */
    public boolean torchOn;
    /**
     * Set once applyFlashMode finds that the opened camera reports flash support.
     */
    public boolean torchSupported;
    /**
     * Main-thread handler whose pending callbacks and messages are all dropped in onDestroy.
     */
    public Handler handler = new Handler();
    public PreviewRatio previewRatio;
    public ShutterTimer shutterController;
    public CameraSettingsPopup popupWindow;
    public CameraTopFragment topFragment;

    static {
        DEFAULT_MODE = 0;
    }

    // Listeners
    public CameraAnimationView.OnCameraActionListener cameraActionListener = new CameraAnimationView.OnCameraActionListener() {
        @Override // com.landafen.makeupcamera.widget.CameraAnimationView.OnCameraActionListener
        public final void onShortClick() {
            // A press is dropped when BaseActivity.isFastClick(300L) returns true; otherwise it
            // starts a capture tagged MAKEUP_BUTTON.
            if (!BaseActivity.isFastClick(300L)) {
                captureWithMode(CameraAction.MAKEUP_BUTTON);
            }
        }

        @Override // com.landafen.makeupcamera.widget.CameraAnimationView.OnCameraActionListener
        public final void onLongPressStart() {

        }

        @Override // com.landafen.makeupcamera.widget.CameraAnimationView.OnCameraActionListener
        public final void onLongPressEnd() {

        }
    };

    public CameraEventListener touchListener = new CameraEventListener() {
        @Override
        public final void onCameraEvent(CameraEvent cameraEvent) {
        }

        @Override
        public final void onTap(MotionEvent motionEvent, boolean z) {
            // Captures only when the flag argument is true, tryShowDialog reports nothing
            // blocking, and tap capture is enabled through flashAvailable.
            if (z && !tryShowDialog()) {
                if (flashAvailable) {
                    captureWithMode(CameraAction.TOUCH_SCREEN);
                }
            }
        }
    };

    public CameraStateCallback cameraStateListener = new CameraStateCallback() {
        @Override // unnamed.CameraStateCallback
        public final void onCameraOpened(MTCamera mTCamera, MTCamera.CameraInfo cameraInfo) {
            // The background task receives cameraInfo directly. The field is only assigned
            // after the task is queued.
            TaskExecutor.execute(new CameraTask(this, mTCamera, cameraInfo));
            // applyFlashMode reads this stored info; while it is null, applyFlashMode only records
            // the wanted torch state.
            MakeupCameraFragment.this.cameraInfo = cameraInfo;
        }

        public final void onFlashStateChanged(MTCamera.FlashMode flashMode) {
            // Reapplies the stored torchOn value, and only once the controller reports the camera
            // ready.
            if (MakeupCameraFragment.this.cameraController.isCameraReady()) {
                MakeupCameraFragment.applyFlashMode(MakeupCameraFragment.this, MakeupCameraFragment.this.torchOn);
            }
        }

        @Override // unnamed.CameraStateCallback
        public final void onFirstFrameAvailable() {
            // Applies the saved ratio to the shutter view once the first frame has arrived.
            MakeupCameraFragment.this.applyPreviewRatio(MakeupCameraFragment.this.previewRatio);
        }

        @Override // unnamed.CameraStateCallback
        public final void onLayoutChanged() {
            // Keeps the centre container aligned with the camera display area by copying that
            // area's top and bottom margins.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) MakeupCameraFragment.this.centerContainer.getLayoutParams();
            layoutParams.topMargin = MakeupCameraFragment.this.cameraLayout.getMarginTopOfDisplayArea();
            layoutParams.bottomMargin = MakeupCameraFragment.this.cameraLayout.getMarginBottomOfDisplayArea();
            MakeupCameraFragment.this.centerContainer.setLayoutParams(layoutParams);
        }
    };

    public CameraEventAdapter eventListener = new CameraEventAdapter() {
    };

    @Override
    public boolean requiresCameraPermission() {
        return true;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.normal_camera_fragment;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initLayout() {

    }

    @Override
    public void setupCamera(MTCamera.CameraBuilder builder) {
        builder.addCallback(this.touchListener);
        builder.addCallback(this.cameraStateListener);
        builder.addCallback(this.eventListener);
        // Face results reach FaceDetectHandler through this processor, which is registered with
        // the builder wrapped in AiEngineDetectProvider.
        FaceDetectProcessor faceDetectProcessor = new FaceDetectProcessor(549453825L);
        faceDetectProcessor.addCallback(new FaceDetectHandler(this));
        builder.addCallback(new AiEngineDetectProvider(faceDetectProcessor));
        // The second argument is true unless the camera was opened from the album.
        CameraAnimPresenter cameraAnimPresenter = new CameraAnimPresenter(builder, !this.cameraExtra.fromAlbum, this.securityProgramNotifier);
        this.animPresenter = cameraAnimPresenter;
        CameraAnimationView.OnCameraActionListener onCameraActionListener = this.cameraActionListener;
        // The listener is stored on the presenter and, if the animation view already exists, set
        // directly on the view as well.
        cameraAnimPresenter.cameraActionListener = onCameraActionListener;
        CameraAnimationView animationView = cameraAnimPresenter.animationView;
        if (animationView != null) {
            animationView.setOnCameraActionListener(onCameraActionListener);
        }
        this.shutterController = new ShutterTimer(builder);
        // With flashAvailable true, the focus overlay and exposure control are switched off and
        // onTap captures instead.
        this.flashAvailable = MakeupUtils.isSelfTouchPhoto();
        this.focusOverlay.setEnabled(!this.flashAvailable);
        this.exposureController.enabled = !this.flashAvailable;
    }

    @Override
    public PreviewFeatureController.Config createPreviewConfig() {
        // Bitmaps produced by the preview feature are passed to saveBitmapAndFinish.
        return this::saveBitmapAndFinish;
    }

    @Override
    public MTCamera.Config createCameraSource() {
        String str;
        // Front-facing when more than one camera exists, else back-facing.
        if (AppHelper.hasMultipleCameras()) {
            str = "FRONT_FACING";
        } else {
            str = "BACK_FACING";
        }

        // previewRatio must already be set by onInitialize when this runs.
        CameraSourceConfig cameraConfig2 = new CameraSourceConfig(str, this.previewRatio.getCameraSizeConfig());
        this.cameraConfig = cameraConfig2;
        // The default flash mode comes from the saved self flash setting.
        this.cameraConfig.defaultFlashMode = MakeupUtils.getSelfFlashMode().sdkFlashMode;

        return cameraConfig2;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A null token removes every pending callback and message, so nothing posted runs after
        // destruction.
        this.handler.removeCallbacksAndMessages(null);
        CameraSettingsPopup cameraSettingsPopup = this.popupWindow;
        if (cameraSettingsPopup != null) {
            // Clears the popup's anchor so the popup no longer holds a view of this fragment.
            cameraSettingsPopup.anchorView = null;
        }
        com.landafen.makeupcore.widget.toast.ToastHelper.dismiss();
    }

    @Override
    public RenderFeature.Type[] getFeatureTypes() {
        return new RenderFeature.Type[]{this.effectController.filterController};
    }

    @Override
    public void onInitialize() {
        this.torchOn = MakeupUtils.isFillLightNeeded();
        // Ratio saved under MAKEUP_CAMERA / PREVIEW_RATIO, with FULL_SCREEN's value as the default
        // when none is stored.
        this.previewRatio = PreviewRatio.get(CameraPrefs.getInt("MAKEUP_CAMERA", "PREVIEW_RATIO", PreviewRatio.FULL_SCREEN.getValue()));
    }

    @Override
    public void onStop() {
        super.onStop();
        // Resetting capturing lets captures work again after the fragment returns.
        this.bottomLayout.overlay.setVisibility(View.GONE);
        this.capturing = false;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.centerContainer = (RelativeLayout) view.findViewById(R.id.camera_center_rl);
        this.bottomContainer = (RelativeLayout) view.findViewById(R.id.camera_bottom_rl);
        this.bottomLayout = new ColorOverlay((ViewGroup) view);
        CameraTopFragment cameraTopFragment = (CameraTopFragment) getChildFragmentManager().findFragmentById(R.id.camera_top_frag);
        this.topFragment = cameraTopFragment;
        int i = this.cameraExtra.cameraMode;
        CameraTopFragment cameraTopFragment2 = this.topFragment;
        // Camera mode 8 hides the album entry: INVISIBLE when the switch-camera button is not
        // visible, GONE when it is; any other mode shows it.
        boolean z2 = i != 8;
        if (cameraTopFragment2.albumView != null) {
            if (z2) {
                cameraTopFragment2.albumView.setVisibility(View.VISIBLE);
            } else {
                cameraTopFragment2.albumView.setVisibility(cameraTopFragment2.switchCameraButton.getVisibility() != View.VISIBLE ? View.INVISIBLE : View.GONE);
            }
        }
        this.topFragment.actionListener = new CameraTopCallbackImpl(this);
        // updateBottomLayout and applyPreviewRatio dereference animPresenter, so setupCamera must
        // have run before this point.
        updateBottomLayout();
        applyPreviewRatio(this.previewRatio);
    }

    @Override
    public void onViewHeightChanged(int i) {
        updateBottomLayout();
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
    }

    @Override
    public void setCameraExtra(CameraExtra cameraExtra) {
        super.setCameraExtra(cameraExtra);
    }

    @Override
    public void onMakeupPathChanged(String selectedPath) {
        CommonWebViewExtra commonWebViewExtra = new CommonWebViewExtra();
        commonWebViewExtra.url = selectedPath;
        commonWebViewExtra.title = getString(R.string.set_permission_title);
        Intent intent = ProfileActivity.createIntent(getActivity(), commonWebViewExtra);
        startActivity(intent);
    }

    @Override
    public void onStart() {
        isLandscapeMode();
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        isLandscapeMode();
    }

    @Override
    public void onPause() {
        super.onPause();
        CameraSettingsPopup cameraSettingsPopup = this.popupWindow;
        if (cameraSettingsPopup != null && cameraSettingsPopup.isShowing()) {
            this.popupWindow.dismissSafely();
        }
    }

    @Override
    public boolean tryShowDialog() {
        // True means blocked: the base class objects, a capture is running, or the presenter is
        // still in its entering animation.
        return super.tryShowDialog() || this.capturing || this.animPresenter.isEntering();
    }

    @Override
    public void onKeyBack() {
        // Starts a capture tagged VOLUME_KEY.
        captureWithMode(CameraAction.VOLUME_KEY);
    }

    /**
     * Landscape mode is camera mode 1; captureWithMode records statistics only in this mode.
     */
    public boolean isLandscapeMode() {
        return this.cameraExtra.cameraMode == 1;
    }

    public void updateBottomLayout() {
        int dimensionPixelSize = getResources().getDimensionPixelSize(R.dimen.camera_bottom_height);
        // The bottom height is the base dimension plus whatever space remains below a 4:3 preview
        // of screen width. Example: viewHeight 2000, screenWidth 1080 and base 200 give 2000 -
        // 1440 - 200 = 360 extra and a height of 560. A 150 px button then gets (560 - 150) / 2 =
        // 205 as its offset.
        int i = (this.viewHeight - ((this.screenWidth * 4) / 3)) - dimensionPixelSize;
        // The clamp keeps the area from shrinking below the base dimension when the preview leaves
        // no room.
        if (i < 0) {
            i = 0;
        }
        int i2 = dimensionPixelSize + i;
        ViewGroup.LayoutParams layoutParams = this.bottomContainer.getLayoutParams();
        layoutParams.height = i2;
        this.bottomContainer.setLayoutParams(layoutParams);
        int dimensionPixelSize2 = getResources().getDimensionPixelSize(R.dimen.camera_take_photo_ibtn_size);
        int i3 = (i2 - dimensionPixelSize2) / 2;
        // The selfie icon size is scaled by 1.5 and truncated to an int.
        int dimensionPixelSize3 = (int) (((float) getResources().getDimensionPixelSize(R.dimen.home_selfie_btn_size)) * 1.5f);
        this.animPresenter.configureAnimView(R.drawable.home_icon_selfie_x1_5, dimensionPixelSize3, R.color.color383838, dimensionPixelSize2, i3);
    }

    /**
     * When the camera info is missing or reports no flash, only the wanted state is stored and
     * true is returned. Otherwise torch or off is sent to the controller. torchOn and
     * cameraConfig.flashMode change only if the controller accepts, and its answer is returned.
     */
    public static boolean applyFlashMode(MakeupCameraFragment makeupCameraFragment, boolean z) {
        boolean z2 = true;
        if (makeupCameraFragment.cameraInfo == null || !makeupCameraFragment.cameraInfo.isFlashSupported()) {
            makeupCameraFragment.torchOn = z;
        } else {
            makeupCameraFragment.torchSupported = true;
            String str = "off";
            if (z) {
                str = "torch";
            }
            z2 = makeupCameraFragment.cameraController.setFlashMode(str);
            if (z2) {
                makeupCameraFragment.torchOn = z;
                makeupCameraFragment.cameraConfig.flashMode = str;
            }
        }
        return z2;
    }

    public void captureWithMode(CameraAction cameraAction) {
        // Requires storage permission and nothing blocking in tryShowDialog, and then a ready
        // controller; otherwise the trigger is dropped without feedback.
        if (hasStoragePermission() && !tryShowDialog()) {
            if (this.cameraController.isReadyForCapture()) {
                // Setting capturing before the timer starts blocks further triggers during any
                // shutter delay.
                this.capturing = true;
                this.captureMode = cameraAction;
                final PhotoType selfPhotoType = MakeupUtils.getSelfPhotoType();
                // The timer applies the photo type's delayed mode and the sound setting, then
                // calls onShutter.
                this.shutterController.start(selfPhotoType.delayedMode, MakeupUtils.isBeautySoundEnabled(), new ShutterTimer.Callback() {
                    @Override // unnamed.ShutterTimer.Callback
                    public final void onShutter() {
                        FeatureCameraView cameraController = MakeupCameraFragment.this.cameraController;
                        boolean shutterSound = MakeupUtils.isShutterSoundEnabled();
                        // Readiness is checked again because the camera can change state during
                        // the delay.
                        if (cameraController.isReadyForCapture()) {
                            cameraController.captureRequested.set(false);
                            int orientation = cameraController.orientationSensor.orientation;
                            cameraController.orientation = orientation;
                            MTCamera.CameraInfo cameraInfo = cameraController.cameraInfo;
                            int rotation;
                            if (orientation != -1) {
                                // Combine device and sensor orientation; the front camera turns the other way
                                boolean frontFacing = "FRONT_FACING".equals(cameraInfo.getFacing());
                                int sensorOrientation = cameraInfo.getSensorOrientation();
                                // Example: a front camera with sensor 270 and device 90 gives (270
                                // - 90 + 360) % 360 = 180. The +360 turns sensor 90 with device
                                // 270 into 180 instead of -180. A back camera with sensor 90 and
                                // device 90 gives 180.
                                rotation = (frontFacing ? sensorOrientation - orientation + 360 : sensorOrientation + orientation) % 360;
                            } else {
                                // An orientation of -1 falls back to no rotation.
                                rotation = 0;
                            }
                            cameraController.stateMachine.takePicture(rotation, shutterSound);
                        } else {
                            if (MakeupUtils2.timeEnabled) {
                                MakeupUtils2.refreshTimeIfEnabled();
                            }
                            // If the camera is not ready at shutter time, the capture is cancelled
                            // and capturing is cleared so that new triggers work.
                            cameraController.cancelCapture();
                            MakeupCameraFragment.this.capturing = false;
                        }
                        int e = MakeupCameraFragment.this.exposureController.getExposureState();
                        // Statistics are recorded only in landscape mode, with a face count of 0
                        // when no face result exists.
                        if (MakeupCameraFragment.this.isLandscapeMode()) {
                            int i = 0;
                            if (MakeupCameraFragment.this.faceResult != null) {
                                i = MakeupCameraFragment.this.faceResult.getFaceCount();
                            }
                            CommonUtils.recordEffectCamera("\u9ad8\u7ea7\u7f8e\u5986", MakeupCameraFragment.this.cameraController.cameraInfo.getFacing(), MakeupCameraFragment.this.captureMode, selfPhotoType, e, MakeupCameraFragment.this.previewRatio, false, null);
                            UsageCounter.recordCount(i);
                        }
                    }
                });
            }
        }
    }

    public void saveBitmapAndFinish(Bitmap bitmap) {
        // The file is written as JPEG and the bitmap is then recycled, so callers must not use it
        // afterwards.
        String filePath = MakeupHelper.getPicSavePath() + ShareImagePaths.getOriginalImagePath();
        BitmapUtils.save(bitmap, filePath, Bitmap.CompressFormat.JPEG);
        BitmapUtils.recycle(bitmap);
        Intent intent = new Intent();
        intent.putExtra("FILE_PATH", filePath);
        // Registers the new file with the media store and runs a media scan on it.
        MakeupUtils2.insertImage(filePath, MainApplication.getContext());
        MakeupUtils2.scanMediaFile(filePath, MainApplication.getContext());
        // -1 is RESULT_OK. When the fragment has no activity, the file is still saved but no
        // result is sent.
        if (getActivity() != null) {
            getActivity().setResult(-1, intent);
            getActivity().finish();
        }
    }

    public void applyPreviewRatio(PreviewRatio makeupItem) {
        // FULL_SCREEN switches the shutter view to full-screen mode; 1:1 and 4:3 turn that mode
        // off.
        switch (makeupItem) {
            case FULL_SCREEN:
                this.animPresenter.animationView.setFullscreenMode(true);
                break;
            case _1_1:
            case _4_3:
                this.animPresenter.animationView.setFullscreenMode(false);
                break;
        }

        // The top fragment's ratio icons follow the previewRatio field; they are skipped until the
        // top fragment has been found.
        CameraTopFragment cameraTopFragment = this.topFragment;
        if (cameraTopFragment != null) {
            cameraTopFragment.applyRatioIcons(this.previewRatio);
        }
    }
}
