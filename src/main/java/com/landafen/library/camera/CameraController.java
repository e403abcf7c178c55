/*
 * Drives a camera session. It opens a camera through CameraStateController, picks picture and
 * preview sizes either from a ConfigLoadTask or from the DefaultParams configurator, and keeps an
 * MTCameraLayout and its PreviewAdjuster in step with the chosen aspect ratio. The state machine
 * reports back through the overridden callbacks, such as onCameraOpened, onPreviewStarted,
 * onPreviewFrame, onFrameCaptured and onCameraClosed; these apply settings, post layout work and
 * reopen cameras during a switch. A group of AtomicBoolean flags is shared between those callbacks
 * and the public entry points: isBusy reads them, and setParameters and switchCamera refuse to act
 * while it is true. Layout work goes to the main looper through runOnMainThread and CameraHandler,
 * whose delayed message 0 checks whether preview frames ever arrived. releaseResources undoes the
 * SoundManager reference that initialize takes.
 */
package com.landafen.library.camera;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.io.ByteArrayInputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicBoolean;

import androidx.core.content.ContextCompat;
import androidx.exifinterface.media.ExifInterface;

import com.landafen.beautymakeup.selfiecamera.R;

import unnamed.BaseCameraController;
import unnamed.CameraEvent;
import unnamed.CameraListener;
import unnamed.CameraStateController;
import unnamed.ClosePreviewCallbackCommand;
import unnamed.ReleaseCameraCommand;
import unnamed.StartFocusCommand;
import unnamed.StartPreviewCommand;
import unnamed.CommonUtils;
import unnamed.Checks;
import unnamed.ConfigLoadTask;
import unnamed.ExtendedSource;
import unnamed.FocusListener;
import unnamed.LayoutProvider;
import unnamed.MakeupHelper;
import unnamed.MakeupUtils2;
import unnamed.ObjectReleaser;
import unnamed.OrientationSensor;
import unnamed.PreviewAdjuster;
import unnamed.PreviewRestoreTask;
import unnamed.ResettableListener;
import unnamed.ScreenKey;
import unnamed.KeyBase;
import unnamed.HostHolder;
import unnamed.SecurityProgramLoader;
import unnamed.SessionInfo;
import unnamed.SettingsStore;
import unnamed.SoundLoader;
import unnamed.SoundManager;
import unnamed.SoundPoolHolder;
import unnamed.StringUtils;
import unnamed.StyleValue;
import unnamed.SizeConfigValue;
import unnamed.TaskExecutor;

public class CameraController extends BaseCameraController {
    /**
     * Fallback order for focus modes, used by onCameraOpened and trySetSceneMode. Both loops stop
     * at the first entry that the open camera lists, so "continuous-picture" wins over "auto",
     * which wins over "fixed".
     */
    public static final String[] FOCUS_MODES = {"continuous-picture", "auto", "fixed"};

    /**
     * Set by every preview frame and cleared in onFrameStopped. CameraHandler reads it when its
     * delayed message fires, to tell whether any frame arrived since the preview started.
     */
    public final AtomicBoolean frameReceived = new AtomicBoolean(false);
    /**
     * Set by handlePermissionResult just before it opens the camera. resumeCamera does not open a
     * second time while this is set, and resetState clears it.
     */
    public final AtomicBoolean openRequested = new AtomicBoolean(false);
    /**
     * Marks a camera switch in progress. switchCamera sets it, and while it is set isBusy stays
     * true, onCameraClosed reopens pendingState and onPreviewStarted closes the camera.
     * cancelCapture and resetState clear it.
     */
    public final AtomicBoolean captureRequested = new AtomicBoolean(false);
    /**
     * While set, it blocks setSceneMode and sends onPreviewStarted down its closing path.
     * onCameraResumed clears it first, ahead of the other flags.
     */
    public final AtomicBoolean actionPending = new AtomicBoolean(false);
    /**
     * Set by applyParameters when a ratio change reconfigures an open camera, and cleared by
     * setPreviewRatio once a frame arrives. On quirkyModel it also changes how onCameraOpened,
     * onCameraClosed and onPreviewStarted behave.
     */
    public final AtomicBoolean switching = new AtomicBoolean(false);
    /**
     * Set by setParameters before it calls applyParameters. It is cleared when applyParameters
     * finds nothing to change or only relayouts, or later by setPreviewRatio; until then isBusy
     * stays true.
     */
    public final AtomicBoolean parametersChanging = new AtomicBoolean(false);
    /**
     * Lets onPreviewFrame post at most one processPendingFrame per preview start. onPreviewFrame
     * clears it, and only onPreviewStarted sets it back to true.
     */
    public final AtomicBoolean frameReady = new AtomicBoolean(true);
    /**
     * Second gate for posting processPendingFrame from onPreviewFrame; onCameraOpened sets it back
     * to true for each newly opened camera.
     */
    public final AtomicBoolean frameEnabled = new AtomicBoolean(true);
    /**
     * isBusy reports true until this is true. It is set only inside setPreviewRatio's main-thread
     * task, and cleared by onCameraOpened, onPreviewStarted and onFrameStopped.
     */
    public final AtomicBoolean previewReady = new AtomicBoolean(false);
    /**
     * Keeps isBusy true while set. onCameraResumed clears it and then runs checkAspectMismatch,
     * and onCameraOpened clears it for each newly opened camera.
     */
    public final AtomicBoolean focusRequested = new AtomicBoolean(false);
    /**
     * stopSession clears this, and startSession, onCameraClosed and onPreviewStarted set it.
     * scheduleLayoutUpdate reveals the cover only while it is set.
     */
    public final AtomicBoolean active = new AtomicBoolean(true);

    /**
     * True when the constructor finds Build.MODEL in CommonUtils.deviceModelsFour. It alters the
     * switch handling in onCameraOpened, onCameraClosed and onPreviewStarted.
     */
    public final boolean quirkyModel;
    public HostHolder host;
    public MTCameraLayout layout;
    public SurfaceTexture previewTexture;
    public MTCamera.DefaultParams configurator;
    public CameraStateController stateMachine;
    public CameraEvent callbackHost;
    public MTCamera.CameraInfo cameraInfo;
    public OrientationSensor orientationSensor;
    public boolean cameraOpened;
    public boolean restartOnResume;
    public MTCamera.PictureSize previewSize;
    /**
     * Copied into each captured frame's displayOrientation, which onFrameCaptured then adds into
     * the crop rotation.
     */
    public int orientation;
    /**
     * During a switch, scheduleLayoutUpdate reveals the cover only when this and active are both
     * true; when no switch is in progress, only active is needed.
     */
    public boolean needsRefresh = true;
    public PreviewAdjuster previewAdjuster;
    public MTCamera.AspectRatio previewRatio;
    /**
     * Set when requestCameraPermission opens the camera directly, so that resumeCamera does not
     * open it a second time. It is cleared by onOpenError, onCameraClosed and resetState.
     */
    public boolean permissionPending = false;
    public boolean adjustBrightness;
    public CameraHandler handler;

    /**
     * Monitor shared by release and tryOpenCamera, so the released and resumePending pair is
     * always read and written together.
     */
    public final Object lock = new Object();
    /**
     * Id of the camera that onCameraClosed should open next. switchCamera sets it to the camera
     * opposite the one that is open, or leaves it null when no such camera exists.
     */
    public String pendingState;
    /**
     * Set in onCameraOpened and consumed by the next onCameraResumed. That call turns it into
     * resumePending and schedules the delayed frame check.
     */
    public boolean openPending;
    /**
     * Crop bounds reported by onLayoutChanged. updateFallbackRatio needs a positive width here,
     * and onFrameCaptured needs a non-empty rect, before either can use it.
     */
    public Rect previewBounds = new Rect();
    public RectF previewBoundsF = new RectF();
    public int securityProgramId;
    /**
     * Set by release. tryOpenCamera clears it together with resumePending only when both are true.
     */
    public volatile boolean released;
    public volatile boolean resumePending;
    /**
     * Filled at most once by loadSecurityPrograms, because later calls skip loading while the list
     * is not empty.
     */
    public ArrayList securityPrograms = new ArrayList();

    /**
     * Holds a Configuration orientation value, not degrees. onFrameCaptured adds 90 to the crop
     * rotation whenever this is not ORIENTATION_PORTRAIT.
     */
    public int displayRotation = Configuration.ORIENTATION_PORTRAIT;

    /**
     * Current preview parameters. applyParameters replaces this object instead of mutating it, so
     * the value it held before stays usable for comparison.
     */
    public MTCamera.PreviewParams parameters = new MTCamera.PreviewParams();

    /**
     * When isConfigEnabled and isReady both return true, chooseCaptureSize and choosePreviewSize
     * use this selector instead of the configurator.
     */
    public ConfigLoadTask sizeSelector;

    public CameraController(CameraStateController fsm, MTCamera.CameraBuilder cameraSetup) {
        super(fsm);

        // The loop exits when i reaches 1, so only the first entry of deviceModelsFour is compared
        // with Build.MODEL.
        boolean match = false;
        int i = 0;
        while (true) {
            String[] arrModels = CommonUtils.deviceModelsFour;
            if (i >= 1) {
                break;
            }
            if (arrModels[i].contentEquals(Build.MODEL)) {
                match = true;
                break;
            }
            i++;
        }

        this.quirkyModel = match;
        this.host = cameraSetup.sessionHolder;
        this.callbackHost = cameraSetup.pipeline;
        // Back-reference, so that the callback pipeline built by CameraBuilder reaches this
        // controller.
        this.callbackHost.camera = this;
        this.stateMachine = fsm;
        this.configurator = cameraSetup.settings;
        // startSession enables this sensor and stopSession disables it.
        this.orientationSensor = new OrientationSensor(host.getContext(), new OrientationListener());
        // The handler runs on the main looper, which makes it the thread that runOnMainThread
        // executes work on.
        this.handler = new CameraHandler(this);
        this.securityProgramId = cameraSetup.securityProgramsId;
        this.adjustBrightness = cameraSetup.adjustBrightness;
        this.needsRefresh = cameraSetup.needsRefresh;
        this.previewAdjuster = new PreviewAdjuster(this);
        this.sizeSelector = cameraSetup.surfaceHolder;
    }

    /**
     * Without an enabled and ready selector, the configurator chooses. Otherwise a null
     * captureSize gives the selector's default size, and a non-null one gives the preview size
     * closest to its width/height ratio; for example, 4000x3000 asks for 1.3333.
     */
    public final MTCamera.PreviewSize choosePreviewSize(MTCamera.PictureSize captureSize) {
        MTCamera.PreviewSize selected;
        ConfigLoadTask configLoadTask = this.sizeSelector;
        if (!configLoadTask.isConfigEnabled() || !configLoadTask.isReady()) {
            selected = this.configurator.getPreviewSize();
        } else {
            ConfigLoadTask selector = this.sizeSelector;
            MTCamera.CameraInfo cameraInfo = this.cameraInfo;
            Objects.requireNonNull(selector);
            if (MakeupUtils2.timeEnabled) {
                MakeupUtils2.refreshTimeIfEnabled();
            }

            if (captureSize == null) {
                selected = selector.sourceInfo.getDefaultSize();

                if (MakeupUtils2.timeEnabled) {
                    selected.toString();
                    MakeupUtils2.refreshTimeIfEnabled();
                }
            } else {
                // cameraInfo must be set here, that is, onCameraOpened must already have run,
                // because its preview size list is read.
                selected = selector.sourceInfo.chooseSize(cameraInfo.getPreviewSizes(), captureSize.width * 1.0f / captureSize.height);
            }
        }
        // Last resort when neither source produces a size: 640x480.
        if (selected == null) {
            selected = new MTCamera.PreviewSize(640, 480);
        }

        return selected;
    }

    @Override
    public void onCameraResumed(unnamed.CameraApi cameraApi) {
        // Only one of the three flags is handled per call, in this order: actionPending, then a
        // pending switch, then a focus request.
        if (this.actionPending.get()) {
            this.actionPending.set(false);
            if (MakeupUtils2.timeEnabled) {
                MakeupUtils2.refreshTimeIfEnabled();
                MakeupUtils2.refreshTimeIfEnabled();
            }
        } else if (this.captureRequested.get()) {
            cancelCapture();
        } else if (this.focusRequested.get()) {
            this.focusRequested.set(false);
            checkAspectMismatch(this.cameraInfo);
        }
        // openPending comes from onCameraOpened. Turning it into resumePending lets tryOpenCamera
        // skip its close step once release has also run. Message 0 checks for frames 3500 ms later
        // unless the state machine reports mode 2.
        if (this.openPending) {
            this.openPending = false;
            this.resumePending = true;
            if (this.stateMachine.getMode() != 2) {
                this.handler.sendEmptyMessageDelayed(0, 3500L);
            }
        }
        MTCameraLayout lay = this.layout;
        if (lay != null) {
            lay.setAnimEnabled(true);
        } else if (MakeupUtils2.timeEnabled) {
            MakeupUtils2.updateTimeNow();
        }
        // Posted instead of called inline, so onPreviewRestored runs on the main looper after this
        // callback has returned.
        this.handler.post(new Runnable() {
            @Override
            public final void run() {
                CameraController.this.onPreviewRestored();
            }
        });
    }

    /**
     * The layout is looked up and wired only on the first call, from the first callback listener
     * that is a LayoutProvider; such a listener must exist. Every call reapplies the configurator
     * and resets the PreviewAdjuster.
     */
    public void attachLayout(HostHolder sdkConfig, Bundle bundle) {
        if (this.layout == null) {
            ArrayList<CameraListener> arrayList = this.callbackHost.listeners;
            int i = 0;
            MTCameraLayout attached;
            while (true) {
                if (i >= arrayList.size()) {
                    attached = null;
                    break;
                }
                if (arrayList.get(i) instanceof LayoutProvider) {
                    attached = ((LayoutProvider) arrayList.get(i)).getLayout();
                    break;
                }
                i++;
            }

            this.layout = attached;
            // The contains checks keep this controller and the adjuster from being registered
            // twice on the same layout.
            if (!attached.listeners.contains(this)) {
                attached.listeners.add(this);
            }
            Configuration configuration = attached.getResources().getConfiguration();
            // The layout's own configuration orientation is used first; the activity's orientation
            // then replaces it on the layout when the activity and its resources are available.
            setDisplayRotation(configuration.orientation);
            attached.activityOrientation = configuration.orientation;
            HostHolder sdkConfig1 = this.host;
            if (sdkConfig1 != null && sdkConfig1.getActivity() != null && this.host.getActivity().getResources() != null) {
                this.layout.setActivityOrientation(this.host.getActivity().getResources().getConfiguration().orientation);
            }
            MTCameraLayout lay2 = this.layout;
            PreviewAdjuster adjuster = previewAdjuster;
            if (!lay2.renderers.contains(adjuster)) {
                lay2.renderers.add(adjuster);
            }
            // The adjuster keeps its own copy of the layout's activityOrientation, taken when it
            // is attached.
            adjuster.orientation = lay2.activityOrientation;

            onLayoutAttached(this.layout);
        }

        // The configurator receives a copy of the current parameters, and its result becomes
        // this.parameters.
        MTCamera.DefaultParams cameraConfigurator = this.configurator;
        MTCamera.PreviewParams par = this.parameters;
        Objects.requireNonNull(par);
        MTCamera.PreviewParams modifiedParameters = this.parameters = cameraConfigurator.applyParams(new MTCamera.PreviewParams(par));

        // Clearing every rect and restoring the full 0..1 normalized rect makes adjustFor compute
        // from scratch. The cover is laid out again only when adjustFor reports a change.
        PreviewAdjuster adjuster = previewAdjuster;
        adjuster.captureSize = null;
        adjuster.previewSize = null;
        adjuster.previewRect.set(0, 0, 0, 0);
        adjuster.surfaceRect.set(0, 0, 0, 0);
        adjuster.coverRect.set(0, 0, 0, 0);
        adjuster.layoutRect.set(0, 0, 0, 0);
        adjuster.normalizedRect.set(0.0f, 0.0f, 1.0f, 1.0f);

        MTCameraLayout lay = this.layout;
        if (lay != null) {
            // Animation stays off while the layout is recomputed; onCameraResumed turns it back
            // on.
            lay.setAnimEnabled(false);
        }
        if (previewAdjuster.adjustFor(modifiedParameters)) {
            this.layout.layoutCover(true);
        }
    }

    public void logSavedState(Bundle bundle) {
        if (MakeupUtils2.timeEnabled) {
            bundle.toString();
            MakeupUtils2.refreshTimeIfEnabled();
        }
    }

    /**
     * Returns true whenever non-null parameters differ from the current ones, and false for null
     * or equal input, in which case parametersChanging is cleared. The previous value is copied
     * before being replaced, so the two ratios can be compared.
     */
    public final boolean applyParameters(MTCamera.PreviewParams cameraParameters) {
        boolean result = false;
        if (cameraParameters != null && !this.parameters.equals(cameraParameters)) {
            MTCamera.PreviewParams cameraParams = this.parameters;
            Objects.requireNonNull(cameraParams);
            MTCamera.PreviewParams previousParameters = new MTCamera.PreviewParams(cameraParams);
            this.parameters = cameraParameters;

            if (MakeupUtils2.timeEnabled) {
                cameraParameters.toString();
                previousParameters.toString();
                MakeupUtils2.refreshTimeIfEnabled();
            }
            // The ratios are compared only when both are set. FULL_SCREEN first resolves to
            // previewRatio, the supported ratio closest to the view's shape, so switching between
            // FULL_SCREEN and that same concrete ratio counts as no change.
            MTCamera.AspectRatio fromParameters = previousParameters.aspectRatio;
            MTCamera.AspectRatio toParameters;
            if (fromParameters != null && (toParameters = cameraParameters.aspectRatio) != null) {
                MTCamera.AspectRatio fullScreen = MTCamera.AspectRatios.FULL_SCREEN;
                if (fromParameters == fullScreen) {
                    updateFallbackRatio(fromParameters);
                    if (this.previewRatio != null) {
                        fromParameters = this.previewRatio;
                    }
                }
                if (toParameters == fullScreen) {
                    updateFallbackRatio(toParameters);
                    if (this.previewRatio != null) {
                        toParameters = this.previewRatio;
                    }
                }

                if (!toParameters.equals(fromParameters)) {
                    if (MakeupUtils2.timeEnabled) {
                        MakeupUtils2.refreshTimeIfEnabled();
                    }
                    MTCamera.AspectRatio toRatio = cameraParameters.aspectRatio;
                    MTCamera.AspectRatio fromRatio = previousParameters.aspectRatio;
                    // With a ready camera, a ratio change reconfigures it. Without one, only the
                    // layout is adjusted, and parametersChanging stays set on that path.
                    if (isCameraReady()) {
                        if (MakeupUtils2.timeEnabled) {
                            MakeupUtils2.refreshTimeIfEnabled();
                            MakeupUtils2.refreshTimeIfEnabled();
                        }
                        boolean adjusted = previewAdjuster.adjustFor(this.parameters);
                        // switching keeps isBusy true until the next processed frame calls
                        // setPreviewRatio.
                        this.switching.set(true);
                        applyPreviewRatio();

                        // New sizes are compared with what the camera currently uses. Each size
                        // that differs is reported to handleRatioUpdate, and the same flags go to
                        // PreviewTask.
                        MTCamera.Size previewSize = choosePreviewSize(chooseCaptureSize());
                        boolean previewChanged;
                        if (!previewSize.equals(this.cameraInfo.getPreviewSize())) {
                            if (MakeupUtils2.timeEnabled) {
                                Objects.toString(this.cameraInfo.getPreviewSize());
                                previewSize.toString();
                                MakeupUtils2.refreshTimeIfEnabled();
                            }
                            previewChanged = true;
                        } else {
                            previewChanged = false;
                        }
                        boolean pictureChanged = false;
                        MTCamera.Size captureSize = chooseCaptureSize();
                        if (captureSize != null && !captureSize.equals(this.cameraInfo.getPictureSize())) {
                            pictureChanged = true;
                        }

                        handleRatioUpdate(toRatio, fromRatio, previewChanged, pictureChanged);
                        this.handler.post(new PreviewTask(this, adjusted, previewChanged, pictureChanged));
                    } else {
                        if (previewAdjuster.adjustFor(this.parameters)) {
                            showPreviewLayout();
                        }
                        if (MakeupUtils2.timeEnabled) {
                            MakeupUtils2.updateTime();
                        }
                    }
                } else {
                    // The effective ratio is unchanged, so only the layout follows.
                    // parametersChanging is cleared here because no camera restart will clear it
                    // later.
                    applyPreviewRatio();
                    if (previewAdjuster.adjustFor(this.parameters)) {
                        showPreviewLayout();
                        refreshLayout();
                        MakeupUtils2.refreshTimeIfEnabled();
                        runOnMainThread(new PreviewRestoreTask(this));
                    }
                    if (MakeupUtils2.timeEnabled) {
                        MakeupUtils2.refreshTimeIfEnabled();
                    }
                    parametersChanging.set(false);
                }
            } else if (MakeupUtils2.timeEnabled) {
                MakeupUtils2.updateTimeNow();
            }
            result = true;
        } else {
            this.parametersChanging.set(false);
        }
        return result;
    }

    /**
     * Computes previewRatio only once: it acts only for FULL_SCREEN while previewRatio is still
     * null, and it needs onLayoutChanged to have reported a positive width first.
     */
    public final void updateFallbackRatio(MTCamera.AspectRatio aspectRatio) {
        if (aspectRatio == MTCamera.AspectRatios.FULL_SCREEN && this.previewRatio == null) {
            if (this.previewBounds != null && this.previewBounds.width() > 0) {
                MakeupUtils2.refreshTimeIfEnabled();
                float height;
                int width;
                if (this.layout != null) {
                    // Size comes from the layout view when there is one, otherwise from the stored
                    // crop bounds.
                    height = this.layout.getHeight();
                    width = this.layout.getWidth();
                } else {
                    height = this.previewBounds.height();
                    width = this.previewBounds.width();
                }

                MTCamera.AspectRatio ratio = null;
                // View shape as height over width. For example, 1080 wide and 1920 high gives
                // 1.7778; PREFERRED_RATIO and then ALTERNATE_RATIO are tried for an exact match
                // before any search.
                float viewRatio = height / width;
                MTCamera.AspectRatio aspectRatio2 = MTCamera.AspectRatios.PREFERRED_RATIO;
                if (viewRatio == (aspectRatio2.height / aspectRatio2.width)) {
                    ratio = aspectRatio2;
                } else {
                    MTCamera.AspectRatio aspectRatio3 = MTCamera.AspectRatios.ALTERNATE_RATIO;
                    if (viewRatio == (aspectRatio3.height / aspectRatio3.width)) {
                        ratio = aspectRatio3;
                    }
                }

                // With no exact match, the supported ratio whose height/width is nearest to the
                // view's wins; on equal distance the earlier one is kept, since only a strictly
                // smaller difference replaces it.
                if (ratio == null) {
                    float minDiff = Float.MAX_VALUE;
                    for (MTCamera.AspectRatio aspectRatio4 : MTCamera.SUPPORTED_RATIOS) {
                        float diff = Math.abs(aspectRatio4.height / aspectRatio4.width - viewRatio);
                        if (diff < minDiff) {
                            minDiff = diff;
                            ratio = aspectRatio4;
                        }
                    }
                }
                if (MakeupUtils2.timeEnabled) {
                    MakeupUtils2.refreshTimeIfEnabled();
                }
                this.previewRatio = ratio;
            }
        }
    }

    /**
     * Pauses the camera API and shows the cover. It opens the camera only when CAMERA is granted
     * (0 is PERMISSION_GRANTED), requestCameraPermission has not already opened it, and no
     * permission-result open is under way.
     */
    public void resumeCamera() {
        if (MakeupUtils2.timeEnabled) {
            MakeupUtils2.refreshTimeIfEnabled();
        }

        unnamed.CameraApi cameraApi = this.stateMachine.camera;
        if (cameraApi != null) {
            cameraApi.pause();
        }
        scheduleLayoutUpdate();
        if (!this.permissionPending) {
            Context context = this.host.getContext();
            int i = 0;
            if (context != null && ContextCompat.checkSelfPermission(context, "android.permission.CAMERA") == 0) {
                i = 1;
            }
            if (i != 0) {
                if (MakeupUtils2.timeEnabled) {
                    MakeupUtils2.refreshTimeIfEnabled();
                }
                boolean flag = this.openRequested.get();

                if (!flag) {
                    openCamera();
                }
            } else if (MakeupUtils2.timeEnabled) {
                MakeupUtils2.updateTime();
            }
        }
    }

    @Override
    public void onCameraOpened(unnamed.CameraApi cameraApi, MTCamera.CameraInfo cameraInfo) {
        if (MakeupUtils2.timeEnabled) {
            MakeupUtils2.refreshTimeIfEnabled();
        }

        this.cameraOpened = true;
        this.cameraInfo = cameraInfo;
        this.openPending = true;

        // On quirkyModel during a switch, the parameters are not reapplied. applyParameters does
        // nothing when the configurator returns equal parameters.
        if (!this.switching.get() || !this.quirkyModel) {
            if (isCameraReady()) {
                MTCamera.DefaultParams cameraConfigurator = this.configurator;
                MTCamera.PreviewParams par = this.parameters;
                Objects.requireNonNull(par);
                MTCamera.PreviewParams modifiedParams = cameraConfigurator.applyParams(new MTCamera.PreviewParams(par));

                if (MakeupUtils2.timeEnabled) {
                    Objects.toString(modifiedParams);
                    MakeupUtils2.refreshTimeIfEnabled();
                }
                applyParameters(modifiedParams);
            }
        }
        this.stateMachine.setOrientation(this.displayRotation);
        applyPreviewRatio();

        Activity activity = this.host.getActivity();
        MTCamera.CameraInfo openedInfo = this.cameraInfo;
        if (activity != null && openedInfo != null) {
            // Front cameras use 360 minus the sensor orientation, and back cameras use it as is.
            // For example, front 270 gives 90, back 90 gives 90, and front 0 gives 360 % 360 = 0.
            boolean isFront = "FRONT_FACING".equals(openedInfo.getFacing());
            int sensorOrientation = openedInfo.getSensorOrientation();
            int finalRotation = (isFront ? 360 - sensorOrientation : sensorOrientation) % 360;
            this.stateMachine.setRotation(finalRotation);

            CameraStateController controller = this.stateMachine;
            int screenRotation = this.host.getActivity().getWindowManager().getDefaultDisplay().getRotation();
            // The display rotation constants 0 to 3 become 0, 90, 180 and 270 degrees; any other
            // value becomes 0.
            int degrees = screenRotation != 1 ? screenRotation != 2 ? screenRotation != 3 ? 0 : 270 : 180 : 90;
            controller.camera.setDisplayRotation(degrees);
        }

        // The stored preview texture is handed over only while the state machine is idle and a
        // texture exists.
        if (this.stateMachine.isIdle()) {
            SurfaceTexture localPreviewTexture = previewTexture;
            if (localPreviewTexture != null) {
                this.stateMachine.setSurfaceTexture(localPreviewTexture);
            }
        }
        // The capture size is chosen first because choosePreviewSize matches its ratio.
        MTCamera.PictureSize captureSize = chooseCaptureSize();
        MTCamera.PreviewSize previewSize = choosePreviewSize(captureSize);
        this.configurator.onPreviewSizeChosen(previewSize);

        String sceneMode = this.configurator.getSceneMode();
        MTCamera.CameraInfo cameraInfo2 = this.cameraInfo;
        // The configured scene mode is kept only when isSameValue accepts it against the camera's
        // supported scene modes; otherwise null is sent.
        if (!(cameraInfo2 != null && StringUtils.isSameValue(sceneMode, cameraInfo2.getSupportedSceneModes()))) {
            sceneMode = null;
        }
        String focusMode = this.configurator.getFocusMode();

        // The configurator's focus mode is always replaced: "continuous-picture" when supported,
        // else the first supported FOCUS_MODES entry, else null. isSceneSupported checks the focus
        // mode list.
        if (!isSceneSupported("continuous-picture")) {
            String[] fallbackFocusModes = FOCUS_MODES;
            int i = 0;
            while (true) {
                if (i >= 3) {
                    focusMode = null;
                    break;
                }

                String section = fallbackFocusModes[i];
                if (isSceneSupported(section)) {
                    focusMode = section;
                    break;
                }
                i++;
            }
        } else {
            focusMode = "continuous-picture";
        }
        Objects.requireNonNull(this.configurator);
        Objects.requireNonNull(this.configurator);
        Objects.requireNonNull(this.configurator);
        Objects.requireNonNull(this.configurator);

        // All settings go through one builder, and a single applySettings call commits them.
        stateMachine.getSettings()
                .setPictureSize(captureSize)
                .setPreviewSize(previewSize)
                .setSceneMode(sceneMode)
                .setFocusMode(focusMode)
                .clearFpsRange()
                .clearZslMode()
                .clearZsdMode()
                .enableOis()
                .resetBeautyLevel()
                .applySettings();

        // The layout is updated on the main looper, and only if a layout is attached.
        runOnMainThread(new Runnable() {
            @Override
            public final void run() {
                if (CameraController.this.layout != null) {
                    if (MakeupUtils2.timeEnabled) {
                        MakeupUtils2.refreshTimeIfEnabled();
                    }
                    CameraController.this.layout.setCameraOpened(true);
                    CameraController.this.refreshLayout();
                } else if (MakeupUtils2.timeEnabled) {
                    MakeupUtils2.updateTimeNow();
                }
            }
        });
        // Each open overwrites the stored list of supported sizes for the camera's facing. Sizes
        // are stored as "WxH" strings in a TreeSet, which drops duplicates and sorts as text, so
        // "1280x720" comes before "640x480".
        Context context = host.getContext();
        if (context != null) {
            String cameraMode = cameraInfo.getFacing();
            List<MTCamera.PictureSize> sizes = cameraInfo.getPictureSizes();
            SharedPreferences preferences = MakeupHelper.getSettingsPrefs(context);
            if (preferences != null) {
                String captures = "FRONT_FACING".equals(cameraMode) ? "supported_picture_sizes_of_front"
                        : "supported_picture_sizes_of_back";
                TreeSet<String> collector = new TreeSet<>();
                for (MTCamera.Size size : sizes) {
                    collector.add(size.width + "x" + size.height);
                }
                preferences.edit().putStringSet(captures, collector).apply();
            }

            String previewMode = cameraInfo.getFacing();
            List<MTCamera.PreviewSize> previews = cameraInfo.getPreviewSizes();
            SharedPreferences preferences1 = MakeupHelper.getSettingsPrefs(context);
            if (preferences1 != null) {
                String previewKey = "FRONT_FACING".equals(previewMode) ? "supported_preview_sizes_of_front"
                        : "supported_preview_sizes_of_back";
                TreeSet<String> collector = new TreeSet<>();
                for (MTCamera.Size previewSize1 : previews) {
                    collector.add(previewSize1.width + "x" + previewSize1.height);
                }
                preferences1.edit().putStringSet(previewKey, collector).apply();
            }
        }
        // Clearing previewReady keeps isBusy true until setPreviewRatio's posted task marks the
        // preview ready again; the new camera's first frame posts that task.
        this.previewReady.set(false);
        this.focusRequested.set(false);
        this.frameEnabled.set(true);
    }

    /**
     * Starts the camera API and the orientation sensor, restarts the preview when the state
     * machine is already prepared, and marks the session active for scheduleLayoutUpdate.
     */
    public void startSession() {
        if (MakeupUtils2.timeEnabled) {
            MakeupUtils2.refreshTimeIfEnabled();
        }

        unnamed.CameraApi cameraApi = this.stateMachine.camera;
        if (cameraApi != null) {
            cameraApi.start();
        }
        this.orientationSensor.enable();
        if (this.stateMachine.isPrepared()) {
            restartPreview();
        }

        this.active.set(true);
    }

    /**
     * Mirrors startSession. stopCapture also removes any pending delayed frame check before
     * stopping the preview.
     */
    public void stopSession() {
        if (MakeupUtils2.timeEnabled) {
            MakeupUtils2.refreshTimeIfEnabled();
        }

        unnamed.CameraApi cameraApi = this.stateMachine.camera;
        if (cameraApi != null) {
            cameraApi.stop();
        }
        this.orientationSensor.disable();
        this.active.set(false);
        stopCapture();
    }

    public void releaseResources() {
        if (MakeupUtils2.timeEnabled) {
            MakeupUtils2.refreshTimeIfEnabled();
        }

        // Detaches every ResettableListener from its host before the camera is released.
        ArrayList<CameraListener> arrayList = this.callbackHost.listeners;
        for (int i = 0; i < arrayList.size(); i++) {
            if (arrayList.get(i) instanceof ResettableListener) {
                ((ResettableListener) arrayList.get(i)).setHost(null);
            }
        }

        // The count is shared with initialize. Only the call that brings it to zero releases the
        // SoundPool and drops the audio manager, so other sessions keep their sounds.
        SoundManager instance = SoundManager.getInstance();
        synchronized (instance) {
            instance.refCount--;
            if (MakeupUtils2.timeEnabled) {
                MakeupUtils2.refreshTimeIfEnabled();
            }
            if (instance.refCount != 0) {
                if (MakeupUtils2.timeEnabled) {
                    MakeupUtils2.refreshTimeIfEnabled();
                }
            } else {
                instance.initialized = false;
                if (instance.audioManager != null) {
                    instance.audioManager = null;
                }
                SoundPoolHolder soundHolder = instance.soundHolder;
                if (soundHolder != null) {
                    SoundPool soundPool = soundHolder.soundPool;
                    if (soundPool != null) {
                        soundPool.release();
                        soundHolder.soundPool = null;
                    }
                    instance.soundHolder = null;
                }
                if (MakeupUtils2.timeEnabled) {
                    MakeupUtils2.refreshTimeIfEnabled();
                }
            }
        }

        // The release is queued as a command on the state machine, under its monitor, rather than
        // run directly.
        CameraStateController cameraStateController = this.stateMachine;
        synchronized (cameraStateController) {
            cameraStateController.postCommand(new ReleaseCameraCommand(cameraStateController));
        }
    }

    @Override
    public final void onFocusArea(int width, int height, Rect rect, int centerX, int centerY, boolean bl, boolean bl2) {
        CameraStateController stateManager = this.stateMachine;
        boolean focusable;
        synchronized (stateManager) {
            focusable = stateManager.isInState("PREVIEWING", "FOCUSING");
        }
        if (focusable) {
            ArrayList<ExtendedSource> arrayList = this.callbackHost.sources;
            boolean handled = false;
            for (int i = 0; i < arrayList.size(); i++) {
                if (arrayList.get(i) instanceof FocusListener) {
                    ((FocusListener) arrayList.get(i)).onFocusArea(width, height, rect, centerX, centerY, bl, bl2);
                    handled = true;
                }
            }
            if (!handled) {
                this.stateMachine.focusOnArea(width, height, rect, centerX, centerY, bl, bl2);
            }
        }
    }

    @Override
    public final boolean trySetSceneMode(String mode) {
        CameraStateController stateManager = stateMachine;
        boolean shouldExecute;
        synchronized (stateManager) {
            shouldExecute = stateManager.isInState("OPENED", "PREPARED") || stateManager.isPreviewing();
        }

        boolean result = false;
        if (shouldExecute) {
            unnamed.CameraApi.ParameterBuilder builder = null;
            boolean isSceneSupported = false;

            if (!isSceneSupported(mode)) {
                String[] fallbackFocusModes = FOCUS_MODES;

                int i = 0;
                while (true) {
                    if (i >= 3) {
                        break;
                    }

                    String focusMode = fallbackFocusModes[i];
                    if (isSceneSupported(focusMode)) {
                        isSceneSupported = true;
                        mode = focusMode;
                        break;
                    }
                    i++;
                }
                if (isSceneSupported) {
                    builder = stateMachine.getSettings().setFocusMode(mode);
                }
            } else {
                builder = stateMachine.getSettings().setFocusMode(mode);
            }

            if (builder != null) {
                result = builder.applySettings();
            }
        }

        return result;
    }

    /**
     * The lock is shared with setParameters. The camera opposite the open one is opened next.
     * captureRequested keeps isBusy true, and pendingState is read by onCameraClosed and
     * onPreviewStarted.
     */
    public final boolean switchCamera() {
        // Returns false without other changes while busy. When no opposite camera exists,
        // captureRequested and pendingState are still reset before it returns false.
        boolean result;
        synchronized (this) {
            if (!isBusy()) {
                captureRequested.set(false);
                pendingState = null;
                String cameraId;
                if (stateMachine.isFrontCameraOpened() && stateMachine.hasBackCamera()) {
                    cameraId = stateMachine.getBackCameraId();
                    pendingState = cameraId;
                } else if (stateMachine.isBackCameraOpened() && stateMachine.hasFrontCamera()) {
                    cameraId = stateMachine.getFrontCameraId();
                    pendingState = cameraId;
                }
                // isEmpty also covers null, which is what remains when neither branch above found
                // an opposite camera.
                if (!TextUtils.isEmpty(pendingState)) {
                    onPrepareOpen();
                    if (MakeupUtils2.timeEnabled) {
                        MakeupUtils2.refreshTimeIfEnabled();
                        MakeupUtils2.refreshTimeIfEnabled();
                    }

                    captureRequested.set(true);
                    if (MakeupUtils2.timeEnabled) {
                        MakeupUtils2.refreshTimeIfEnabled();
                    }
                    // The preview stops first; onCameraClosed then opens pendingState.
                    if (stateMachine.isPreviewing()) {
                        stopCapture();
                    }
                    stateMachine.closeCamera();
                    result = true;
                } else {
                    result = false;
                }
            } else {
                if (MakeupUtils2.timeEnabled) {
                    MakeupUtils2.updateTime();
                }
                result = false;
            }
        }
        return result;
    }

    /**
     * Applies a flash mode the open camera supports, such as "off" or "torch"; false when the
     * camera is not open or does not offer the mode.
     */
    public final boolean setFlashMode(String flashMode) {
        // cameraInfo is read into a local once, so the support check and the apply step see the
        // same info. The result is that of applySettings.
        MTCamera.CameraInfo info = this.cameraInfo;
        if (!isCameraReady() || info == null || !StringUtils.isSameValue(flashMode, info.getFlashModes())) {
            return false;
        }
        return this.stateMachine.getSettings().setFlashModeImmediate(flashMode).applySettings();
    }

    @Override
    public final boolean isBusy() {
        // Idle requires all five flags to be clear, no transitional state, and previewReady. So
        // right after an open, isBusy is true until a frame reaches setPreviewRatio.
        if (!focusRequested.get() && !parametersChanging.get() && !captureRequested.get() && !actionPending.get() && !switching.get()) {
            CameraStateController stateManager = stateMachine;
            boolean transitioning;
            synchronized (stateManager) {
                transitioning = stateManager.isInState("OPENING", "STARTING_PREVIEW", "STOPPING_PREVIEW", "CAPTURING", "CLOSING");
            }
            if (!transitioning && previewReady.get()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean isCameraReady() {
        // Both the camera API's own opened state and this controller's cameraOpened flag, which
        // only onCameraOpened sets, must be true.
        CameraStateController stateManager = this.stateMachine;
        boolean opened;
        synchronized (stateManager) {
            opened = stateManager.camera.isCameraOpened();
        }
        return opened && cameraOpened;
    }

    @Override
    public final void release() {
        // Under lock, so tryOpenCamera never sees released change halfway. The controller
        // registers itself as callback before queuing StartFocusCommand.
        synchronized (this.lock) {
            if (MakeupUtils2.timeEnabled) {
                MakeupUtils2.refreshTimeIfEnabled();
            }
            this.released = true;
            CameraStateController cameraStateController = this.stateMachine;
            if (cameraStateController != null) {
                cameraStateController.setCallback(this);
                cameraStateController.postCommand(new StartFocusCommand(cameraStateController));
            }
        }
    }

    public void resetState() {
        // Clears every in-flight flag and the delayed frame check. The command queue, its handler
        // and the draining flag are cleared together under the state machine's monitor before
        // closeCamera, so the close starts from an empty queue.
        unnamed.CameraApi cameraApi = this.stateMachine.camera;
        if (cameraApi != null) {
            cameraApi.reset();
        }
        this.openRequested.set(false);
        this.captureRequested.set(false);
        this.actionPending.set(false);
        this.switching.set(false);
        this.handler.removeMessages(0);
        CameraStateController cameraStateController = this.stateMachine;
        synchronized (cameraStateController) {
            cameraStateController.commandQueue.clear();
            cameraStateController.getCameraHandler().removeCallbacksAndMessages(null);
            cameraStateController.queueRunner.draining.set(false);
        }
        this.permissionPending = false;
        this.stateMachine.closeCamera();
        scheduleLayoutUpdate();
    }

    @Override
    public void onPreviewSizeChanged(MTCamera.PreviewSize previewSize) {
        if (MakeupUtils2.timeEnabled) {
            Objects.toString(previewSize);
            MakeupUtils2.refreshTimeIfEnabled();
        }

        PreviewAdjuster adjuster = this.previewAdjuster;
        adjuster.previewSize = previewSize;
        adjuster.updateLayout(false, adjuster.computeLayoutRect());
    }

    public void cancelCapture() {
        // Ends a camera switch: with captureRequested clear, onCameraClosed no longer reopens
        // pendingState and onPreviewStarted no longer closes the camera.
        this.captureRequested.set(false);
        if (MakeupUtils2.timeEnabled) {
            MakeupUtils2.refreshTimeIfEnabled();
            MakeupUtils2.refreshTimeIfEnabled();
        }
    }

    public void onProgramsUnavailable() {
        if (MakeupUtils2.timeEnabled) {
            MakeupUtils2.updateTime();
        }
    }

    @Override
    public void onFrameCaptured(MTCamera.FrameData frameData) {
        // On this model a picture whose decoded size differs from the configured one is dropped
        if ("GN151".equalsIgnoreCase(Build.MODEL) && isPreviewAvailable() && frameData.data != null) {
            ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(frameData.data);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inScaled = false;
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            options.inJustDecodeBounds = true;
            // inJustDecodeBounds reads only the JPEG's dimensions. Pixel counts are compared, so a
            // 3000x4000 picture still matches a configured 4000x3000 size.
            BitmapFactory.decodeStream(byteArrayInputStream, new Rect(), options);
            MTCamera.Size r = this.cameraInfo.getPictureSize();
            int i3 = r.height * r.width;
            int i4 = options.outWidth;
            if (i3 != options.outHeight * i4) {
                return;
            }
        }

        Context context = this.host.getContext();
        if (context != null) {
            // Mirroring applies only to the front camera, and only when the auto-mirror setting is
            // on.
            frameData.mirrored = "FRONT_FACING".equals(this.cameraInfo.getFacing()) ? MakeupHelper.isAutoMirror(context) : false;
            byte[] bArr = frameData.data;
            boolean x = "FRONT_FACING".equals(this.cameraInfo.getFacing());
            this.cameraInfo.getSensorOrientation();

            // Rotation is the stored per-facing setting plus the JPEG's EXIF rotation, modulo 360.
            // Settings 1 to 3 mean 90, 180 and 270, and other values are used as they are; for
            // example, setting 3 (270) plus EXIF 90 gives 0.
            int exifOrientation = readJpegOrientation(bArr);

            int imageOrientation;
            if (x) {
                imageOrientation = MakeupHelper.getImageOrientation(context, "FRONT_FACING");
                if (imageOrientation == 1 || imageOrientation == 2 || imageOrientation == 3) {
                    imageOrientation *= 90;
                }
            } else {
                imageOrientation = MakeupHelper.getImageOrientation(context, "BACK_FACING");
                if (imageOrientation == 1 || imageOrientation == 2 || imageOrientation == 3) {
                    imageOrientation *= 90;
                }
            }

            frameData.rotation = (imageOrientation + exifOrientation) % 360;
        } else {
            frameData.mirrored = false;
            frameData.rotation = 0;
            if (MakeupUtils2.timeEnabled) {
                MakeupUtils2.updateTimeNow();
            }
        }
        int rotationInt = frameData.rotation;
        boolean isMirrored = frameData.mirrored;

        // Rotation and mirroring become an EXIF orientation value: 0 gives 1 (mirrored 2), 90
        // gives 6 (5), 180 gives 3 (4), 270 gives 8 (7), and any other angle gives 1 or 2.
        int rotation = 1;
        if (rotationInt == 0) {
            if (isMirrored) {
                rotation = 2;
            }
        } else if (rotationInt != 90) {
            if (rotationInt == 180) {
                rotation = isMirrored ? 4 : 3;
            } else if (rotationInt == 270) {
                rotation = isMirrored ? 7 : 8;
            } else if (isMirrored) {
                rotation = 2;
            }
        } else {
            rotation = isMirrored ? 5 : 6;
        }

        frameData.orientationType = rotation;
        // Unlike rotation, this field holds only the JPEG's own EXIF rotation in degrees.
        frameData.exifOrientation = readJpegOrientation(frameData.data);
        frameData.aspectRatio = this.cameraInfo.getAspectRatio();
        frameData.displayOrientation = this.orientation;
        MTCamera.Size previewSize = this.previewSize;
        Rect previewRect = this.previewBounds;
        int orientation = MakeupHelper.getImageOrientation(context, this.cameraInfo.getFacing());

        switch (orientation) {
            case 1:
            case 2:
            case 3:
                orientation *= 90;
                break;
            default:
                break;
        }
        int displayRotation = this.displayRotation;
        // The crop rotation is (setting degrees + displayOrientation) % 360, plus 90 outside
        // portrait; the sum is not reduced again. For example, setting 1 (90) with
        // displayOrientation 0 in landscape gives 180.
        int rotationTotal = ((orientation + frameData.displayOrientation) % 360 + (displayRotation != 1 ? 90 : 0));

        RectF cropRect = null;
        // cropRect stays null until both a preview size and non-empty preview bounds are known.
        if (previewSize == null || previewSize.width <= 0 || previewSize.height <= 0 || previewRect == null || previewRect.isEmpty()) {
            if (MakeupUtils2.timeEnabled) {
                Objects.toString(previewSize);
                Objects.toString(previewRect);
                MakeupUtils2.updateTimeNow();
            }
        } else {
            // Normalized crop of the preview to the view. Preview 1440x1080 (1.3333) in a 1080
            // wide, 1920 high view (1.7778) gives trim (1440-1080)/2/1440 = 0.125, so the rect is
            // (0.125, 0, 0.875, 1).
            float previewWidth = previewSize.width;
            float previewHeight = previewSize.height;
            float viewportHeight = previewRect.height();
            float viewportWidth = previewRect.width();
            float previewAspect = previewWidth / previewHeight;
            float viewportAspect = viewportHeight / viewportWidth;

            RectF rect;
            // Preview wider than the view: trim top and bottom. For example, preview 1920x1080 in
            // a 1080 by 1440 view gives (1920-1440)/2/1920 = 0.125, so the rect is (0, 0.125, 1,
            // 0.875).
            if (previewAspect > viewportAspect) {
                float trim = (((previewAspect * viewportWidth) - viewportHeight) / 2.0f) / (previewAspect * viewportWidth);
                rect = new RectF(0.0f, trim, 1.0f, 1.0f - trim);
            } else if (previewAspect < viewportAspect) {
                float trim2 = (((viewportHeight / previewAspect) - viewportWidth) / 2.0f) / (viewportHeight / previewAspect);
                rect = new RectF(trim2, 0.0f, 1.0f - trim2, 1.0f);
            } else {
                rect = new RectF(0.0f, 0.0f, 1.0f, 1.0f);
            }
            // At 0 or 180 the axes stay as they are. Any other total swaps left with top and right
            // with bottom, so the crop follows a quarter-turned image.
            if (rotationTotal == 0 || rotationTotal == 180) {
                cropRect = new RectF(rect.left, rect.top, rect.right, rect.bottom);
            } else {
                cropRect = new RectF(rect.top, rect.left, rect.bottom, rect.right);
            }
        }
        frameData.cropRect = cropRect;
        if (MakeupUtils2.timeEnabled) {
            frameData.toString();
            MakeupUtils2.refreshTimeIfEnabled();
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, int width, int height) {
        // frameReceived is set for every frame. A processPendingFrame task is posted only when
        // both gates are open, and clearing frameReady blocks further posts until
        // onPreviewStarted.
        this.frameReceived.set(true);
        if (this.frameEnabled.get() && this.frameReady.get()) {
            this.frameReady.set(false);
            this.handler.post(new Runnable() {
                @Override
                public final void run() {
                    CameraController.this.processPendingFrame();
                }
            });
        }
    }

    public void processPendingFrame() {
        if (MakeupUtils2.timeEnabled) {
            MakeupUtils2.refreshTimeIfEnabled();
        }

        // Only while previewing does a frame mark the preview ready, through setPreviewRatio with
        // the camera's current ratio.
        if (!stateMachine.isPreviewing()) {
            if (MakeupUtils2.timeEnabled) {
                MakeupUtils2.updateTime();
            }
        } else {
            setPreviewRatio(cameraInfo.getAspectRatio());
        }
    }

    public final void applyPreviewRatio() {
        // The requested ratio goes into cameraInfo only in IDLE or OPENING. chooseCaptureSize
        // later reads that ratio back from cameraInfo.
        CameraStateController camera = stateMachine;
        boolean matchesAspect;
        synchronized (camera) {
            matchesAspect = camera.isInState("IDLE", "OPENING");
        }
        if (matchesAspect) {
            cameraInfo.setAspectRatio(parameters.aspectRatio);
        }
    }

    public final void restartPreview() {
        // With an open pending, this controller is registered again as callback; otherwise
        // tryOpenCamera runs. Either way StartPreviewCommand is queued.
        if (isOpenPending()) {
            this.stateMachine.setCallback(this);
        } else {
            tryOpenCamera();
        }
        CameraStateController stateManager = stateMachine;
        Objects.requireNonNull(stateManager);
        stateManager.postCommand(new StartPreviewCommand(stateManager));
    }

    public final void tryOpenCamera() {
        // When both resumePending and released are set, it only consumes them. Otherwise, when no
        // open is pending and the camera is open, it queues ClosePreviewCallbackCommand and calls
        // onPreviewStopped.
        synchronized (this.lock) {
            if (this.resumePending && this.released) {
                this.resumePending = false;
                this.released = false;
            } else {
                System.currentTimeMillis();
                if (!isOpenPending() && this.stateMachine.camera.isCameraOpened()) {
                    CameraStateController cameraStateController = this.stateMachine;
                    Objects.requireNonNull(cameraStateController);
                    cameraStateController.postCommand(new ClosePreviewCallbackCommand(cameraStateController));
                    onPreviewStopped();
                }
                if (MakeupUtils2.timeEnabled) {
                    System.currentTimeMillis();
                    MakeupUtils2.refreshTimeIfEnabled();
                }
            }
        }
    }

    public void handlePermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        // Finds the index of CAMERA among the permissions; if it appears more than once, the last
        // index wins.
        int cameraPermIndex = -1;
        for (int i = 0; i < permissions.length; i++) {
            if (permissions[i].equals("android.permission.CAMERA")) {
                cameraPermIndex = i;
            }
        }
        // The camera opens only on a grant under API 23 or later, and only while the state machine
        // is IDLE. openRequested is set first so resumeCamera does not open a second time.
        if (cameraPermIndex != -1 && grantResults.length > 0 && Build.VERSION.SDK_INT >= 23 && grantResults[cameraPermIndex] == PackageManager.PERMISSION_GRANTED) {
            if (MakeupUtils2.timeEnabled) {
                MakeupUtils2.refreshTimeIfEnabled();
                MakeupUtils2.refreshTimeIfEnabled();
            }

            if ("IDLE".equals((String) stateMachine.state.get())) {
                openRequested.set(true);
                openCamera();
            }
        }
    }

    public void requestCameraPermission(HostHolder sdkConfig, Bundle bundle) {
        // Does not prompt. When CAMERA is already granted, it sets permissionPending and opens the
        // camera; otherwise nothing happens apart from the timeEnabled hook.
        boolean flag;
        Context context = this.host.getContext();
        boolean isAvailable = false;
        if (context != null && ContextCompat.checkSelfPermission(context, "android.permission.CAMERA") == 0) {
            isAvailable = true;
        }
        flag = isAvailable;
        if (flag) {
            if (MakeupUtils2.timeEnabled) {
                MakeupUtils2.refreshTimeIfEnabled();
            }

            this.permissionPending = true;
            openCamera();
        } else if (MakeupUtils2.timeEnabled) {
            MakeupUtils2.updateTime();
        }
    }

    public void initialize(Bundle arguments) {
        if (MakeupUtils2.timeEnabled) {
            Objects.toString(arguments);
            MakeupUtils2.refreshTimeIfEnabled();
        }

        // When adjustBrightness is on and the system brightness mode is 1 (automatic), only this
        // activity's window is set to 0.7 brightness.
        if (this.host.getActivity() != null && this.adjustBrightness) {
            if (MakeupUtils2.timeEnabled) {
                MakeupUtils2.refreshTimeIfEnabled();
            }

            Window window = this.host.getActivity().getWindow();
            int screenBrightnessMode = Settings.System.getInt(this.host.getActivity().getContentResolver(), "screen_brightness_mode", 0);
            if (screenBrightnessMode == 1) {
                WindowManager.LayoutParams params = window.getAttributes();
                params.screenBrightness = 0.7f;
                window.setAttributes(params);
            }
        }
        // The first session creates the audio manager from the application context and a
        // SoundPoolHolder, then loads the sounds on TaskExecutor; later sessions only increase the
        // count.
        SoundManager soundManager = SoundManager.getInstance();
        Context context = this.host.getContext();
        synchronized (soundManager) {
            soundManager.refCount++;
            if (MakeupUtils2.timeEnabled) {
                MakeupUtils2.refreshTimeIfEnabled();
            }
            if (soundManager.refCount > 1) {
                if (MakeupUtils2.timeEnabled) {
                    MakeupUtils2.refreshTimeIfEnabled();
                }
            } else {
                soundManager.audioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
                soundManager.soundHolder = new SoundPoolHolder();
                TaskExecutor.execute(new SoundLoader(soundManager));
                if (MakeupUtils2.timeEnabled) {
                    MakeupUtils2.refreshTimeIfEnabled();
                }
            }
        }

        // Opens the camera if permitted, and attaches the layout only when the host is an
        // Activity.
        requestCameraPermission(this.host, arguments);
        HostHolder sdkConfig = this.host;
        if (sdkConfig.host instanceof Activity) {
            attachLayout(sdkConfig, arguments);
        }
    }

    public void setPreviewRatio(MTCamera.AspectRatio ratio) {
        // While previewing, previewReady becomes true in a main-thread task, after
        // PreviewRestoreTask. switching and parametersChanging are cleared immediately, whether or
        // not a preview is running.
        if (isPreviewing()) {
            runOnMainThread(new Runnable() {
                @Override
                public final void run() {
                    CameraController controller = CameraController.this;
                    MakeupUtils2.refreshTimeIfEnabled();
                    controller.runOnMainThread(new PreviewRestoreTask(controller));
                    CameraController.this.previewReady.set(true);
                }
            });
        }
        this.switching.set(false);
        this.parametersChanging.set(false);
        // The camera's current ratio lets updateFallbackRatio fill previewRatio the first time
        // FULL_SCREEN is in effect.
        updateFallbackRatio(ratio);
        if (MakeupUtils2.timeEnabled) {
            MakeupUtils2.refreshTimeIfEnabled();
        }
    }

    public void handleRatioUpdate(MTCamera.AspectRatio newRatio, MTCamera.AspectRatio oldRatio, boolean bl2, boolean bl3) {
        if (MakeupUtils2.timeEnabled) {
            Objects.toString(this.layout);
            MakeupUtils2.refreshTimeIfEnabled();
        }
        MTCameraLayout lay = this.layout;
        // Because && binds tighter than ||, an update is scheduled when an attached layout's
        // clipRect differs from its displayArea, or when either size changed, even with no layout.
        if (lay != null && !lay.clipRect.equals(lay.displayArea) || bl2 || bl3) {
            scheduleLayoutUpdate();
        }
    }

    /**
     * The JPEG's own EXIF rotation in degrees, 0 when it has none or can't be read.
     */
    public static int readJpegOrientation(byte[] data) {
        try {
            // Any failure while reading the EXIF data, not only a null array, gives 0.
            return data == null ? 0 : new ExifInterface(new ByteArrayInputStream(data)).getRotationDegrees();
        } catch (Exception e) {
            return 0;
        }
    }

    public final void checkAspectMismatch(MTCamera.CameraInfo cameraInfo) {
        // Only reports, through the timeEnabled hook, a capture and preview ratio difference above
        // 0.05; nothing is changed. For example, 4000x3000 (1.3333) against 1920x1080 (1.7778)
        // differs by 0.4444.
        if (cameraInfo != null) {
            MTCamera.Size capture = cameraInfo.getPictureSize();
            MTCamera.Size preview = cameraInfo.getPreviewSize();
            if (capture != null && preview != null) {
                float captureRatio = (float) capture.width / capture.height;
                float previewRatio = (float) preview.width / preview.height;
                if (Math.abs(captureRatio - previewRatio) > 0.05f && MakeupUtils2.timeEnabled) {
                    capture.toString();
                    preview.toString();
                    MakeupUtils2.updateTime();
                }
            }
        }
    }

    public void onSecurityProgramsLoaded(List<MTCamera.SecurityProgram> list) {
        if (MakeupUtils2.timeEnabled) {
            Objects.toString(list);
            MakeupUtils2.updateTime();
        }
    }

    public final boolean setParameters(MTCamera.PreviewParams params) {
        boolean result;
        synchronized (this) {
            // Runs under the same monitor as switchCamera and refuses while busy. For FULL_SCREEN,
            // the caller's own object has its four margins forced to 0.
            if (!isBusy()) {
                if (params.aspectRatio == MTCamera.AspectRatios.FULL_SCREEN) {
                    if (params.previewMarginTop != 0) {
                        params.previewMarginTop = 0;
                        if (MakeupUtils2.timeEnabled) {
                            MakeupUtils2.updateTime();
                        }
                    }

                    if (params.previewMarginBottom != 0) {
                        params.previewMarginBottom = 0;
                        if (MakeupUtils2.timeEnabled) {
                            MakeupUtils2.updateTime();
                        }
                    }

                    if (params.previewMarginLeft != 0) {
                        params.previewMarginLeft = 0;
                        if (MakeupUtils2.timeEnabled) {
                            MakeupUtils2.updateTime();
                        }
                    }

                    if (params.previewMarginRight != 0) {
                        params.previewMarginRight = 0;
                        if (MakeupUtils2.timeEnabled) {
                            MakeupUtils2.updateTime();
                        }
                    }
                }
                if (MakeupUtils2.timeEnabled) {
                    params.toString();
                    MakeupUtils2.refreshTimeIfEnabled();
                }
                // Set before applyParameters, which clears it itself on its no-change paths.
                this.parametersChanging.set(true);

                result = applyParameters(params);
            } else {
                if (MakeupUtils2.timeEnabled) {
                    MakeupUtils2.updateTime();
                }
                result = false;
            }
        }
        return result;
    }

    public final boolean setSceneMode(String mode) {
        // Needs one of five camera states, a camera that lists scene modes, and no switch or
        // pending action. The mode itself is not checked against the list before it is applied.
        MTCamera.CameraInfo cameraInfo = this.cameraInfo;
        CameraStateController stateManager = this.stateMachine;
        boolean inState;
        synchronized (stateManager) {
            inState = stateManager.isInState("OPENED", "PREPARED", "PREVIEWING", "FOCUSING", "CAPTURING");
        }
        boolean shouldApply = inState && cameraInfo != null && !cameraInfo.getSupportedSceneModes().isEmpty() && !this.captureRequested.get() && !this.switching.get() && !this.actionPending.get();
        boolean result;
        if (shouldApply) {
            result = this.stateMachine.getSettings().setSceneMode(mode).applySettings();
        } else {
            if (MakeupUtils2.timeEnabled) {
                MakeupUtils2.updateTime();
            }
            result = false;
        }
        return result;
    }

    public final void showPreviewLayout() {
        if (MakeupUtils2.timeEnabled) {
            MakeupUtils2.refreshTimeIfEnabled();
        }

        // layoutCover runs on the main looper, and only if a layout is attached.
        runOnMainThread(new Runnable() {
            @Override
            public final void run() {
                MTCameraLayout lay = CameraController.this.layout;
                if (lay != null) {
                    lay.layoutCover(true);
                    if (MakeupUtils2.timeEnabled) {
                        MakeupUtils2.refreshTimeIfEnabled();
                    }
                }
            }
        });
    }

    public final void refreshLayout() {
        if (MakeupUtils2.timeEnabled) {
            MakeupUtils2.refreshTimeIfEnabled();
        }

        // On the main looper, the adjuster takes the camera's preview size. clipRect is then
        // copied from displayArea, so handleRatioUpdate sees them as equal until the layout
        // changes again.
        runOnMainThread(new Runnable() {
            @Override
            public final void run() {
                CameraController controller = CameraController.this;
                if (controller.cameraInfo != null && controller.layout != null) {
                    if (MakeupUtils2.timeEnabled) {
                        MakeupUtils2.refreshTimeIfEnabled();
                    }

                    PreviewAdjuster previewAdjuster = controller.previewAdjuster;
                    previewAdjuster.previewSize = controller.cameraInfo.getPreviewSize();
                    previewAdjuster.updateLayout(false, previewAdjuster.computeLayoutRect());

                    MTCameraLayout layout = controller.layout;
                    layout.clipRect.set(layout.displayArea);

                    View previewView = layout.previewView;
                    if (previewView != null) {
                        previewView.requestLayout();
                    }
                    if (MakeupUtils2.timeEnabled) {
                        MakeupUtils2.refreshTimeIfEnabled();
                    }
                }
            }
        });
    }

    public final MTCamera.PictureSize chooseCaptureSize() {
        MTCamera.PictureSize selected;
        ConfigLoadTask configLoadTask = this.sizeSelector;
        // Falls back to the configurator unless the selector is enabled and ready.
        if (!configLoadTask.isConfigEnabled() || !configLoadTask.isReady()) {
            selected = this.configurator.getPictureSize(this.cameraInfo);
        } else {
            ConfigLoadTask selector = this.sizeSelector;
            MTCamera.CameraInfo cameraInfo = this.cameraInfo;
            Objects.requireNonNull(selector);
            MTCamera.AspectRatio aspectRatio = cameraInfo.getAspectRatio();
            // FULL_SCREEN starts from a preferred 16:9 (1.7778); every other ratio starts from 4:3
            // (1.3333), which is also the default target.
            boolean wide = aspectRatio == MTCamera.AspectRatios.FULL_SCREEN;
            float targetRatio = 1.3333334f;
            float preferredRatio = wide ? 1.7777778f : 1.3333334f;
            selected = null;
            if (!wide) {
                SessionInfo sessionInfo = selector.sessionInfo;
                Objects.requireNonNull(sessionInfo);
                // Non-wide ratios may be overridden by a configured preferentialRatio style. An
                // entry whose ratio is close to the view's ratio is chosen, else the first entry;
                // a style with a non-positive side is dropped.
                float viewRatio = aspectRatio.height / aspectRatio.width;
                SettingsStore pref = sessionInfo.config;
                String key = pref.tag + "preferentialRatio";
                Map<ScreenKey, StyleValue> styles = pref.parseStyleMap(pref.buildKey(key, "tDef", "sDef"));
                if (styles.isEmpty()) {
                    if (!Checks.isDefaultVariant("sDef")) {
                        styles = pref.parseStyleMap(pref.buildKey(key, "tDef", "sDef"));
                    }
                    if (styles.isEmpty() && !Checks.isDefaultSource("tDef")) {
                        styles = pref.parseStyleMap(pref.buildKey(key, "tDef", "sDef"));
                    }
                }
                StyleValue style = null;
                if (!styles.isEmpty()) {
                    KeyBase first = styles.keySet().iterator().next();
                    ScreenKey firstKey = ScreenKey.of(first.width, first.height);
                    // Prefer the entry whose ratio matches, else the first configured one
                    boolean matched = false;
                    for (Map.Entry<ScreenKey, StyleValue> entry : styles.entrySet()) {
                        if (ObjectReleaser.isRatioClose(entry.getKey().aspectRatio(), viewRatio)) {
                            style = entry.getValue();
                            matched = true;
                            break;
                        }
                    }
                    if (!matched) {
                        style = styles.get(firstKey);
                    }
                    if (style == null || style.height <= 0 || style.width <= 0) {
                        style = null;
                    }
                }
                if (style != null) {
                    // A valid style replaces both the preferred ratio, as height over width, and
                    // the wide choice.
                    float styleRatio = style.height * 1.0f / style.width;
                    if (styleRatio > 0.0f) {
                        wide = style.isWide;
                        preferredRatio = styleRatio;
                    }
                }
            }
            // A wide target is kept only when some preview size comes within 0.05 of it. For
            // example, 1.7778 with 1920x1080 available keeps 1.7778; if the best is 1280x960
            // (1.3333), the target falls back to 1.3333.
            if (wide) {
                MTCamera.Size closestPreview = selector.sourceInfo.chooseSize(cameraInfo.getPreviewSizes(), preferredRatio);
                if (!(Math.abs(preferredRatio - closestPreview.width * 1.0f / closestPreview.height) > 0.05f)) {
                    targetRatio = preferredRatio;
                }
            } else {
                targetRatio = preferredRatio;
            }
            SessionInfo sessionInfo = selector.sessionInfo;
            List<MTCamera.PictureSize> pictureSizes = cameraInfo.getPictureSizes();
            Objects.requireNonNull(sessionInfo);
            if (pictureSizes != null) {
                // Optional expectSize entry: the one whose ratio is close to the target, else the
                // first entry; a non-positive side drops it.
                SettingsStore store = sessionInfo.config;
                SizeConfigValue expected = null;
                if (store != null) {
                    Map sizes = store.getSizeMap(store.tag + "expectSize");
                    if (!sizes.isEmpty()) {
                        KeyBase first = (ScreenKey) sizes.keySet().iterator().next();
                        ScreenKey firstKey = ScreenKey.of(first.width, first.height);
                        boolean matched = false;
                        for (Object item : sizes.entrySet()) {
                            Map.Entry entry = (Map.Entry) item;
                            if (ObjectReleaser.isRatioClose(((ScreenKey) entry.getKey()).aspectRatio(), targetRatio)) {
                                expected = (SizeConfigValue) entry.getValue();
                                matched = true;
                                break;
                            }
                        }
                        if (!matched) {
                            expected = (SizeConfigValue) sizes.get(firstKey);
                        }
                    }
                    if (expected == null || expected.width <= 0 || expected.height <= 0) {
                        expected = null;
                    }
                }
                // An exact ratio match wins unless a close match is larger in both dimensions
                MTCamera.PictureSize closest = null;
                // Each exact match (within 2e-5) becomes selected, and each near match (within
                // 0.05) becomes closest. The loop stops early at an exact match at least as large
                // as expected; for example, with expected 4000x3000, the list [4000x3000,
                // 3264x2448] stops at the first with closest still null.
                for (int i = 0; i < pictureSizes.size(); i++) {
                    MTCamera.PictureSize size = pictureSizes.get(i);
                    float diff = (float) size.width / size.height - targetRatio;
                    if (Math.abs(diff) < 2e-05f) {
                        selected = size;
                        if (expected != null && size.width >= expected.width && size.height >= expected.height) {
                            break;
                        }
                    }
                    if (Math.abs(diff) < 0.05f) {
                        closest = size;
                    }
                }
                if (selected == null || (closest != null && closest.width > selected.width && closest.height > selected.height)) {
                    selected = closest;
                }
            }
            // 640x480 when nothing matched or the camera gave no list.
            if (selected == null) {
                selected = new MTCamera.PictureSize(640, 480);
            }
        }
        return selected;
    }

    public final void loadSecurityPrograms() {
        // Loads only when the list is empty and a context exists: a non-zero securityProgramId
        // picks that resource, otherwise the bundled default. The list is then reported as loaded
        // or unavailable.
        Context context = this.host.getContext();
        boolean shouldLoad = this.securityPrograms.isEmpty() && context != null;

        int id;
        SecurityProgramLoader loader;
        if (shouldLoad) {
            loader = new SecurityProgramLoader(context);
            if ((id = this.securityProgramId) != 0) {
                List<MTCamera.SecurityProgram> customPrograms = loader.load(id);
                if (customPrograms != null) {
                    this.securityPrograms.addAll(customPrograms);
                }
            } else {
                List<MTCamera.SecurityProgram> defaultPrograms = loader.load(R.xml.mtcamera_security_programs);
                if (defaultPrograms != null) {
                    this.securityPrograms.addAll(defaultPrograms);
                }
            }
        }
        if (!securityPrograms.isEmpty()) {
            onSecurityProgramsLoaded(this.securityPrograms);
        } else {
            onProgramsUnavailable();
        }
    }

    @Override
    public void onCameraDetached() {
    }

    public final void scheduleLayoutUpdate() {
        MakeupUtils2.refreshTimeIfEnabled();

        // Runs on the main looper. During a switch it needs both active and needsRefresh,
        // otherwise only active. The cover is revealed now, or flagged with coverPendingShow when
        // the cover view does not exist yet.
        runOnMainThread(new Runnable() {
            @Override
            public final void run() {
                if (captureRequested.get() ? active.get() && needsRefresh : active.get()) {
                    if (MakeupUtils2.timeEnabled) {
                        MakeupUtils2.refreshTimeIfEnabled();
                    }

                    MTCameraLayout lay = layout;
                    if (lay != null) {
                        MTCameraLayout.CoverView cover = lay.coverView;
                        if (cover != null) {
                            MTCameraLayout.CoverView.revealCover(cover);
                        } else {
                            lay.coverPendingShow = true;
                        }
                    }
                    MakeupUtils2.refreshTimeIfEnabled();
                }
            }
        });
    }

    @Override
    public void onOpenError(unnamed.CameraApi camera, String error) {
        // permissionPending is cleared so resumeCamera may try again. Only the listed open
        // failures, including the one CameraHandler reports, load security programs; other errors
        // are ignored.
        permissionPending = false;

        switch (error) {
            case "OPEN_CAMERA_ERROR":
            case "OPEN_ERROR_MAX_CAMERAS_IN_USE":
            case "OPEN_ERROR_CAMERA_DISABLED":
            case "OPEN_ERROR_CAMERA_DEVICE":
            case "OPEN_ERROR_CAMERA_SERVICE":
            case "OPEN_ERROR_CAMERA_IN_USE":
            case "OPEN_ERROR_CAMERA_2":
            case "CAMERA_PERMISSION_DENIED":
                loadSecurityPrograms();
                break;
            default:
                break;
        }
    }

    @Override
    public final void onCameraIdle() {
        // Once idle and prepared, the preview is restarted through the same path startSession
        // uses.
        if (this.stateMachine.isPrepared()) {
            restartPreview();
        }
    }

    public void onZoomUpdate(int zoom) {
    }

    public void onFocusUpdate(int area) {
    }

    public final boolean isSceneSupported(String scene) {
        // Despite its parameter name, this checks the camera's focus mode list; without camera
        // info it returns false.
        MTCamera.CameraInfo cameraInfo = this.cameraInfo;
        return cameraInfo != null && StringUtils.isSameValue(scene, cameraInfo.getFocusModes());
    }

    public final boolean isCameraActive() {
        // True only when the state machine reports the front camera open and onCameraOpened has
        // run for it.
        return this.stateMachine.isFrontCameraOpened() && this.cameraOpened;
    }

    public final boolean isReadyForCapture() {
        // Not busy and previewing, with the state read under the state machine's monitor.
        if (!this.isBusy()) {
            CameraStateController stateManager = this.stateMachine;
            boolean previewing;
            synchronized (stateManager) {
                previewing = stateManager.isPreviewing();
            }
            if (previewing) {
                return true;
            }
        }
        return false;
    }

    public final void stopCapture() {
        // The delayed frame check is removed first, so it cannot fire after the preview stops.
        cancelPermissionCheck();
        this.stateMachine.stopPreview();
    }

    @Override
    public final void onPreviewStopping() {
    }

    public void prepareCapture() {
    }

    @Override
    public void cancelPermissionCheck() {
        this.handler.removeMessages(0);
    }

    @Override
    public final boolean isPreviewing() {
        return this.stateMachine.isPreviewing();
    }

    @Override
    public final boolean isPreviewAvailable() {
        // Back camera open plus cameraOpened. onFrameCaptured uses this for its per-model size
        // check.
        return this.stateMachine.isBackCameraOpened() && this.cameraOpened;
    }

    public void openCamera() {
        // Nothing happens when no camera id resolves. The same 6000L value is passed to openCamera
        // as in onCameraClosed's reopen.
        String cameraFacing = resolveCameraFacing();
        if (!TextUtils.isEmpty(cameraFacing)) {
            prepareCapture();
            this.stateMachine.openCamera(cameraFacing, 6000L);
        }
    }

    public void onPrepareOpen() {
    }

    @Override
    public void setDisplayRotation(int rotation) {
        // Stored for the crop rotation in onFrameCaptured and forwarded to the state machine.
        this.displayRotation = rotation;
        this.stateMachine.setOrientation(rotation);
    }

    @Override
    public void onClipRectChanged(RectF newBounds, Rect oldBounds) {
    }

    public boolean isOpenPending() {
        return this.openPending;
    }

    @Override
    public void setPreviewSize(MTCamera.PictureSize captureSize) {
        this.previewSize = captureSize;
    }

    public void onPreviewStopped() {
    }

    public void onPreviewRestored() {
    }

    @Override
    public void onLayoutChanged(RectF previousBounds, boolean hasPreviewBounds, Rect cropBounds, boolean previewBoundsChanged, Rect finalBounds) {
        // These bounds feed updateFallbackRatio and the crop computed in onFrameCaptured.
        this.previewBoundsF.set(previousBounds);
        this.previewBounds.set(cropBounds);
    }

    @Override
    public void onCameraError(String error) {
        // Failing to read camera info leads to the same security program loading as the listed
        // open errors.
        if ("FAILED_TO_GET_CAMERA_INFO".equals(error)) {
            loadSecurityPrograms();
        }
    }

    @Override
    public void onCameraClosed(unnamed.CameraApi cameraApi) {
        this.actionPending.get();
        // Reopens pendingState only when it is non-empty and either captureRequested is set or
        // quirkyModel is switching. Otherwise the layout animation is turned off.
        if (!this.captureRequested.get() && (!this.quirkyModel || !this.switching.get()) || TextUtils.isEmpty(this.pendingState)) {
            MTCameraLayout lay = this.layout;
            if (lay != null) {
                lay.setAnimEnabled(false);
            } else {
                MakeupUtils2.updateTimeNow();
            }
        } else {
            MakeupUtils2.refreshTimeIfEnabled();
            prepareCapture();
            this.stateMachine.openCamera(this.pendingState, 6000L);
        }

        // Whichever branch ran, the closed camera's texture and opened state are dropped, the
        // session is active again and the cover is shown.
        this.previewTexture = null;
        this.cameraOpened = false;
        this.permissionPending = false;
        this.active.set(true);
        scheduleLayoutUpdate();
    }

    public void onLayoutAttached(MTCameraLayout mTCameraLayout) {
    }

    public final void runOnMainThread(Runnable runnable) {
        // Runs inline when already on the handler's looper thread, otherwise posts; nothing runs
        // while handler is null.
        if (this.handler != null) {
            if (Thread.currentThread() == this.handler.getLooper().getThread()) {
                runnable.run();
            } else {
                this.handler.post(runnable);
            }
        }
    }

    @Override
    public void onPreviewStarted(unnamed.CameraApi cameraApi) {
        // Re-arms onPreviewFrame and keeps isBusy true until the first frame of this preview
        // reaches setPreviewRatio.
        this.frameReady.set(true);
        this.previewReady.set(false);
        this.active.set(true);

        // During a switch or pending action the started preview is closed at once. When only a
        // ratio reconfiguration is running, the sizes are chosen again, applied, and the preview
        // restarted.
        if (!this.captureRequested.get() && !this.actionPending.get() && (!this.quirkyModel || !this.switching.get() || TextUtils.isEmpty(pendingState))) {
            if (this.switching.get()) {
                MTCamera.PictureSize captureSize = chooseCaptureSize();
                MTCamera.PreviewSize previewSize = choosePreviewSize(captureSize);
                this.configurator.onPreviewSizeChosen(previewSize);
                this.stateMachine.getSettings()
                            .setPictureSize(captureSize)
                        .setPreviewSize(previewSize)
                        .applySettings();
                refreshLayout();
                restartPreview();
            } else {
                this.focusRequested.get();
            }
        } else {
            this.stateMachine.closeCamera();
        }
    }

    @Override
    public void onFrameStopped() {
        // Losing frames makes isBusy true again and lets CameraHandler see that no frame arrived.
        this.frameReceived.set(false);
        this.previewReady.set(false);
        checkAspectMismatch(this.cameraInfo);
    }

    @Override
    public void onStateChanged() {
        // The preview is stopped unless restartOnResume is set and the mode is 2; with
        // restartOnResume set, it is then restarted.
        int mode = this.stateMachine.getMode();
        if (!this.restartOnResume || mode != 2) {
            stopCapture();
            if (this.restartOnResume) {
                restartPreview();
            }
        }
    }

    @Override
    public void onCaptureStarted() {
    }

    @Override
    public void onFrameCaptured2() {
    }

    /**
     * The configurator's facing is honored when that camera exists; otherwise the front camera and
     * then the back camera are tried, and null means none. For example, BACK_FACING with only a
     * front camera gives the front id.
     */
    public final String resolveCameraFacing() {
        boolean backCamera = this.stateMachine.hasBackCamera();
        boolean frontCamera = this.stateMachine.hasFrontCamera();
        String desiredFacing = this.configurator.getCameraFacing();

        if (desiredFacing == null) {
            if (frontCamera) {
                desiredFacing = "FRONT_FACING";
            } else if (backCamera) {
                desiredFacing = "BACK_FACING";
            }
        }

        boolean isFront = "FRONT_FACING".equals(desiredFacing);
        boolean isBack = "BACK_FACING".equals(desiredFacing);

        if (isFront && frontCamera) {
            return this.stateMachine.getFrontCameraId();
        }
        if (isBack && backCamera) {
            return this.stateMachine.getBackCameraId();
        }
        if (frontCamera) {
            return this.stateMachine.getFrontCameraId();
        }
        if (backCamera) {
            return this.stateMachine.getBackCameraId();
        }
        return null;
    }

    @Override
    public void onCaptureCompleted() {
    }

    /**
     * Runs on the main looper and holds the controller weakly, so a queued delayed message does
     * not keep a discarded controller alive.
     */
    public static final class CameraHandler extends Handler {
        public WeakReference<CameraController> controllerRef;

        @Override
        public final void handleMessage(Message msg) {
            final CameraController controller = this.controllerRef.get();

            // Only message 0, the delayed frame check, is handled.
            if (controller == null || msg.what != 0) {
                return;
            }

            if (MakeupUtils2.timeEnabled) {
                MakeupUtils2.updateTime();
            }

            CameraStateController stateManager = controller.stateMachine;
            Context context = controller.host.getContext();
            boolean isFrameReceived = controller.frameReceived.get();
            // No preview frame arrived in time: a device security app may be blocking the camera
            if (context != null && stateManager != null && stateManager.isPreviewing() && !isFrameReceived) {
                PackageManager packageManager = context.getPackageManager();
                // Scans installed packages for one fixed package name. If it is present, the
                // missing frames are reported as CAMERA_PERMISSION_DENIED, which loads security
                // programs.
                List packageInfoList = packageManager.getInstalledPackages(0);

                boolean hasTargetSecurePackage = false;

                if (packageInfoList != null) {
                    for (Object item : packageInfoList) {
                        PackageInfo packageInfo = (PackageInfo) item;
                        boolean isSecurePackage = !TextUtils.isEmpty(packageInfo.packageName) && packageInfo.packageName.equals("com.iqoo.secure");

                        if (isSecurePackage) {
                            hasTargetSecurePackage = true;
                            break;
                        }
                    }
                } else if (MakeupUtils2.timeEnabled) {
                    MakeupUtils2.updateTimeNow();
                }

                if (hasTargetSecurePackage) {
                    if (MakeupUtils2.timeEnabled) {
                        MakeupUtils2.updateTime();
                    }
                    controller.onOpenError(stateManager, "CAMERA_PERMISSION_DENIED");
                }
            }

            // Runs after every check, whether or not frames arrived.
            controller.tryOpenCamera();
        }

        public CameraHandler(CameraController controller) {
            super(Looper.getMainLooper());
            this.controllerRef = new WeakReference<>(controller);
        }
    }

    /**
     * Passed to OrientationSensor when the controller is built; it declares no members of its own.
     */
    public final class OrientationListener implements OrientationSensor.Listener {
    }
}
