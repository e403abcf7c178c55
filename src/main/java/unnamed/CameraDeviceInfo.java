/*
 * Describes one camera2 device for the camera library. The constructor reads CameraCharacteristics
 * once and turns facing, sensor orientation, output sizes, focus and flash modes, fps ranges,
 * region counts, the exposure range and the zoom limit into plain fields and string lists. The
 * list getters hand back the stored lists themselves, so callers share them. getFocusAreas later
 * reuses the stored characteristics together with rotation, zoom and facing to turn a view touch
 * into a sensor focus rectangle. resetState clears per-session choices such as the chosen sizes,
 * aspect ratio and zoom, while keeping the capability data.
 */
package unnamed;

import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.os.Build;
import android.util.Range;
import android.util.Size;

import com.landafen.library.camera.MTCamera;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class CameraDeviceInfo implements MTCamera.CameraInfo {
    public String alias;
    public boolean aeCompensationSupported;
    public boolean autoFocusSupported;
    /**
     * Stores the value given to setAspectRatio and returned by getAspectRatio; resetState sets it
     * back to null.
     */
    public MTCamera.AspectRatio callback;
    public String cameraId;
    /**
     * Kept after construction because getFocusAreas reads the active array size from it on every
     * call.
     */
    public CameraCharacteristics characteristics;
    public int displayOrientation;
    public boolean flashAvailable;
    /**
     * Each element is an int[2] of lower, then upper, target fps.
     */
    public ArrayList fpsRanges = new ArrayList<>();
    public String facing;
    public ArrayList flashModes = new ArrayList<>();
    public ArrayList focusModes = new ArrayList<>();
    public int index;
    public int maxExposureCompensation;
    public int maxFocusRegions;
    public int maxMeteringRegions;
    /**
     * Stays 0 unless the device reports a digital zoom above 1.
     */
    public float maxZoom;
    public boolean meteringSupported;
    public int minExposureCompensation;
    public String name;
    public MTCamera.PictureSize pictureSize;
    public ArrayList pictureSizes = new ArrayList<>();
    public MTCamera.PreviewSize previewSize;
    public ArrayList previewSizes = new ArrayList<>();
    /**
     * Degrees that getFocusAreas turns the normalised touch point by, about the centre of the
     * view.
     */
    public int rotation;
    public int sensorOrientation;
    /**
     * Zoom ratio that shrinks the focus crop: a value of 2 halves each side of the active array
     * region.
     */
    public float zoom = 1.0f;
    // The modes, exposure step and crop region the camera2 back end applies, and the JPEG
    // orientation of its captures.
    public String flashMode;
    public String focusMode;
    public int exposureComp;
    public Rect cropRegion;
    public int jpegOrientation;

    /**
     * Orders sizes by ascending pixel area, so after sorting the smallest comes first, e.g.
     * 640x480 (307200) before 1280x720 (921600).
     */
    public static final class SizeAreaComparator implements Serializable, Comparator<MTCamera.Size> {
        @Override
        public final int compare(MTCamera.Size first, MTCamera.Size second) {
            return (first.width * first.height) - (second.width * second.height);
        }
    }

    @Override
    public final String getCameraId() {
        return this.cameraId;
    }

    @Override
    public final boolean isFocusAreaSupported() {
        return this.autoFocusSupported;
    }

    @Override
    public final boolean isMeteringAreaSupported() {
        return this.meteringSupported;
    }

    // Maps a touch point in the view to a focus area in sensor coordinates
    public final List getFocusAreas(int touchX, int touchY, Rect viewRect, int areaWidth, int areaHeight) {
        // Normalises the touch to 0..1 of the view, e.g. (540, 960) in a 1080x1920 view gives
        // (0.5, 0.5).
        float[] points = new float[]{((float) touchX) / ((float) viewRect.width()), ((float) touchY) / ((float) viewRect.height())};
        Matrix matrix = new Matrix();
        // Rotates about the centre (0.5, 0.5) by the stored rotation, so the centre point stays
        // put and other points turn with it.
        matrix.setRotate((float) this.rotation, 0.5f, 0.5f);
        matrix.mapPoints(points);
        // For the front camera x is mirrored after rotation, e.g. 0.2 becomes 0.8.
        if ("FRONT_FACING".equals(this.facing)) {
            points[0] = 1.0f - points[0];
        }
        PointF point = new PointF(points[0], points[1]);
        float zoomRatio = this.zoom;
        Rect activeArray = this.characteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
        // Builds the crop region the zoom leaves visible, centred in the active array: with
        // 4000x3000 and zoom 2 the half sizes are 2000/1500 and 1000/750, giving (1000, 750, 3000,
        // 2250).
        int width = activeArray.width() / 2;
        int height = activeArray.height() / 2;
        int width2 = (int) ((((float) activeArray.width()) * 0.5f) / zoomRatio);
        int height2 = (int) ((((float) activeArray.height()) * 0.5f) / zoomRatio);
        Rect rect2 = new Rect(width - width2, height - height2, width + width2, height + height2);
        if (MakeupUtils2.timeEnabled) {
            point.toString();
            rect2.toString();
            MakeupUtils2.refreshTimeIfEnabled();
        }
        // Half-side of the square focus box, 0.06125 of the shorter crop side: 1500 in the example
        // gives 91.
        int min = (int) (0.06125f * ((float) Math.min(rect2.width(), rect2.height())));
        // Turns the view point into sensor orientation; any orientation other than 0, 90, 180 or
        // 270 throws IllegalArgumentException. With 90, (0.25, 0.1) becomes (0.1, 0.75).
        switch (this.sensorOrientation) {
            case 0:
                break;
            case 90:
                point = new PointF(point.y, 1.0f - point.x);
                break;
            case 180:
                point = new PointF(1.0f - point.x, 1.0f - point.y);
                break;
            case 270:
                point = new PointF(1.0f - point.y, point.x);
                break;
            default:
                throw new IllegalArgumentException("Unsupported Sensor Orientation");
        }
        // Scales the point into the crop rectangle; the centred example gives (2000, 1500) and the
        // box (1909, 1409, 2091, 1591).
        int centerX = (int) (((float) rect2.left) + (point.x * ((float) rect2.width())));
        int centerY = (int) (((float) rect2.top) + (point.y * ((float) rect2.height())));
        Rect rect3 = new Rect(centerX - min, centerY - min, centerX + min, min + centerY);
        // Each edge is passed through CameraPrefs.clamp against the crop rectangle's bounds on its
        // axis.
        rect3.left = CameraPrefs.clamp(rect3.left, rect2.left, rect2.right);
        rect3.top = CameraPrefs.clamp(rect3.top, rect2.top, rect2.bottom);
        rect3.right = CameraPrefs.clamp(rect3.right, rect2.left, rect2.right);
        rect3.bottom = CameraPrefs.clamp(rect3.bottom, rect2.top, rect2.bottom);
        if (MakeupUtils2.timeEnabled) {
            rect3.toString();
            MakeupUtils2.refreshTimeIfEnabled();
        }
        // The weight works out to (int) 122.5 = 122; the result is always a one-element list.
        MTCamera.FocusArea area = new MTCamera.FocusArea((int) ((0.1225f * 1000.0f) + 0.0f), rect3);
        List areas = new ArrayList();
        areas.add(area);
        return areas;
    }

    @Override
    public final int getMaxExposureCompensation() {
        return this.maxExposureCompensation;
    }

    @Override
    public final int getMinExposureCompensation() {
        return this.minExposureCompensation;
    }

    @Override
    public final boolean isExposureCompensationSupported() {
        return this.aeCompensationSupported;
    }

    @Override
    public final boolean isFlashSupported() {
        return this.flashAvailable;
    }

    /**
     * Clears the per-session selections and restores zoom 1 and index 0; the capability lists and
     * flags read in the constructor are kept.
     */
    public final void resetState() {
        this.previewSize = null;
        this.pictureSize = null;
        this.callback = null;
        this.name = null;
        this.alias = null;
        this.zoom = 1.0f;
        this.index = 0;
    }

    /**
     * With null characteristics only the id and the null characteristics are stored, leaving
     * facing null and every list empty; getFocusAreas dereferences the characteristics, so it
     * needs them non-null.
     */
    public CameraDeviceInfo(String cameraId, CameraCharacteristics characteristics) {
        this.cameraId = cameraId;
        if (characteristics != null) {
            // LENS_FACING 0, 1 and 2 are the camera2 front, back and external constants; any other
            // value leaves facing null.
            int lensFacing = characteristics.get(CameraCharacteristics.LENS_FACING).intValue();
            switch (lensFacing) {
                case 0:
                    this.facing = "FRONT_FACING";
                    break;
                case 1:
                    this.facing = "BACK_FACING";
                    break;
                case 2:
                    this.facing = "EXTERNAL";
                    break;
                default:
                    break;
            }
            Integer orientation = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);
            // A missing orientation counts as 0, which getFocusAreas treats as no turn.
            this.sensorOrientation = orientation == null ? 0 : orientation.intValue();
            if (this.previewSizes.isEmpty()) {
                StreamConfigurationMap map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
                if (map != null) {
                    // Preview candidates are the sizes a SurfaceTexture output supports, kept only
                    // when PreviewSizeFilter.isAllowed accepts them, then sorted by area.
                    Size[] outputSizes = map.getOutputSizes(SurfaceTexture.class);
                    if (outputSizes != null && outputSizes.length > 0) {
                        for (Size size : outputSizes) {
                            MTCamera.PreviewSize candidate = new MTCamera.PreviewSize(size.getWidth(), size.getHeight());
                            if (PreviewSizeFilter.isAllowed(candidate)) {
                                this.previewSizes.add(candidate);
                            }
                        }
                        Collections.sort(this.previewSizes, new SizeAreaComparator());
                    }
                }
            }
            if (this.pictureSizes.isEmpty()) {
                StreamConfigurationMap map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
                if (map != null) {
                    // Picture sizes come from JPEG outputs, filtered by PictureSizeFilter and
                    // sorted the same way.
                    Size[] outputSizes = map.getOutputSizes(ImageFormat.JPEG);
                    if (outputSizes != null && outputSizes.length > 0) {
                        for (Size size : outputSizes) {
                            MTCamera.PictureSize candidate = new MTCamera.PictureSize(size.getWidth(), size.getHeight());
                            if (PictureSizeFilter.isAllowed(candidate)) {
                                this.pictureSizes.add(candidate);
                            }
                        }
                        Collections.sort(this.pictureSizes, new SizeAreaComparator());
                    }
                }
            }
            if (this.focusModes.isEmpty()) {
                int[] afModes = characteristics.get(CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES);
                if (afModes != null) {
                    for (int afMode : afModes) {
                        String focusMode;
                        // Maps camera2 AF mode codes 0 to 5 to focus mode strings, with 0 (AF off)
                        // named fixed; unknown codes are skipped.
                        switch (afMode) {
                            case 0:
                                focusMode = "fixed";
                                break;
                            case 1:
                                focusMode = "auto";
                                break;
                            case 2:
                                focusMode = "macro";
                                break;
                            case 3:
                                focusMode = "continuous-video";
                                break;
                            case 4:
                                focusMode = "continuous-picture";
                                break;
                            case 5:
                                focusMode = "edof";
                                break;
                            default:
                                focusMode = null;
                                break;
                        }
                        if (focusMode != null) {
                            if ("FRONT_FACING".equals(this.facing)) {
                                FocusModeSupport.checkFront(focusMode);
                            }
                            if ("BACK_FACING".equals(this.facing)) {
                                FocusModeSupport.checkBack(focusMode);
                            }
                            this.focusModes.add(focusMode);
                        }
                    }
                }
            }
            Integer afRegions = characteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AF);
            // A missing region count means 0, which turns off the matching focus or metering
            // support flag below.
            this.maxFocusRegions = afRegions == null ? 0 : afRegions.intValue();
            Integer aeRegions = characteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AE);
            this.maxMeteringRegions = aeRegions == null ? 0 : aeRegions.intValue();
            if (this.fpsRanges.isEmpty()) {
                Range<Integer>[] ranges = characteristics.get(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES);
                if (ranges != null) {
                    for (Range<Integer> range : ranges) {
                        // Each range is stored as {lower, upper}, e.g. [15, 30] becomes {15, 30}.
                        int[] fpsRange = {0, 0};
                        fpsRange[0] = range.getLower();
                        fpsRange[1] = range.getUpper();
                        this.fpsRanges.add(fpsRange);
                    }
                }
            }
            // Touch focus needs at least one AF region and the auto mode (AF code 1) in the list.
            this.autoFocusSupported = this.maxFocusRegions > 0 && this.focusModes.contains("auto");
            this.meteringSupported = this.maxMeteringRegions > 0;
            Boolean hasFlash = characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
            // Flash modes are filled only when the device reports a flash unit; otherwise the list
            // stays empty.
            if (hasFlash != null && hasFlash && this.flashModes.isEmpty()) {
                int[] aeModes = characteristics.get(CameraCharacteristics.CONTROL_AE_AVAILABLE_MODES);
                if (aeModes != null) {
                    for (int aeMode : aeModes) {
                        String flashMode;
                        // AE codes 2 and 3 are the camera2 auto-flash and always-flash modes,
                        // mapped to auto and on; other AE modes add nothing.
                        switch (aeMode) {
                            case 2:
                                flashMode = "auto";
                                break;
                            case 3:
                                flashMode = "on";
                                break;
                            default:
                                flashMode = null;
                                break;
                        }
                        // On the front camera a mode is kept only when
                        // FlashModeSupport.isFrontSupported allows it; other facings keep every
                        // mapped mode.
                        if (flashMode != null && (!"FRONT_FACING".equals(this.facing) || FlashModeSupport.isFrontSupported(flashMode))) {
                            if ("BACK_FACING".equals(this.facing)) {
                                FlashModeSupport.checkBack(flashMode);
                            }
                            this.flashModes.add(flashMode);
                        }
                    }
                }
                // Off and torch are appended after the AE-derived modes without looking at the AE
                // list, under the same front-camera rule, so a back camera with AE modes [1, 2, 3]
                // ends with auto, on, off, torch.
                boolean addOff = !"FRONT_FACING".equals(this.facing) || FlashModeSupport.isFrontSupported("off");
                if ("BACK_FACING".equals(this.facing)) {
                    FlashModeSupport.checkBack("off");
                }
                if (addOff) {
                    this.flashModes.add("off");
                }
                boolean addTorch = !"FRONT_FACING".equals(this.facing) || FlashModeSupport.isFrontSupported("torch");
                if ("BACK_FACING".equals(this.facing)) {
                    FlashModeSupport.checkBack("torch");
                }
                if (addTorch) {
                    this.flashModes.add("torch");
                }
            }
            Boolean flashInfo = characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
            this.flashAvailable = flashInfo == null ? false : flashInfo.booleanValue();
            Range<Integer> compensationRange = characteristics.get(CameraCharacteristics.CONTROL_AE_COMPENSATION_RANGE);
            Integer zero = 0;
            // A missing range becomes [0, 0], which later makes aeCompensationSupported false.
            if (compensationRange == null) {
                compensationRange = new Range<>(zero, zero);
            }
            this.maxExposureCompensation = compensationRange.getUpper();
            this.minExposureCompensation = compensationRange.getLower();
            if (Build.VERSION.SDK_INT >= 23) {
                Boolean lockAvailable = characteristics.get(CameraCharacteristics.CONTROL_AE_LOCK_AVAILABLE);
                if (lockAvailable != null) {
                    lockAvailable.booleanValue();
                }
            }
            // Supported when either bound is nonzero, e.g. [-12, 12] or [0, 4].
            this.aeCompensationSupported = this.maxExposureCompensation != 0 || this.minExposureCompensation != 0;
            Float maxDigitalZoom = characteristics.get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM);
            if (maxDigitalZoom != null && maxDigitalZoom.floatValue() > 1.0f) {
                // The cast truncates, so a reported 4.8 is stored as 4.0; values of 1 or less
                // leave maxZoom at 0.
                this.maxZoom = (int) maxDigitalZoom.floatValue();
            }
            int[] stabilizationModes = characteristics.get(CameraCharacteristics.CONTROL_AVAILABLE_VIDEO_STABILIZATION_MODES);
            if (stabilizationModes != null && stabilizationModes.length > 0) {
                int length = stabilizationModes.length;
                for (int position = 0; position < length; position++) {
                    int mode = stabilizationModes[position];
                }
            }
        }
        // Stored last, after all derived fields, for getFocusAreas to reuse.
        this.characteristics = characteristics;
    }

    @Override
    public final String getFacing() {
        return this.facing;
    }

    @Override
    public final int getSensorOrientation() {
        return this.sensorOrientation;
    }

    @Override
    public final MTCamera.PreviewSize getPreviewSize() {
        return this.previewSize;
    }

    @Override
    public final MTCamera.PictureSize getPictureSize() {
        return this.pictureSize;
    }

    public final String getName() {
        return this.name;
    }

    public final String getAlias() {
        return this.alias;
    }

    @Override
    public final List<String> getFlashModes() {
        // The stored list itself is returned, so changes by the caller show up here.
        return this.flashModes;
    }

    @Override
    public final List<String> getFocusModes() {
        return this.focusModes;
    }

    @Override
    public final List<int[]> getFpsRanges() {
        return this.fpsRanges;
    }

    @Override
    public final List<MTCamera.PreviewSize> getPreviewSizes() {
        return this.previewSizes;
    }

    @Override
    public final List<MTCamera.PictureSize> getPictureSizes() {
        return this.pictureSizes;
    }

    @Override
    public final void setAspectRatio(MTCamera.AspectRatio aspectRatio) {
        this.callback = aspectRatio;
    }

    @Override
    public final MTCamera.AspectRatio getAspectRatio() {
        return this.callback;
    }

    @Override
    public final String getFlashMode() {
        return this.flashMode;
    }

    @Override
    public final String getFocusMode() {
        return this.focusMode;
    }

    /** Camera2 offers no scene modes here. */
    @Override
    public final List<String> getSupportedSceneModes() {
        return new ArrayList<>();
    }
}
