/*
 * Hosts a camera preview and lets subclasses fill in its layout, views, camera source and key
 * handling through abstract hooks. onCreate reads an optional CameraExtra argument and builds an
 * MTCamera.CameraBuilder, attaching focus, exposure, preview, layout and beauty-filter controllers
 * to it. It then chooses a Camera2 or legacy device controller and wraps it in a FeatureCameraView
 * stored in cameraController. Every later lifecycle callback forwards to cameraController, so
 * onCreate must complete first. When the security-program notifier reports programs, a warning or
 * program-list dialog is shown, gated by the stored CAMERA_PERMISSION_SHOW flag.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.landafen.beautymakeup.selfiecamera.R;
import com.landafen.library.camera.MTCamera;
import com.landafen.library.camera.MTCameraLayout;
import com.landafen.library.camera.yuvutil.YuvUtils;
import com.landafen.makeupcore.modular.extra.CameraExtra;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseCameraFragment extends BaseFragment {

    /**
     * Read from CameraPrefs at the end of onCreate with a default of true; while false,
     * showPermissionDialog does nothing.
     */
    public boolean cameraPermissionShow;

    /**
     * Built on first use by showPermissionDialog, reused afterwards, and dismissed in onStop.
     */
    public MessageDialog permissionDialog;

    public MessageDialog2 securityProgramDialog;

    public MTCameraLayout cameraLayout;

    public ExposureSeekController exposureController;

    public PreviewFeatureController previewController;

    public FocusOverlayController focusOverlay;

    public FeatureCameraView cameraController;

    public int screenWidth;

    /**
     * Starts as the display height in onCreate, then tracks the root view's laid-out height so
     * onViewHeightChanged fires only on a real change.
     */
    public int viewHeight;

    public CameraFilterBinder effectController;

    public SecurityProgramNotifier securityProgramNotifier;

    public AppContextWrapper cameraLayoutController;

    public MTCamera.CameraInfo cameraInfo;

    public PermissionRequestHelper permissionHelper;

    public CameraExtra cameraExtra;

    public boolean layoutAdjusted;

    /**
     * Static so the notifier listener can call it with the fragment. It returns silently unless
     * the flag is set and the activity is attached and not finishing. A null or empty list shows
     * the generic permission warning. Otherwise a dialog lists each program's name, and its click
     * listener gets the same list. Each dialog is built only once, so securityProgramDialog keeps
     * the items and list from the call that first created it.
     */
    public static void showPermissionDialog(BaseCameraFragment baseCameraFragment, List list) {
        Activity activity;
        if (baseCameraFragment.cameraPermissionShow && (activity = baseCameraFragment.getActivity()) != null && !activity.isFinishing()) {
            if (MakeupUtils2.isNullOrEmpty(list)) {
                if (baseCameraFragment.permissionDialog == null) {
                    MessageDialog.Builder builder = new MessageDialog.Builder(activity);
                    builder.icon = builder.context.getResources().getDrawable(R.drawable.dialog_icon_warn);
                    builder.setTitleRes(R.string.set_permission);
                    builder.setMessageRes(R.string.set_permission_tip2);
                    builder.setPositiveButtonRes(R.string.alert_know, null);
                    builder.cancelableOutside = false;
                    baseCameraFragment.permissionDialog = builder.create();
                }
                // The dismiss listener is cleared before showing, so closing the reused dialog
                // triggers no callback.
                baseCameraFragment.permissionDialog.setOnDismissListener(null);
                baseCameraFragment.permissionDialog.show();
            } else {
                String[] strArr = new String[list.size()];
                for (int i = 0; i < strArr.length; i++) {
                    // Every element must be an MTCamera.SecurityProgram; any other type fails the
                    // cast with ClassCastException.
                    strArr[i] = ((MTCamera.SecurityProgram) list.get(i)).name;
                }
                if (baseCameraFragment.securityProgramDialog == null) {
                    MessageDialog2.Builder builder2 = new MessageDialog2.Builder(activity);
                    builder2.items = strArr;
                    builder2.listener = new SecurityProgramClickListener(baseCameraFragment, list);
                    baseCameraFragment.securityProgramDialog = builder2.build();
                }
                baseCameraFragment.securityProgramDialog.setOnDismissListener(null);
                baseCameraFragment.securityProgramDialog.show();
            }
        }
    }

    public void onInitialize() {
    }

    /**
     * A null argument is replaced by a default CameraExtra, so later code can read cameraExtra
     * without checking for null.
     */
    public void setCameraExtra(CameraExtra cameraExtra2) {
        this.cameraExtra = cameraExtra2;
        if (cameraExtra2 == null) {
            this.cameraExtra = new CameraExtra();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        Bundle bundle2 = getArguments();
        Boolean needOpen = null;
        // With no arguments bundle, or no "CameraExtra" entry, this is null and setCameraExtra
        // falls back to the default.
        CameraExtra cameraExtra2 = bundle2 != null ? (CameraExtra) bundle2.getParcelable("CameraExtra") : null;
        setCameraExtra(cameraExtra2);
        // Runs before super.onCreate, once cameraExtra is already set, so a subclass hook can read
        // it.
        onInitialize();
        super.onCreate(bundle);
        this.viewHeight = getResources().getDisplayMetrics().heightPixels;
        this.screenWidth = getResources().getDisplayMetrics().widthPixels;
        boolean debug = MakeupHelper.isDebugLevel();
        MTCamera.CameraBuilder cameraContext = new MTCamera.CameraBuilder(this);
        // Timing follows the debug level; the Camera2 probe below refreshes the time only when
        // this is on.
        MakeupUtils2.timeEnabled = debug;
        Context context = getContext();
        this.securityProgramNotifier = new SecurityProgramNotifier(cameraContext);
        // The notifier calls back with the loaded programs, which go straight to
        // showPermissionDialog.
        this.securityProgramNotifier.addListener(new SecurityProgramNotifier.SecurityProgramListener() {
            @Override
            public final void onProgramsLoaded(List<MTCamera.SecurityProgram> programs) {
                showPermissionDialog(BaseCameraFragment.this, programs);
            }
        });
        initViews();
        this.focusOverlay = new FocusOverlayController(cameraContext, R.id.camera_focus_view, context);
        this.exposureController = new ExposureSeekController(cameraContext);
        PreviewFeatureController.Config previewConfig = createPreviewConfig();
        this.previewController = new PreviewFeatureController(cameraContext, previewConfig);
        // initLayout is also called in onViewCreated, so implementations must tolerate being run
        // twice.
        initLayout();
        this.cameraLayoutController = new AppContextWrapper(cameraContext, this, R.id.camera_layout);
        this.effectController = new CameraFilterBinder(cameraContext, context);
        this.effectController.filterController.setEnabled(BeautyFilterType.BLUR, true);
        this.effectController.filterController.setEnabled(BeautyFilterType.FACE_COLOR, true);
        // Blur strength is 0.45 when LocaleRegionUtils reports an Asia location and 0.4 otherwise;
        // face colour is fixed at 0.6.
        this.effectController.filterController.setAlpha(BeautyFilterType.BLUR, LocaleRegionUtils.isAsiaLocation() ? 0.45f : 0.4f);
        this.effectController.filterController.setAlpha(BeautyFilterType.FACE_COLOR, 0.6f);
        this.permissionHelper = new PermissionRequestHelper(this, null);
        // setupCamera sees the builder before its settings and feature types are assigned.
        // createCameraSource must return an MTCamera.DefaultParams, or the cast on the next line
        // throws.
        setupCamera(cameraContext);
        cameraContext.settings = (MTCamera.DefaultParams) createCameraSource();
        this.previewController.setFeatureTypes(getFeatureTypes());
        cameraContext.securityProgramsId = R.xml.mtcamera_security_programs;
        YuvUtils.init(cameraContext.sessionHolder.getContext());
        BaseLoadTask.Builder sessionBuilder = new BaseLoadTask.Builder();
        RemoteConfigProvider configProvider = RemoteConfigProvider.getInstance();
        ConfigLoadTask strategy = new ConfigLoadTask(sessionBuilder);
        // Uses the cached remote config when present and only otherwise calls loadConfig.
        strategy.handleResult(configProvider.cachedConfig != null ? configProvider.cachedConfig : configProvider.loadConfig());
        cameraContext.surfaceHolder = strategy;
        boolean useCamera2;
        // Camera2 is used only if the config is enabled, its "isNeedOpen" value is true (null
        // counts as false), the SDK is 26 or higher, and the first camera passes the
        // hardware-level test. Example: an SDK 28 device whose first camera reports level 2 ends
        // with supported false and gets the legacy CameraController.
        if (strategy.isConfigEnabled()) {
            Camera2Preferences reader = strategy.settings;
            if (reader != null) {
                // The key is the reader's tag plus "isNeedOpen", looked up through primaryId with
                // secondaryId as fallback.
                needOpen = reader.getBooleanWithFallback(reader.tag + "isNeedOpen",
                        strategy.primaryId, strategy.secondaryId);
            }
            if (needOpen != null && needOpen) {
                Context applicationContext = cameraContext.sessionHolder.getContext().getApplicationContext();
                boolean supported;
                if (Build.VERSION.SDK_INT >= 26) {
                    int hardwareLevel;
                    try {
                        CameraManager cameraManager = (CameraManager) applicationContext.getSystemService(Context.CAMERA_SERVICE);
                        String[] cameraIdList = cameraManager.getCameraIdList();
                        // Only the first camera id is examined; with no ids the level is -1, which
                        // fails every check.
                        if (cameraIdList != null && cameraIdList.length > 0) {
                            hardwareLevel = cameraManager.getCameraCharacteristics(cameraIdList[0])
                                    .get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL).intValue();
                        } else {
                            hardwareLevel = -1;
                        }
                    } catch (Exception | AssertionError e) {
                        e.printStackTrace();
                        hardwareLevel = -1;
                    }
                    // Camera2 only for FULL or LEVEL_3 devices, and LIMITED devices made by HUAWEI
                    supported = hardwareLevel == 1 || hardwareLevel == 3;
                    if (hardwareLevel == 0 && "HUAWEI".equalsIgnoreCase(Build.MANUFACTURER)) {
                        supported = true;
                    }
                    if (MakeupUtils2.timeEnabled) {
                        MakeupUtils2.refreshTimeIfEnabled();
                    }
                } else {
                    supported = false;
                }
                useCamera2 = supported;
            } else {
                useCamera2 = false;
            }
        } else {
            useCamera2 = false;
        }
        CameraApi cameraProvider = useCamera2
                ? new CameraController2(cameraContext.sessionHolder.getContext())
                : new CameraController(cameraContext.sessionHolder.getContext());
        CameraStateController deviceProxy = new CameraStateController(cameraProvider);
        FeatureCameraView controller = new FeatureCameraView(deviceProxy, cameraContext);
        // Listeners get two passes: first every MTCameraFrameListener receives the controller and
        // startTime, then every CameraInfoConsumer receives controller.cameraInfo. A listener
        // implementing both gets onFrame first.
        ArrayList<CameraListener> nodes = cameraContext.pipeline.listeners;
        for (int i = 0; i < nodes.size(); i++) {
            if (nodes.get(i) instanceof MTCameraFrameListener) {
                ((MTCameraFrameListener) nodes.get(i)).onFrame(controller, cameraContext.startTime);
            }
        }
        for (int i = 0; i < nodes.size(); i++) {
            if (nodes.get(i) instanceof CameraInfoConsumer) {
                ((CameraInfoConsumer) nodes.get(i)).setCameraInfo(controller.cameraInfo);
            }
        }
        this.cameraController = controller;
        // The saved-state bundle passed to onCreate is handed on, so state restore happens inside
        // the controller.
        controller.initialize(bundle);
        this.cameraPermissionShow = CameraPrefs.getBoolean("MAKEUP_DATA", "CAMERA_PERMISSION_SHOW", true);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflated from getLayoutResId and not attached; the fragment framework adds the view.
        return layoutInflater.inflate(getLayoutResId(), viewGroup, false);
    }

    public boolean shouldShowPermissionTip() {
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resources are released only after the superclass has finished its destroy work.
        this.cameraController.releaseResources();
    }

    @Override
    public void onPause() {
        // The session stops before super.onPause and starts after super.onResume, so the session
        // runs only while the fragment is resumed.
        this.cameraController.stopSession();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.cameraController.startSession();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Every result reaches the controller first and then permissionHelper, whatever the
        // request code.
        this.cameraController.handlePermissionResult(requestCode, permissions, grantResults);
        this.permissionHelper.onRequestPermissionsResult(requestCode, grantResults);
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        this.cameraController.logSavedState(bundle);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The root layout is adjusted only the first time. layoutAdjusted stays true afterwards.
        if (!this.layoutAdjusted) {
            this.layoutAdjusted = true;
            NotchScreenCompat.addNotchPadding(getView());
        }
        // resumeCamera runs on every start, not only the first.
        this.cameraController.resumeCamera();
        // On API 23 and above, a nonzero check result requests the camera permission with request
        // code 1. onRequestPermissionsResult hands the result to both the controller and
        // permissionHelper.
        if (requiresCameraPermission()) {
            Context context = getContext();
            if (Build.VERSION.SDK_INT >= 23 && context != null
                    && ContextCompat.checkSelfPermission(context, "android.permission.CAMERA") != 0) {
                requestPermissions(new String[]{"android.permission.CAMERA"}, 1);
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Open dialogs are dismissed on stop; they reappear only through showPermissionDialog or
        // tryShowDialog.
        this.cameraController.restartCamera();
        MessageDialog permissionDialog2 = this.permissionDialog;
        if (permissionDialog2 != null) {
            permissionDialog2.dismiss();
        }
        BaseDialog baseDialog = this.securityProgramDialog;
        if (baseDialog != null) {
            baseDialog.dismiss();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        com.landafen.library.camera.CameraController controller = this.cameraController;
        // The controller attaches to its host's layout with the saved bundle before initLayout
        // runs again and the camera layout is looked up.
        controller.attachLayout(controller.host, bundle);
        initLayout();
        this.cameraLayout = (MTCameraLayout) view.findViewById(R.id.camera_layout);
        view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Example: a view laid out from top 0 to bottom 1920 while viewHeight is 2040 sets
                // viewHeight to 1920 and calls onViewHeightChanged(1920); the same height again
                // does nothing.
                int height = bottom - top;
                BaseCameraFragment baseCameraFragment = BaseCameraFragment.this;
                if (height != baseCameraFragment.viewHeight) {
                    baseCameraFragment.viewHeight = height;
                    baseCameraFragment.onViewHeightChanged(height);
                }
            }
        });
    }

    public void onViewHeightChanged(int height) {
    }

    public void onKeyDispatch() {
    }

    public abstract MTCamera.Config createCameraSource();

    public abstract RenderFeature.Type[] getFeatureTypes();

    public abstract int getLayoutResId();

    public PreviewFeatureController.Config createPreviewConfig() {
        return null;
    }

    public abstract void initLayout();

    public abstract void initViews();

    public abstract void onKeyBack();

    public abstract void onMakeupPathChanged(String str);

    public abstract boolean requiresCameraPermission();

    public abstract void setupCamera(MTCamera.CameraBuilder contextWrapper);

    /**
     * Returns true when write-external-storage is granted. Otherwise it asks permissionHelper to
     * request the permission and returns false at once, without waiting for the answer.
     */
    public final boolean hasStoragePermission() {
        if (ContextCompat.checkSelfPermission(getActivity(), "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
            return true;
        }
        this.permissionHelper.requestStoragePermission();
        return false;
    }

    public final boolean handleKeyEvent(KeyEvent keyEvent) {
        // onKeyDispatch runs for every event, including keys that are not handled.
        onKeyDispatch();
        int keyCode = keyEvent.getKeyCode();
        // Codes 27, 23, 24, 25, 66 and 79 are consumed (true) on both down and up; every other
        // code returns false. onKeyBack runs only on ACTION_UP and only when
        // BaseActivity.isFastClick(500L) is false. Example: code 24 down returns true without
        // onKeyBack, while code 24 up also calls onKeyBack.
        if (keyCode != 27) {
            switch (keyCode) {
                case 23:
                case 24:
                case 25:
                    break;
                default:
                    switch (keyCode) {
                        case 66:
                        case 79:
                            break;
                        default:
                            return false;
                    }
            }
        }
        if (keyEvent.getAction() == KeyEvent.ACTION_UP && !BaseActivity.isFastClick(500L)) {
            onKeyBack();
        }
        return true;
    }

    /**
     * Once programsReady is set, back is consumed even if neither dialog exists, and the
     * permission dialog takes priority. Otherwise a busy camera blocks.
     */
    public boolean tryShowDialog() {
        boolean shown = false;
        if (this.securityProgramNotifier.programsReady) {
            MessageDialog tipDialog = this.permissionDialog;
            if (tipDialog != null) {
                tipDialog.show();
            } else {
                Dialog dialog = this.securityProgramDialog;
                if (dialog != null) {
                    dialog.show();
                }
            }
            shown = true;
        }
        return shown || this.cameraController.isBusy();
    }
}
