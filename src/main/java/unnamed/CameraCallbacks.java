/*
 * Groups the camera callback contracts: a preview listener with a readiness check and frame and
 * error hooks, a one-shot completion callback, and an abstract frame processor. The processor's
 * two abstract bitmap methods can be wrapped by optional start and end hooks, which receive the
 * frame data, detector index and output callback.
 */
package unnamed;

import android.graphics.Bitmap;

import com.landafen.library.camera.MTCamera;

public abstract class CameraCallbacks
{
    public static interface PreviewListener
    {
        public abstract boolean isReady();

        public abstract void onFrame(Bitmap bitmap, Object paramObject);

        public abstract void onError(MTCamera.FrameData frameData, Object paramObject);
    }

    public static abstract interface SimpleCallback
    {
        public abstract void onFinished();
    }

    public static abstract class FrameProcessor
    {
        /**
         * Empty by default, so subclasses override the start and end hooks only when they need
         * them.
         */
        public void onStart(MTCamera.FrameData frame, int detectorIndex, DetectorPipeline.OutputCallback outputCallback) {
        }

        public abstract void process(Bitmap paramBitmap, int paramInt, DetectorPipeline.OutputCallback outputCallback);

        public abstract void processBitmap(Bitmap paramBitmap, int paramInt, DetectorPipeline.OutputCallback outputCallback);

        public void onEnd(MTCamera.FrameData frame, int detectorIndex, DetectorPipeline.OutputCallback outputCallback) {
        }
    }
}
