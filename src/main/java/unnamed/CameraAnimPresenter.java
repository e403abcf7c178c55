/*
 * Drives the camera animation view through the camera's lifecycle. The constructor registers the
 * presenter as a callback on the camera builder and adds an AnimGestureListener to the gesture
 * dispatcher. onViewCreated then binds animationView, which the posted tasks and the public
 * helpers read, so it must run before the first frame, an error or a configure call. Camera
 * callbacks that touch the view are posted through taskRunner: the first frame starts the ENTER
 * section once, and an error falls back to SUNRISE. When entering ends, onEnterFinished hands
 * control to the owning SelfieCameraFragment through sectionCallback.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;

import com.landafen.beautymakeup.selfiecamera.R;
import com.landafen.library.camera.MTCamera;
import com.landafen.makeupcamera.widget.CameraAnimationView;

public final class CameraAnimPresenter implements CameraStateListener, TouchListener {
    public UiTaskRunner taskRunner = new UiTaskRunner();
    public int animViewId = R.id.camera_cav;
    public CameraAnimationView animationView;
    /**
     * Passed to the view only in onViewCreated, so it has to be assigned before that call to take
     * effect.
     */
    public CameraAnimationView.OnCameraActionListener cameraActionListener;
    /**
     * Null turns off the fragment hand-offs in showSunrise and onEnterFinished; any non-null value
     * is cast to SelfieCameraFragment.AnimSectionCallback.
     */
    public SectionCallback sectionCallback;
    /**
     * Set by the first posted first-frame task, so later first-frame events do nothing.
     */
    public boolean enterStarted;
    /**
     * When false, onViewCreated jumps straight to SUNRISE, so the first frame finds a section
     * other than INIT and calls onEnterFinished without playing ENTER.
     */
    public boolean playEnterAnim;

    public interface SectionCallback {
    }

    @Override
    public final void onCameraEvent(CameraEvent cameraEvent) {
    }

    public CameraAnimPresenter(MTCamera.CameraBuilder mainComponent, boolean playEnterAnim, SecurityProgramNotifier touchGestureDispatcher) {
        mainComponent.addCallback(this);
        this.playEnterAnim = playEnterAnim;
        touchGestureDispatcher.addListener(new AnimGestureListener(this));
    }

    @Override
    public final void onViewCreated(HostHolder sdkConfig) {
        this.animationView = (CameraAnimationView) sdkConfig.findViewById(this.animViewId);
        this.animationView.setOnCameraActionListener(this.cameraActionListener);
        if (!this.playEnterAnim) {
            this.animationView.setAnimSection(CameraAnimationView.AnimSection.SUNRISE);
        }
        this.animationView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onCreate(HostHolder sdkConfig, Bundle bundle) {
    }

    @Override
    public final void onPause() {
    }

    @Override
    public final void afterCameraClose() {
        taskRunner.post(new PresenterUpdateTask(this));
    }

    @Override
    public final void onFirstFrameAvailable() {
        taskRunner.post(new Runnable() {
            @Override
            public final void run() {
                // The latch makes the ENTER decision once per presenter; repeated first-frame
                // events after it are ignored.
                if (!CameraAnimPresenter.this.enterStarted) {
                    CameraAnimPresenter.this.enterStarted = true;
                    // Only a view still in INIT plays ENTER; the listener is set before starting
                    // so it is in place for the whole ENTER run.
                    if (CameraAnimPresenter.this.animationView.getAnimSection() == CameraAnimationView.AnimSection.INIT) {
                        CameraAnimPresenter.this.animationView.setOnAnimListener(new CameraAnimationListener(CameraAnimPresenter.this));
                        CameraAnimPresenter.this.animationView.startAnimSection(CameraAnimationView.AnimSection.ENTER);
                        return;
                    }
                    // The section has already moved on, for example to SUNRISE set in
                    // onViewCreated or after an error, so entering counts as done at once.
                    CameraAnimPresenter.this.onEnterFinished();
                }
            }
        });
    }

    @Override
    public final void onCameraError(String error) {
        taskRunner.post(new Runnable() {
            @Override
            public final void run() {
                CameraAnimPresenter.this.showSunrise();
            }
        });
    }

    public final void showSunrise() {
        // Only replaces INIT; a view already in ENTER or later keeps its section, and the fragment
        // refresh is skipped too.
        if (this.animationView.getAnimSection() == CameraAnimationView.AnimSection.INIT) {
            this.animationView.setAnimSection(CameraAnimationView.AnimSection.SUNRISE);
            SectionCallback callback = this.sectionCallback;
            if (callback != null) {
                SelfieCameraFragment.refreshCameraLayers(((SelfieCameraFragment.AnimSectionCallback) callback).fragment);
            }
        }
    }

    @Override
    public final void onStop() {
    }

    public final void onPreviewParamsChanged(MTCamera.PreviewParams previewParams) {
    }

    @Override
    public final void onAspectRatioChanged(MTCamera.AspectRatio oldRatio, MTCamera.AspectRatio newRatio) {
    }

    public final void beforeAspectRatioChanged(MTCamera.AspectRatio aspectRatio) {
    }

    public final void onPreviewParamsApplied(MTCamera camera, MTCamera.PreviewParams previewParams) {
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onResume() {
    }

    public final void onCameraSwitched() {
    }

    // True while the enter animation has not started yet or is still running
    public final boolean isEntering() {
        return this.animationView.getAnimSection() == CameraAnimationView.AnimSection.INIT || (this.animationView.getAnimSection() == CameraAnimationView.AnimSection.ENTER && this.animationView.animating);
    }

    public final void setAnimSection(CameraAnimationView.AnimSection section) {
        this.animationView.setAnimSection(section);
    }

    public final void onCameraClosed() {
    }

    @Override
    public final void beforeCameraOpen() {
    }

    @Override
    public final void onPreviewStopped() {
    }

    @Override
    public final void onPreviewStarted() {
    }

    @Override
    public final void onDestroy() {
    }

    @Override
    public final void beforePreviewStart() {
    }

    @Override
    public final void beforePreviewStop() {
    }

    @Override
    public final void onCameraOpened(MTCamera camera, MTCamera.CameraInfo info) {
    }

    public final void beforeCameraClose() {
    }

    public final void configureAnimView(int iconRes, int iconWidth, int colorRes, int diameter, int paddingBottom) {
        // The bitmap is decoded only when iconRes differs from the id held in viewPadding, so
        // repeated calls with the same icon skip the decode and keep the old iconScale even if
        // iconWidth changed.
        if (this.animationView.viewPadding != iconRes) {
            CameraAnimationView cameraAnimationView = this.animationView;
            cameraAnimationView.viewPadding = iconRes;
            cameraAnimationView.icon = BitmapFactory.decodeResource(cameraAnimationView.getResources(), cameraAnimationView.viewPadding);
            if (cameraAnimationView.icon != null) {
                // Scale maps the bitmap to iconWidth pixels, e.g. 96 / 192 = 0.5; a null decode
                // leaves the previous scale.
                cameraAnimationView.iconScale = ((1.0f * ((float) iconWidth)) / ((float) cameraAnimationView.icon.getWidth()));
            }
        }
        this.animationView.setEnterSectionColorRes(colorRes);
        // Integer division: a diameter of 101 gives radius 50.
        this.animationView.setRadius(diameter / 2);
        this.animationView.setPaddingBottom(paddingBottom);
        Resources resources = this.animationView.getResources();
        this.animationView.setSunriseDistance(resources.getDimensionPixelSize(R.dimen.camera_bottom_sunrise_anim_distance));
        this.animationView.invalidate();
    }

    /**
     * Hands the end of entering to the fragment; nothing happens while sectionCallback is null.
     */
    public final void onEnterFinished() {
        SectionCallback sectionCallback = this.sectionCallback;
        if (sectionCallback != null) {
            SelfieCameraFragment.AnimSectionCallback callback = (SelfieCameraFragment.AnimSectionCallback) sectionCallback;
            // In makeup mode without a network connection the user is warned, but the flow below
            // still continues.
            if (callback.fragment.makeupMode && !NetworkUtils.isNetworkConnected(App.instance)) {
                callback.fragment.showToast(R.string.ar_theme_makeup_net_error_tip);
            }
            SelfieCameraFragment fragment = callback.fragment;
            // Both branches post EnterFinishRunnable after 300 ms; the theme panel is opened first
            // only in makeup mode when showMakeupGuide returns false.
            if (!fragment.makeupMode || fragment.showMakeupGuide(new MakeupGuideListener(fragment))) {
                fragment.handler.postDelayed(new EnterFinishRunnable(fragment), 300);
                return;
            }
            fragment.openThemePanel(false);
            fragment.handler.postDelayed(new EnterFinishRunnable(fragment), 300);
        }
    }
}
