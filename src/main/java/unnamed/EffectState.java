package unnamed;

import android.graphics.Rect;

import com.landafen.core.MTRtEffectRender;
import com.landafen.mtlab.MTAiInterface.MTFaceModule.MTFaceResult;

/**
 * What the camera's effect renderer is told: the camera's facing and orientation, the frame, the
 * faces, the crop and the scale. The camera handler sets each value and asks for an update when
 * one changes.
 */
public class EffectState {
    public MTRtEffectRender renderer;
    public boolean active = true;
    public Rect roiRect = new Rect();
    public boolean frontFacing;
    public int deviceOrientation;
    public MTRtEffectRender.MTFilterScaleType scaleType;
    public MTRtEffectRender.MLabRtEffectFrameType frameType;
    public byte[] frameData;
    public int frameWidth;
    public int frameHeight;
    public int frameStride;
    public int frameOrientation;
    public MTFaceResult faces;

    /**
     * The renderer takes the device orientation; the others it reads with each frame.
     */
    public void updateRenderer() {
        renderer.setDeviceOrientation(deviceOrientation);
    }

    public void updateFaces(MTFaceResult faces) {
        this.faces = faces;
    }
}
