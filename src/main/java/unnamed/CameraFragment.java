/*
 * Runs a makeup camera screen. It builds the camera source, a face-detection and skin pipeline
 * that feeds the preview renderer, and a child business fragment. Makeup item changes pass through
 * onMakeupStateChanged into updateMakeupList, which replaces the parts handed to the preview and
 * sets how many faces the detector tracks. onCaptureClick and onKeyBack both go through
 * requestCapture, which uses pendingCapture to allow one picture at a time. The capture callback
 * stores the bitmap in a shared holder and opens the result screen. setupCamera must run before
 * updateMakeupList and getFeatureTypes, since they use the processor and preview it creates.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentManager;

import com.landafen.beautymakeup.selfiecamera.R;
import com.landafen.library.camera.MTCamera;
import com.landafen.makeupcore.bean.H5Param;
import com.landafen.makeupcore.bean.ThemeMakeupConcrete;
import com.landafen.makeupcore.webview.CommonWebViewExtra;
import com.landafen.makeupcore.widget.toast.ToastHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CameraFragment extends BaseCameraFragment implements MakeupCameraView {
    public static final int INDEX_DEFAULT = 0;

    /**
     * Chosen in onInitialize and read by createCameraSource and its size listener, so onInitialize
     * has to run first.
     */
    public PreviewRatio displayMode;
    public CameraSourceConfig sourceConfig;
    public MakeupPreview cameraPreview;
    public OperatingBusinessFragment businessFragment;
    public OperatingMakeupPresenter presenter;
    public CameraMakeupState makeupState;

    /**
     * True from the moment a picture is requested until the bitmap turns out invalid or the
     * fragment resumes; while it is set, requestCapture ignores further requests.
     */
    public boolean pendingCapture;

    /**
     * Created on the first updateMakeupList call, then cleared and refilled in place, so the
     * preview always receives the same list object.
     */
    public ArrayList makeupItems;
    public FaceDetectProcessor faceDetectProcessor;

    /**
     * A valid bitmap goes into the shared CaptureResultHolder store before PictureResultActivity starts.
     * An invalid one shows a toast and opens nothing.
     */
    public PreviewFeatureController.Config captureCallback = new PreviewFeatureController.Config() {
        @Override
        public final void onPictureTaken(Bitmap bitmap) {
            if (BitmapUtils.isValid(bitmap)) {
                CaptureResultHolder.Picture picture = new CaptureResultHolder.Picture();
                picture.bitmap = bitmap;
                CaptureResultHolder.Store.INSTANCE.picture = picture;
                // Stays empty unless a theme look exists and is currently selected.
                String materialId = "";

                CameraMakeupState state = CameraFragment.this.makeupState;
                ThemeMakeupConcrete themeMakeupConcrete = state.themeMakeup;
                if (themeMakeupConcrete != null && state.isThemeSelected()) {
                    materialId = themeMakeupConcrete.getMakeupId();
                }
                ComponentActivity activity = CameraFragment.this.getActivity();
                Intent intent = new Intent(activity, PictureResultActivity.class);
                intent.putExtra("materialId", materialId);

                // pendingCapture is left true here and is cleared only when this fragment resumes
                // after the result screen.
                activity.startActivityForResult(intent, 1);
            } else {
                pendingCapture = false;
                ToastHelper.show(R.string.take_picture_fail);
            }
        }
    };

    @Override
    public final void onInitialize() {
        displayMode = PreviewRatio.FULL_SCREEN;
    }

    @Override
    public final boolean requiresCameraPermission() {
        return true;
    }

    @Override
    public final void setupCamera(MTCamera.CameraBuilder camera) {
        camera.previewEnabled = false;

        cameraPreview = new MakeupPreview(camera, getContext(), null);

        // Kept in a field because updateMakeupList later changes its maxFaceNum; the same instance
        // goes to the detect provider and to the processor group.
        faceDetectProcessor = new FaceDetectProcessor(12582913L);

        AiSegmentModule aiSegmentModule = new AiSegmentModule();
        aiSegmentModule.hasInitialized = true;
        SkinProcessor skinProcessor = new SkinProcessor();

        new SkinConfiguration(new DetectProcessorGroup(faceDetectProcessor, skinProcessor), cameraPreview.renderTarget);

        camera.addCallback(new AiEngineDetectProvider(faceDetectProcessor, aiSegmentModule, skinProcessor));
    }

    @Override
    public final RenderFeature.Type[] getFeatureTypes() {
        // cameraPreview is created in setupCamera, so this fails if called before it.
        return new RenderFeature.Type[] {effectController.filterController, cameraPreview.renderer.makeupFeature};
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        this.presenter = new OperatingMakeupPresenter(this);
        this.makeupState = new CameraMakeupState();

        FragmentManager fragmentManager = getChildFragmentManager();

        // After recreation the fragment manager restores the child fragment, so it is looked up
        // first to avoid adding a second copy.
        businessFragment = (OperatingBusinessFragment) fragmentManager.findFragmentById(R.id.operating_camera_business_fl);
        if (businessFragment == null) {
            // The H5Param argument is passed through unchanged; it is null when this fragment has
            // no arguments or no value under that key.
            Object h5Param = getArguments() != null ? getArguments().getSerializable("H5Param") : null;
            OperatingBusinessFragment fragment = new OperatingBusinessFragment();
            Bundle fragmentArguments = new Bundle();
            fragmentArguments.putSerializable("H5Param", (H5Param) h5Param);
            fragment.setArguments(fragmentArguments);
            businessFragment = fragment;

            fragmentManager.beginTransaction()
                    .add(R.id.operating_camera_business_fl, businessFragment)
                    .commit();
        }

        // Set on both paths, so a restored child fragment also calls back into this instance.
        businessFragment.callback = new CameraThemeCallback(this);
    }

    @Override
    public final void onClose() {
        closePage();
    }

    @Override
    public final void onExit() {
        // Finishes with no result and no transition, while closePage keeps the default animation.
        exit(false, false);
    }

    @Override
    public final void onMakeupStateChanged(MakeupItem makeupItem) {
        BaseParseResult result = makeupItem.parseResult;
        // An item without a parse result changes nothing.
        if (result != null) {
            List<ARPlistDataBase> list = null;
            int maxFaceCount = 3;
            // When the material is gone, the look is reset to defaults, the theme list selection
            // is cleared, and the call below empties the part list with the face limit at 3.
            if (result.materialLost) {
                MakeupItem state = this.makeupState;
                state.themeMakeup = null;
                state.mouthType = MouthType.getDefault();
                state.materials.clear();
                state.parseResult = null;
                ToastHelper.show(R.string.v3_beauty_material_lost);
                this.businessFragment.makeupPanel.themeAdapter.applyConcrete(null);
            } else {
                list = result.dataList;
                // Otherwise the parsed parts are shown and the item sets the face limit, which
                // updateMakeupList then clamps.
                maxFaceCount = makeupItem.getMaxFaceCount();
            }
            this.updateMakeupList(list, maxFaceCount);
        }
    }

    @Override
    public final void onCaptureClick() {
        requestCapture();
    }

    /**
     * The camera, volume and headset keys take a picture like the capture button.
     */
    @Override
    public final void onKeyBack() {
        requestCapture();
    }

    public final void requestCapture() {
        // Without storage permission the request is dropped and pendingCapture is left as it was.
        if (!hasStoragePermission()) {
            return;
        }

        boolean isPaused = true;
        // isPaused stays true when tryShowDialog returns true or a capture is already pending, so
        // a second tap before the first picture arrives is ignored.
        if (!super.tryShowDialog() && !pendingCapture) {
            isPaused = false;
        }

        if (isPaused || cameraController == null) {
            return;
        }
        // Set before taking the picture; onPictureTaken on failure or onResume clears it.
        pendingCapture = true;
        previewController.takePicture(true, false);
    }

    @Override
    public final void onMakeupResult(MakeupResult makeupResult) {
    }

    public final void updateMakeupList(List<ARPlistDataBase> list, int maxFaceCount) {
        if (this.makeupItems == null) {
            this.makeupItems = new ArrayList();
        } else {
            this.makeupItems.clear();
        }

        if (list != null) {
            this.makeupItems.addAll(list);
        }

        // Counts of zero or below fall back to 3, then the value is clamped to 1..5; for example 0
        // becomes 3 and 8 becomes 5.
        if (maxFaceCount <= 0) {
            maxFaceCount = 3;
        }
        FaceDetectProcessor processor = this.faceDetectProcessor;
        int currentCount = processor.maxFaceNum;
        if (maxFaceCount < 1) {
            processor.maxFaceNum = 1;
        } else if (maxFaceCount > 5) {
            processor.maxFaceNum = 5;
        } else {
            processor.maxFaceNum = maxFaceCount;
        }

        this.cameraPreview.setPlists(this.makeupItems);
        // On low-end devices a toast warns when any part in the new list is a hair part.
        if (this.makeupItems != null && DeviceChecker.isLowEndDevice()) {
            boolean hasHair = true;
            Iterator iterator = this.makeupItems.iterator();
            // The loop stops at the first HAIR entry with hasHair still true, or at the end of the
            // list after setting it false; an empty list gives false.
            do {
                if (!iterator.hasNext()) {
                    hasHair = false;
                    break;
                }
            } while (((ARPlistDataBase) iterator.next()).plistType != PartDataType.HAIR);
            if (hasHair) {
                String str = App.instance.getString(R.string.selfie_low_machine_toast);
                ToastHelper.show(str);
            }
        }
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.operating_camera_fragment;
    }

    @Override
    public final void initLayout() {

    }

    @Override
    public final void initViews() {

    }

    @Override
    public final MTCamera.Config createCameraSource() {
        // Uses the front camera when the device has more than one camera, otherwise the back
        // camera.
        String str = "BACK_FACING";
        if (AppHelper.hasMultipleCameras()) {
            str = "FRONT_FACING";
        }
        sourceConfig = new CameraSourceConfig(str, displayMode.getCameraSizeConfig());
        sourceConfig.sizeListener = new CameraSourceConfig.SizeListener() {
            @Override
            public final void onPreviewSizeChanged(MTCamera.PreviewSize camera) {
                float maxRenderSz;
                // Scale is the render width limit divided by the preview width, capped at 1 so the
                // image is never enlarged: a 1080 limit over a 1440-wide preview gives 0.75, and a
                // 720-wide preview gives 1. A null size keeps 1.
                if (camera != null) {
                    maxRenderSz = (float) displayMode.getMaxRenderSize().width;
                    maxRenderSz = Math.min(1.0F, maxRenderSz / camera.width);
                } else {
                    maxRenderSz = 1f;
                }
                previewController.renderer.setScale(maxRenderSz);
            }
        };
        return sourceConfig;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        ToastHelper.dismiss();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Clears a capture left pending by the result screen, so the next request is accepted.
        pendingCapture = false;
    }

    @Override
    public final void onMakeupPathChanged(String str) {
        // Opens the given URL in the shared web view page, titled with the permission-settings
        // string.
        CommonWebViewExtra content = new CommonWebViewExtra();
        content.url = str;
        content.title = this.getString(R.string.set_permission_title);
        AppModuleRouter.startCommonWebViewActivity(getActivity(), content);
    }

    @Override
    public final PreviewFeatureController.Config createPreviewConfig() {
        // Returns the same callback instance each time, so every picture goes through its
        // onPictureTaken.
        return captureCallback;
    }

    /**
     * The business fragment's callback; its looks list puts a look on through this camera's
     * makeup state and presenter.
     */
    public static final class CameraThemeCallback implements OperatingBusinessFragment.Callback {
        public final CameraFragment _fragment;

        public CameraThemeCallback(CameraFragment fragment) {
            this._fragment = fragment;
        }
    }

    /**
     * The panel's close ends the camera page.
     */
    public final void closePage() {
        exit(false, true);
    }

    /**
     * Leaves the camera page: with RESULT_OK for its caller when withResult is set, and without the
     * closing animation unless animated is.
     */
    public final void exit(boolean withResult, boolean animated) {
        ComponentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (withResult) {
            activity.setResult(-1);
        }
        activity.finish();
        if (!animated) {
            activity.overridePendingTransition(0, 0);
        }
    }
}
