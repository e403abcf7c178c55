/*
 * Holds one old-API camera: its fixed facts from the constructor, and the supported lists and
 * current modes that updateFromParameters refills from the opened camera's Camera.Parameters. The
 * MTCamera.CameraInfo getters hand out these fields directly, so a caller sees whatever the latest
 * refresh stored. Aspect ratio, chosen sizes, zoom and display orientation are not read from the
 * parameters and keep whatever the camera code assigns. getAreas turns a touch point into the
 * camera's -1000..1000 focus and metering space, using the sensor orientation and facing fixed at
 * construction.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.hardware.Camera;

import com.landafen.library.camera.MTCamera;

import java.util.ArrayList;
import java.util.List;

/**
 * One camera of the old camera API: its facts from Camera.CameraInfo, what its parameters
 * support, and the sizes and modes now set on it.
 */
public final class CameraState implements MTCamera.CameraInfo {
    public final String cameraId;
    public final String facing;
    public final int orientation;
    /**
     * Not set by this class; it stays 0 until other camera code assigns it.
     */
    public int displayOrientation;
    public MTCamera.AspectRatio aspectRatio;
    public MTCamera.PreviewSize previewSize;
    public MTCamera.PictureSize pictureSize;
    public Integer zoomLevel;
    public String flashMode;
    public String focusMode;
    public boolean exposureSupported;
    public int maxExposure;
    public int minExposure;
    public boolean focusAreaSupported;
    public boolean meteringSupported;
    public List<String> supportedFlashModes = new ArrayList<>();
    public List<String> supportedFocusModes = new ArrayList<>();
    public List<String> supportedSceneModes = new ArrayList<>();
    public List<int[]> fpsRanges = new ArrayList<>();
    public List<MTCamera.PreviewSize> previewSizes = new ArrayList<>();
    public List<MTCamera.PictureSize> pictureSizes = new ArrayList<>();

    public CameraState(int id, Camera.CameraInfo info) {
        this.cameraId = String.valueOf(id);
        // Any facing that is not CAMERA_FACING_FRONT, external ones included, counts as back
        // facing.
        this.facing = info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT ? "FRONT_FACING" : "BACK_FACING";
        this.orientation = info.orientation;
    }

    /**
     * Reads what the opened camera supports, and the sizes and modes set on it.
     */
    public void updateFromParameters(Camera.Parameters parameters) {
        // The size lists are cleared before they are refilled, so calling this again for a
        // reopened camera does not pile up duplicates.
        previewSizes.clear();
        if (parameters.getSupportedPreviewSizes() != null) {
            for (Camera.Size size : parameters.getSupportedPreviewSizes()) {
                previewSizes.add(new MTCamera.PreviewSize(size.width, size.height));
            }
        }
        pictureSizes.clear();
        if (parameters.getSupportedPictureSizes() != null) {
            for (Camera.Size size : parameters.getSupportedPictureSizes()) {
                pictureSizes.add(new MTCamera.PictureSize(size.width, size.height));
            }
        }
        // The lists the parameters return are stored as given, and a null becomes an empty list,
        // so the getters below never return null.
        supportedFlashModes = parameters.getSupportedFlashModes() != null ? parameters.getSupportedFlashModes() : new ArrayList<>();
        supportedFocusModes = parameters.getSupportedFocusModes() != null ? parameters.getSupportedFocusModes() : new ArrayList<>();
        supportedSceneModes = parameters.getSupportedSceneModes() != null ? parameters.getSupportedSceneModes() : new ArrayList<>();
        fpsRanges = parameters.getSupportedPreviewFpsRange() != null ? parameters.getSupportedPreviewFpsRange() : new ArrayList<>();
        maxExposure = parameters.getMaxExposureCompensation();
        minExposure = parameters.getMinExposureCompensation();
        // Both limits being zero is how Camera.Parameters reports no exposure compensation; a
        // range such as -12..12 marks it as supported.
        exposureSupported = maxExposure != 0 || minExposure != 0;
        focusAreaSupported = parameters.getMaxNumFocusAreas() > 0;
        meteringSupported = parameters.getMaxNumMeteringAreas() > 0;
        // Camera.Parameters gives a null flash mode when the camera has no flash, so getFlashMode
        // can return null.
        flashMode = parameters.getFlashMode();
        focusMode = parameters.getFocusMode();
    }

    @Override
    public String getCameraId() {
        return cameraId;
    }

    @Override
    public String getFacing() {
        return facing;
    }

    @Override
    public int getSensorOrientation() {
        return orientation;
    }

    @Override
    public boolean isFocusAreaSupported() {
        return focusAreaSupported;
    }

    @Override
    public boolean isMeteringAreaSupported() {
        return meteringSupported;
    }

    @Override
    public boolean isFlashSupported() {
        // A camera whose only flash mode is "off" counts as having no flash here; "on" or "torch"
        // must be listed.
        return supportedFlashModes.contains("on") || supportedFlashModes.contains("torch");
    }

    @Override
    public boolean isExposureCompensationSupported() {
        return exposureSupported;
    }

    @Override
    public int getMaxExposureCompensation() {
        return maxExposure;
    }

    @Override
    public int getMinExposureCompensation() {
        return minExposure;
    }

    @Override
    public List<String> getFlashModes() {
        return supportedFlashModes;
    }

    @Override
    public List<String> getFocusModes() {
        return supportedFocusModes;
    }

    @Override
    public List<String> getSupportedSceneModes() {
        return supportedSceneModes;
    }

    @Override
    public List<int[]> getFpsRanges() {
        return fpsRanges;
    }

    @Override
    public List<MTCamera.PreviewSize> getPreviewSizes() {
        return previewSizes;
    }

    @Override
    public List<MTCamera.PictureSize> getPictureSizes() {
        return pictureSizes;
    }

    @Override
    public MTCamera.PreviewSize getPreviewSize() {
        return previewSize;
    }

    @Override
    public MTCamera.PictureSize getPictureSize() {
        return pictureSize;
    }

    @Override
    public String getFlashMode() {
        return flashMode;
    }

    @Override
    public String getFocusMode() {
        return focusMode;
    }

    @Override
    public MTCamera.AspectRatio getAspectRatio() {
        return aspectRatio;
    }

    @Override
    public void setAspectRatio(MTCamera.AspectRatio aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    /**
     * The focus or metering area around a point of the preview rect, in the camera's -1000..1000
     * space: the preview is the camera's image turned by its sensor orientation, and mirrored for
     * a front camera.
     */
    public List<MTCamera.FocusArea> getAreas(int x, int y, Rect preview, int halfWidth, int halfHeight) {
        // toPreview maps camera space to preview pixels: rotate by the sensor orientation, mirror
        // x for a front camera, scale 2000 units to the preview size, then move the origin to the
        // preview centre.
        Matrix toPreview = new Matrix();
        toPreview.setRotate(orientation);
        toPreview.postScale("FRONT_FACING".equals(facing) ? -1f : 1f, 1f);
        toPreview.postScale(preview.width() / 2000f, preview.height() / 2000f);
        // The translation uses only half the width and height, not preview.left or top, so x and y
        // must be relative to the preview rect's own corner.
        toPreview.postTranslate(preview.width() / 2f, preview.height() / 2f);
        Matrix toCamera = new Matrix();
        // Example: back camera, orientation 90, preview 1080x1920, tap at (540, 960), halves 100:
        // the box 440..640 by 860..1060 becomes -104..104 in x and -185..185 in y.
        toPreview.invert(toCamera);
        RectF rect = new RectF(x - halfWidth, y - halfHeight, x + halfWidth, y + halfHeight);
        // mapRect stores the bounding box of the mapped corners, so after a rotation width and
        // height trade places as in the example.
        toCamera.mapRect(rect);
        // Each edge is clamped to -1000..1000 on its own, so a box near the preview border shrinks
        // rather than moves inward.
        Rect area = new Rect(Math.max(-1000, Math.round(rect.left)), Math.max(-1000, Math.round(rect.top)),
                Math.min(1000, Math.round(rect.right)), Math.min(1000, Math.round(rect.bottom)));
        List<MTCamera.FocusArea> areas = new ArrayList<>();
        // The single area gets weight 1000.
        areas.add(new MTCamera.FocusArea(1000, area));
        return areas;
    }
}
