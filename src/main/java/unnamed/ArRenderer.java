/*
 * Turns camera, sensor and AI callbacks into state on a shared ArFaceRenderer. Frame data sets the
 * capture and facing flags, derives an orientation code, and pushes the gray image with its valid
 * rectangle. Segmentation results are pushed as textures, and face results are mapped and handed
 * to the renderer. Camera configuration or change picks a preview ratio that is swapped for even
 * orientation codes, so it depends on the latest onFrameData. The inner RendererCallback exposes
 * renderFrame to a render pipeline.
 */
package unnamed;

import android.graphics.Rect;
import android.graphics.RectF;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;

import com.landafen.library.camera.MTCamera;
import com.landafen.mtlab.MTAiInterface.MTFaceModule.MTFaceResult;
import com.landafen.mtlab.MTAiInterface.MTSegmentModule.MTSegment;
import com.landafen.mtlab.MTAiInterface.MTSegmentModule.MTSegmentResult;
import com.landafen.mtlab.arkernelinterface.core.ARKernelImageDataInterfaceJNI;

public final class ArRenderer extends BaseCameraHandler {
    public ArFaceRenderer renderer;
    /**
     * One callback per instance; its enabled state follows the inherited settings, and it renders
     * through the same renderer.
     */
    public RendererCallback rendererCallback = new RendererCallback();


    public ArRenderer(ArFaceRenderer renderer) {
        super(renderer);
        this.renderer = renderer;
    }

    @Override
    public final void updateValidRect(RectF rectF, boolean keepRatio, Rect previewRect, boolean keepRatio2, Rect viewRect) {
        // Expresses previewRect relative to viewRect's origin and keeps its size; the other
        // arguments are ignored. Example: a preview of (100,200)-(500,800) in a view at (0,100)
        // gives (100,100)-(500,700).
        int left = previewRect.left - viewRect.left;
        int top = previewRect.top - viewRect.top;
        int right = previewRect.width() + left;
        int bottom = previewRect.height() + top;
        this.renderer.validRect = new Rect(left, top, right, bottom);
    }

    @Override
    public final void initSensors(SdkConfig config, Bundle context) {
        // The manager is stored even when null, but the sensor is looked up only when a manager
        // exists.
        SensorManager sensorManager = (SensorManager) this.renderer.context.getSystemService("sensor");
        this.renderer.sensorManager = sensorManager;
        if (sensorManager != null) {
            this.renderer.rotationSensor = sensorManager.getDefaultSensor(11);
        }
    }

    @Override
    public final long getSegmentFlags() {
        // Builds a bitmask of tracked segment types: body sets bit 0, hair sets bit 2 and sky sets
        // bit 4. Tracking body and sky gives 1 + 16 = 17.
        long flags = 0;
        if (renderer.isTracking(SegmentType.BODY)) {
            flags |= 1;
        }

        if (renderer.isTracking(SegmentType.HAIR)) {
            flags |= 1 << 2;
        }

        if (renderer.isTracking(SegmentType.SKY)) {
            flags |= 1 << 4;
        }

        return flags;
    }

    @Override
    public final void pushSegmentTextures(MTSegmentResult result) {
        // Texture slots: 2 = half body, 3 = hair, 4 = sky
        if(null != result) {
            // Each segment that is present is pushed only while the renderer is initialized; a
            // null segment leaves its slot untouched.
            if(null != result.halfBodySegment) {
                MTSegment segment = result.halfBodySegment;
                if (renderer.initialized.get()) {
                    renderer.textureDataInterface.pushTextureData(2, segment.textureID, segment.textureWidth, segment.textureHeight);
                }
            }
            if(null != result.hairSegment) {
                MTSegment segment = result.hairSegment;
                if (renderer.initialized.get()) {
                    renderer.textureDataInterface.pushTextureData(3, segment.textureID, segment.textureWidth, segment.textureHeight);
                }
            }
            if(null != result.skySegment) {
                MTSegment segment = result.skySegment;
                if (renderer.initialized.get()) {
                    renderer.textureDataInterface.pushTextureData(4, segment.textureID, segment.textureWidth, segment.textureHeight);
                }
            }
        }
    }

    @Override
    public final void registerSensors() {
        Sensor sensor = this.renderer.rotationSensor;
        // A null sensor means none was found or initSensors has not stored one, so registration is
        // skipped; unregistering below uses the same guard.
        if (sensor != null) {
            this.renderer.sensorManager.registerListener(this.renderer.sensorListener, sensor, 1);
        }
    }

    @Override
    public final void unregisterSensors() {
        Sensor sensor = this.renderer.rotationSensor;
        if (sensor != null) {
            this.renderer.sensorManager.unregisterListener(this.renderer.sensorListener, sensor);
        }
    }

    @Override
    public final void onFrameData(FrameEvent frameEvent) {
        boolean isCapture = frameEvent.isCapture;
        int rotation = frameEvent.rotation;
        boolean isFrontFacing = frameEvent.cameraInfo.isFrontFacing;
        GrayImage image = frameEvent.image;
        // Frames that arrive before initialization are dropped entirely, including their capture
        // flag.
        if (renderer.initialized.get()) {
            renderer.isCapture = isCapture;
            boolean isBackFacing = !isFrontFacing;
            renderer.isBackFacing = isBackFacing;
            // Map rotation and facing to an EXIF-style orientation (1..8)
            int orientation = 1;
            // Rotations other than 0, 180 and 270 keep 1 for the back camera and use 5 for the
            // front. For example, rotation 180 gives 4 on the back camera and 8 on the front.
            if (rotation == 0) {
                orientation = isBackFacing ? 2 : 6;
            } else if (rotation == 180) {
                orientation = isBackFacing ? 4 : 8;
            } else if (rotation == 270) {
                orientation = isBackFacing ? 3 : 7;
            } else if (!isBackFacing) {
                orientation = 5;
            }
            renderer.orientationType = orientation;
            // The width is also passed as the row stride, so rows are read without padding.
            int imageId = renderer.imageDataInterface.pushSourceGrayImageData(image.data, image.width, image.height, image.width, image.orientation);
            // An id of -1 means the image was not accepted, so no valid rectangle is set for it;
            // the capture flag below is still passed on.
            if (imageId != -1) {
                ARKernelImageDataInterfaceJNI imageDataInterface = renderer.imageDataInterface;
                Rect validRect = renderer.validRect;
                imageDataInterface.setImageValidRect(imageId, validRect.left, validRect.top, validRect.width(), renderer.validRect.height());
            }
            renderer.kernelInterface.setIsCaptureFrame(isCapture);
        }
    }

    @Override
    public final long needsCameraData() {
        // Reports 1 only when the renderer is initialized and the kernel callback asks for type 7.
        // The && short-circuits, so the callback is not queried before initialization.
        return renderer.initialized.get() && renderer.kernelCallback.needDataRequireType(7) ? 1L : 0L;
    }

    @Override
    public final void onFaceResult(MTFaceResult result) {
        renderer.updateFaceData(FaceResultMapper.map(result));
    }

    @Override
    public final void onCameraConfigured(MTCamera camera, MTCamera.g settings) {
        if(settings != null) {
            updatePreviewRatio(settings.t());
        }
    }

    public final void updatePreviewRatio(MTCamera.c cameraType) {
        // Camera aspect constants other than the three matched fall back to DEFAULT.
        ArFaceRenderer.PreviewRatio rawRatio = ArFaceRenderer.PreviewRatio.DEFAULT;

        if(cameraType == MTCamera.d.g) {
            rawRatio = ArFaceRenderer.PreviewRatio.RATIO_1_1;
        } else if(cameraType == MTCamera.d.e) {
            rawRatio = ArFaceRenderer.PreviewRatio.RATIO_3_4;
        } else if(cameraType == MTCamera.d.a) {
            rawRatio = ArFaceRenderer.PreviewRatio.RATIO_9_16;
        }

        boolean swapDimensions = false;
        // Even orientation codes swap width and height; for example, RATIO_3_4 with code 6 becomes
        // a new 4:3 ratio.
        switch (renderer.orientationType) {
            case 2:
            case 4:
            case 6:
            case 8:
                swapDimensions = true;
                break;
        }

        if (swapDimensions) {
            renderer.previewRatio = new ArFaceRenderer.PreviewRatio(rawRatio.height, rawRatio.width);
        } else {
            renderer.previewRatio = rawRatio;
        }

    }

    @Override
    public final void onCameraChanged(MTCamera.c cameraType) {
        updatePreviewRatio(cameraType);
    }

    public final class RendererCallback implements RenderPipeline.Renderer {
        @Override
        public final String getName() {
            return "ARRenderer";
        }

        @Override
        public final boolean isEnabled() {
            // settings is inherited from BaseCameraHandler.
            return ArRenderer.this.settings.enabled;
        }

        @Override
        public final int render(int inputTexture, int outputTexture, int inputFramebuffer, int outputFramebuffer, int width, int height) {
            // Passes all six arguments straight to the renderer and returns its int unchanged.
            return renderer.renderFrame(inputTexture, outputTexture, inputFramebuffer, outputFramebuffer, width, height);
        }


        @Override
        public final String toString() {
            return "ARRenderer";
        }
    }
}
