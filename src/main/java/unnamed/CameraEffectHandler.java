/*
 * Feeds camera events, preview geometry, frame data, and face and body-segment results into a
 * shared EffectState that holds an MTRtEffectRender. Most callbacks compare the new value with the
 * copy held in state. They store it and touch the renderer only when it changed, so repeated
 * identical events cost no renderer work. A change is pushed either through state.updateRenderer()
 * or through a direct renderer setter, and only when a renderer is present. The flag getters
 * report 1 or 0 from what the renderer needs, and 0 while no renderer exists.
 */
package unnamed;

import android.graphics.Rect;
import android.graphics.RectF;

import com.landafen.core.MTRtEffectRender;
import com.landafen.library.camera.MTCamera;
import com.landafen.mtlab.MTAiInterface.MTFaceModule.MTFaceResult;
import com.landafen.mtlab.MTAiInterface.MTSegmentModule.MTSegment;
import com.landafen.mtlab.MTAiInterface.MTSegmentModule.MTSegmentResult;

import java.util.Objects;

public abstract class CameraEffectHandler extends BaseCameraHandler {

   public EffectState effectState;

    @Override
    public final long getFaceOptionFlags() {
        MTRtEffectRender renderer = this.effectState.renderer;
        boolean isRequired = false;
        if (renderer != null) {
            isRequired = renderer.isNeedFaceDetector();
        }
        return isRequired ? 1L : 0L;
    }

    @Override
    public final void onPreviewLayout(RectF faceRoi, boolean faceChanged, Rect selectedRoi, boolean hasPreviousRoi, Rect previousRoi) {
        EffectState state = this.effectState;
        Objects.requireNonNull(state);
        if (selectedRoi != null && !state.roiRect.equals(selectedRoi)) {
            state.roiRect = selectedRoi;
            if (state.renderer != null) {
                state.updateRenderer();
            }
        }
    }

    @Override
    public final long getFrameTimestamp() {
        MTRtEffectRender renderer = this.effectState.renderer;
        boolean isRequired = false;
        if (renderer != null) {
            isRequired = renderer.isNeedBodySegmentDetector();
        }
        return isRequired ? 1L : 0L;
    }

    @Override
    public final void onCameraOpened(MTCamera camera, MTCamera.CameraInfo desiredSize) {
        this.desiredSize = desiredSize;
        EffectState state = this.effectState;
        // Facing counts as front only for the exact string "FRONT_FACING"; any other value,
        // including null, counts as not front.
        boolean isFrontFacing = "FRONT_FACING".equals(desiredSize.getFacing());
        if (state.frontFacing != isFrontFacing) {
            state.frontFacing = isFrontFacing;
            if (state.renderer != null) {
                state.updateRenderer();
            }
        }
        // The scale type is re-applied on every open, even when facing did not change.
        applyScaleType(desiredSize.getAspectRatio());
    }

    @Override
    public final void onExposureChanged(int orientation) {
        EffectState state = this.effectState;
        if (state.deviceOrientation != orientation) {
            // The new value goes straight to the renderer's device orientation setter rather than
            // through updateRenderer.
            state.deviceOrientation = orientation;
            MTRtEffectRender renderer = state.renderer;
            if (renderer != null) {
                renderer.setDeviceOrientation(orientation);
            }
        }
    }

    @Override
    public final void onPreviewRatioSet(MTCamera.AspectRatio cameraRatio) {
        applyScaleType(cameraRatio);
    }

    @Override
    public final void onSegmentResult(MTSegmentResult segmentResult) {
        // Only the half-body mask is used. A null result or null mask is ignored, and the mask's
        // texture id, width and height go directly to the renderer.
        if (segmentResult != null) {
            MTSegment mask = segmentResult.halfBodySegment;
            if (mask != null) {
                MTRtEffectRender renderer = this.effectState.renderer;
                if (renderer != null) {
                    renderer.setBodyTexture(mask.textureID, mask.textureWidth, mask.textureHeight);
                }
            }
        }
    }

    @Override
    public final void onCapture(FrameEvent states) {
        MTRtEffectRender.MLabRtEffectFrameType frameType;
        // captureFrame true selects CaptureFrame and false selects VideoFrame. Switching between
        // them triggers updateRenderer.
        if (states.captureFrame) {
            frameType = MTRtEffectRender.MLabRtEffectFrameType.MLabRtEffectFrameType_CaptureFrame;
        } else {
            frameType = MTRtEffectRender.MLabRtEffectFrameType.MLabRtEffectFrameType_VideoFrame;
        }

        EffectState state = this.effectState;
        if (state.frameType != frameType) {
            state.frameType = frameType;
            if (state.renderer != null) {
                state.updateRenderer();
            }
        }

        // Pixel data is only stored here, not rendered. Stride is set equal to width, and a null
        // array leaves the previous frame fields untouched.
        FrameBuffer buffer = states.buffer;
        byte[] data = buffer.data;
        if (data != null) {
            int dataSize = buffer.width;
            EffectState target = this.effectState;
            int height = buffer.height;
            int orientation = buffer.orientation;
            target.frameData = data;
            target.frameWidth = dataSize;
            target.frameHeight = height;
            target.frameStride = dataSize;
            target.frameOrientation = orientation;
        }

    }

    @Override
    public final void onFaceResult(MTFaceResult previousRoi) {
        this.effectState.updateFaces(previousRoi);
    }

    /**
     * Matching uses identity against the AspectRatios constants. For example, RATIO_4_3 gives
     * Filter_Scale_4_3, while RATIO_16_9 or any other ratio keeps the 16:9 default.
     */
    public final void applyScaleType(MTCamera.AspectRatio cameraRatio) {
        // Any ratio other than 1:1 or 4:3 falls back to 16:9.
        MTRtEffectRender.MTFilterScaleType scaleType = MTRtEffectRender.MTFilterScaleType.Filter_Scale_16_9;
        if (cameraRatio == MTCamera.AspectRatios.RATIO_1_1) {
            scaleType = MTRtEffectRender.MTFilterScaleType.Filter_Scale_1_1;
        } else if (cameraRatio == MTCamera.AspectRatios.RATIO_4_3) {
            scaleType = MTRtEffectRender.MTFilterScaleType.Filter_Scale_4_3;
        }

        EffectState state = this.effectState;
        if (state.scaleType != scaleType) {
            state.scaleType = scaleType;
            if (state.renderer != null) {
                state.updateRenderer();
            }
        }
    }

    public CameraEffectHandler(EffectState state) {
        // The same state object goes to the base class and is kept here as effectState. Every
        // method dereferences it, so it must not be null.
        super(state);
        this.effectState = state;
    }

}
