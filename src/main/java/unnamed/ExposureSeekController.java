/*
 * Drives a camera exposure-compensation slider whose container, bar and label are bound in
 * onViewCreated, using thumbs and colors that onCreate must load first. The constructor registers
 * it with the camera builder, and onCameraOpened stores the camera and its info. onPreviewStarted
 * maps the min..max compensation range onto progress 0..(max-min), restoring a separate remembered
 * progress for front-facing and other cameras. Dragging writes min+progress to the camera and
 * moves and recolors the label. hideHandler hides the bar two seconds after a show or a released
 * drag, and tap and focus callbacks defer a show through pendingHide and hideTask.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.landafen.beautymakeup.selfiecamera.R;
import com.landafen.library.camera.CameraController;
import com.landafen.library.camera.MTCamera;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 曝光调节控件：拖动滚动条修改相机曝光，数值显示在滚动条旁，无操作一段时间后自动隐藏
 */
public final class ExposureSeekController implements CameraEventListener, TouchListener, CameraStateListener {

    public TextView valueText;
    public SeekBar seekBar;
    public MTCamera camera;
    public MTCamera.CameraInfo cameraInfo;
    /**
     * Pixel distance the label can travel, computed on the first progress change from the bar's
     * height dimension minus its left and right padding; 0 means it is not computed yet.
     */
    public int topMarginRange;
    /**
     * Index 0 marks the default compensation of 0 and index 1 any other value; thumbs uses the
     * same indexing.
     */
    public int[] textColors;
    public Drawable[] thumbs;
    /**
     * Remembered progress for the front-facing camera, while exposure holds it for any other
     * facing; both stay null until a preview start sets them to -min, which is compensation 0.
     */
    public Integer originalExposure;
    public Integer exposure;
    /**
     * When false, show() and onTap leave the bar as it is.
     */
    public volatile boolean enabled = true;
    /**
     * Set by onTap when the camera can focus or meter an area, then consumed once by hideTask, so
     * a focus result shows the bar at most once per such tap; onPreviewStopped clears it.
     */
    public AtomicBoolean pendingHide = new AtomicBoolean(false);
    public ViewGroup container;
    public ColorDrawable seekBarColor;
    /**
     * Any message it receives hides the bar; what 0 is used throughout, so removeMessages(0)
     * cancels a pending hide.
     */
    public ExposureHandler hideHandler = new ExposureHandler(this);
    public SeekBar.OnSeekBarChangeListener seekListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            // Cancels a pending hide while the user drags; releasing the bar schedules the hide
            // again after 2000 ms.
            valueText.setVisibility(View.VISIBLE);
            ExposureSeekController.this.seekBar.setAlpha(1F);
            hideHandler.removeMessages(0);
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            hideHandler.sendEmptyMessageDelayed(0, 2000);
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean formUser) {
            if (camera == null) {
                return;
            }
            MTCamera.CameraInfo cc = cameraInfo;
            if (cc == null) {
                return;
            }
            // Progress is offset from the minimum: with min -3, progress 5 gives compensation 2,
            // which is shown in the label and applied to the camera settings.
            int finalProgress = cc.getMinExposureCompensation() + progress;
            String value = "" + finalProgress;
            valueText.setText(value);
            ((CameraController) camera).stateMachine
                    .getSettings().setExposureCompensation(finalProgress)
                    .applySettings();
            if (topMarginRange == 0) {
                topMarginRange = (int) (ExposureSeekController.this.seekBar.getResources().getDimension(R.dimen.camera_exposure_seek_bar_height) -
                        ExposureSeekController.this.seekBar.getPaddingLeft()
                        - ExposureSeekController.this.seekBar.getPaddingRight());
            }
            int max = ExposureSeekController.this.seekBar.getMax();
            // The label moves up as progress rises: with max 6, progress 6 gives margin 0 and
            // progress 0 gives the full topMarginRange.
            int margin = (int) ((max - progress) * topMarginRange * 1.0F / max);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) valueText
                    .getLayoutParams();
            params.topMargin = margin;
            // Saving progress per facing lets a later onPreviewStarted restore each camera's own
            // position.
            if ("FRONT_FACING".equals(cameraInfo.getFacing())) {
                originalExposure = progress;
            } else {
                exposure = progress;
            }
            // Progress equal to -min is compensation 0, drawn with the default color and thumb at
            // index 0.
            if (progress == -cameraInfo.getMinExposureCompensation()) {
                valueText.setTextColor(textColors[0]);
                ExposureSeekController.this.seekBar.setThumb(thumbs[0]);
                seekBarColor.setColor(textColors[0]);
            } else {
                valueText.setTextColor(textColors[1]);
                ExposureSeekController.this.seekBar.setThumb(thumbs[1]);
                seekBarColor.setColor(textColors[1]);
            }
        }
    };
    public Runnable hideTask = new Runnable() {
        @Override
        public void run() {
            // getAndSet clears the flag in the same step, so two queued runs show the bar only
            // once.
            if (pendingHide.getAndSet(false)) {
                show();
            }
        }
    };

    /**
     * Registering with the builder is what routes camera open, preview and focus callbacks here.
     */
    public ExposureSeekController(MTCamera.CameraBuilder receiver) {
        receiver.addCallback(this);
    }

    public void show() {
        // Each call restarts the 2000 ms hide countdown, so repeated shows keep the bar visible.
        if (enabled && isExposureAvailable()) {
            container.setVisibility(View.VISIBLE);
            hideHandler.removeMessages(0);
            hideHandler.sendEmptyMessageDelayed(0, 2000);
        }
    }

    public void hide() {
        container.setVisibility(View.GONE);
    }

    @Override
    public void onCameraOpened(MTCamera camera, MTCamera.CameraInfo cameraInfo) {
        this.camera = camera;
        this.cameraInfo = cameraInfo;
    }

    @Override
    public void onPreviewStarted() {
        if (camera == null || !camera.isOpen()) {
            return;
        }
        // The range comes from the controller's own cameraInfo, while availability and facing are
        // read from the field set in onCameraOpened.
        MTCamera.CameraInfo cc = ((CameraController) camera).cameraInfo;
        if (cc == null) {
            return;
        }
        boolean hasExposure = isExposureAvailable();
        if (!hasExposure) {
            return;
        }
        int max = cc.getMaxExposureCompensation();
        final int min = cc.getMinExposureCompensation();
        Integer exp = null;
        if ("FRONT_FACING".equals(cameraInfo.getFacing())) {
            exp = originalExposure;
        } else {
            exp = exposure;
        }
        // With no saved value the bar starts at compensation 0: for min -3 and max 3 the bar gets
        // max 6 and progress 3, and the camera gets 0.
        if (exp == null) {
            exp = -min;
            if ("FRONT_FACING".equals(cameraInfo.getFacing())) {
                originalExposure = exp;
            } else {
                exposure = exp;
            }
        }
        // Max is set before progress because SeekBar clamps progress to its current max.
        // setProgress may also run the listener; the explicit apply below covers the case where
        // progress did not change.
        seekBar.setMax(max - min);
        seekBar.setProgress(exp);
        int realExp = exp + min;
        ((CameraController) camera).stateMachine.getSettings().setExposureCompensation(realExp).applySettings();
    }

    public boolean isExposureAvailable() {
        // A null cameraInfo, as before any camera opens, counts as unavailable.
        return cameraInfo != null && cameraInfo.isExposureCompensationSupported();
    }

    public void onSurfaceChanged() {

    }

    public void onShutter() {

    }

    public void onProgressChanged(float progress) {

    }

    public void onItemSelected(String itemName) {

    }

    @Override
    public void onTouchCancel() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    public void onFocusCanceled(MTCamera camera) {

    }

    public void onCameraInfoChanged(MTCamera.CameraInfo cameraInfo) {

    }

    public void onStateChanged(MTCamera.State oldState, MTCamera.State newState) {

    }

    public void onStateSelected(MTCamera.State oldState) {

    }

    public void onLowMemory() {

    }

    public void onCameraOpenFailed() {

    }

    public void onPreviewSizeChanged() {

    }

    public void onPictureSizeChanged() {

    }

    public void onCameraError() {

    }

    public void onRecordStop() {

    }

    @Override
    public void onCameraEvent(CameraEvent event) {

    }

    public void onFlashModeChanged() {

    }

    public void onLongPress() {

    }

    public void onFacingChanged() {

    }

    public void onRecordStart() {

    }

    public void onFocusModeChanged() {

    }

    public void onRecordFailed() {

    }

    @Override
    public boolean interceptsTouch() {
        return false;
    }

    @Override
    public void onFirstFrameAvailable() {

    }

    public void onAspectRatioChanged() {

    }

    public void onSwitchCameraStart() {

    }

    @Override
    public void onDestroy() {

    }

    public void onSwitchCameraEnd() {

    }

    public void onCameraPermissionDenied() {

    }

    public void onCameraPermissionGranted() {

    }

    public void onCaptureStart() {

    }

    public void onCaptureEnd() {

    }

    public void onCaptureFailed() {

    }

    /**
     * @return -1未开启；0为默认值；1低于默认值；2高于默认值
     */
    public int getExposureState() {
        int result = -1;
        if (isExposureAvailable()) {
            // Progress -min is the default: with min -2, progress 2 yields 0, progress 4 yields 2
            // and progress 0 yields 1.
            int baseProgress = -cameraInfo.getMinExposureCompensation();
            int currentProgress = seekBar.getProgress();
            if (currentProgress > baseProgress) {
                result = 2;
            } else if (currentProgress < baseProgress) {
                result = 1;
            } else {
                result = 0;
            }
        }
        return result;
    }

    public void onFocusSuccess(MTCamera camera) {
        // Removing before posting keeps at most one hideTask queued; the task shows the bar only
        // if an earlier tap set pendingHide.
        hideHandler.removeCallbacks(hideTask);
        hideHandler.post(hideTask);
    }

    public void onFocusStart(MTCamera camera) {
    }

    public void onFocusFailed(MTCamera camera) {
        // Repeats the deferred show from onFocusSuccess, so the bar returns whether or not
        // focusing worked.
        hideHandler.removeCallbacks(hideTask);
        hideHandler.post(hideTask);
    }

    @Override
    public void onPreviewStopped() {
        // Clearing the flag first stops a late focus result from showing the bar again; the hide
        // itself runs on the handler's thread.
        pendingHide.set(false);

        hideHandler.removeCallbacks(hideTask);
        hideHandler.post(new Runnable() {
            @Override
            public void run() {
                hide();
            }
        });
    }

    public void onSurfaceCreated() {

    }

    public void onFrameProcessed() {

    }

    @Override
    public void onTap(MotionEvent event, boolean hasFocus) {
        // Acts only on a tap that has focus and lands on an open, ready camera with the control
        // enabled. With focus or metering-area support the bar hides until the focus result posts
        // hideTask; otherwise it shows at once.
        if (hasFocus) {
            if (camera != null && camera.isOpen() && camera
                    .isReady() && enabled) {
                if (cameraInfo != null && (cameraInfo.isFocusAreaSupported() || cameraInfo.isMeteringAreaSupported())) {
                    hideHandler.removeCallbacks(hideTask);
                    hide();
                    pendingHide.set(true);
                } else {
                    show();
                }
            }
        }
    }

    public void onSurfaceDestroyed() {

    }

    @Override
    public void onCreate(HostHolder sdk, Bundle savedInstanceState) {
        Context env = sdk.getContext();
        // A null context returns before thumbs and textColors are loaded, so onViewCreated would
        // then fail at textColors[0].
        if (env == null) {
            return;
        }
        thumbs = new Drawable[]{env.getResources().getDrawable(R.drawable
                .camera_exposure_seek_bar_thumb_original),
                env.getResources().getDrawable(R.drawable
                        .camera_exposure_seek_bar_thumb)};
        int[] sizes = {env.getResources().getColor(R.color
                .camera_exposure_tv_original), env.getResources().getColor(
                R.color.camera_exposure_tv)};
        textColors = sizes;

        // Resets both facings, so the next preview start begins at compensation 0 for each.
        originalExposure = null;
        exposure = null;
    }

    public void onViewDestroyed() {

    }

    public void onEffectChanged() {

    }

    @Override
    public void onViewCreated(HostHolder sdk) {
        View cameraView = sdk.findViewById(R.id.camera_exposure_ll);
        container = (ViewGroup) cameraView;
        // The container stays hidden until show() runs.
        cameraView.setVisibility(View.GONE);

        View bar = sdk.findViewById(R.id.camera_exposure_seek_bar);
        seekBar = (SeekBar) bar;
        seekBar.setOnSeekBarChangeListener(seekListener);
        LayerDrawable layerDrawable = (LayerDrawable) seekBar.getProgressDrawable();
        // The progress drawable must be a LayerDrawable with a ColorDrawable at layer 0. mutate
        // gives this bar its own drawable state, so recoloring it does not change other users of
        // the same resource.
        seekBarColor = (ColorDrawable) layerDrawable.getDrawable(0).mutate();
        seekBarColor.setColor(textColors[0]);

        View text = sdk.findViewById(R.id.camera_exposure_tv);
        valueText = (TextView) text;
    }

    // 延时隐藏曝光条
    public static final class ExposureHandler extends Handler {
        /**
         * Held weakly so queued delayed messages do not keep the controller alive; once it has
         * been collected, messages are ignored.
         */
        public WeakReference<ExposureSeekController> controller;

        public ExposureHandler(ExposureSeekController controller) {
            this.controller = new WeakReference<ExposureSeekController>(controller);
        }

        @Override
        public void handleMessage(Message msg) {
            ExposureSeekController sc = controller.get();
            if (sc != null) {
                // Hides the label, dims the bar to 60% opacity, then hides the container;
                // onStartTrackingTouch restores the label and full opacity.
                sc.valueText.setVisibility(View.GONE);
                sc.seekBar.setAlpha(0.6F);
                sc.hide();
            }
        }
    }
}
