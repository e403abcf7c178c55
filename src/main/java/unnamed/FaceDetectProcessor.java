/*
 * Runs a face-detection module on an AI engine. The requested option bitmask is copied into
 * faceOption, and the module is re-registered on engineExecutor; moduleReady stays false until
 * that registration finishes. For each frame, fillEnableOption ORs in the flags wanted by the
 * registered callbacks and by FaceResultSource extensions, then reports whether any flag is set.
 * dispatchResult later hands the face result to those same callbacks and sources.
 * AsyncFaceResultCallback passes each result on to its own TaskQueue instead of handling it
 * inline.
 */
package unnamed;

import com.landafen.mtlab.MTAiInterface.MTAiEngineResult;
import com.landafen.mtlab.MTAiInterface.MTFaceModule.MTFaceOption;
import com.landafen.mtlab.MTAiInterface.MTFaceModule.MTFaceResult;
import com.landafen.mtlab.MTAiInterface.common.MTAiEngineEnableOption;
import com.landafen.mtlab.MTAiInterface.common.MTAiEngineFrame;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;

public final class FaceDetectProcessor extends AiEngineProcessor {
    public ArrayList<FaceResultCallback> callbacks;
    public MTFaceOption faceOption;
    /**
     * This is the requested bitmask; refreshModule treats any difference from faceOption.option as
     * a change that needs re-registration.
     */
    public volatile long option;
    /**
     * Copied into every frame's face option, so a change takes effect on the next frame without
     * re-registering.
     */
    public volatile int maxFaceNum = 5;
    /**
     * Cleared when re-registration starts and set only after registerModule has run, so frames in
     * between request no face detection.
     */
    public AtomicBoolean moduleReady = new AtomicBoolean();

    public static abstract class AsyncFaceResultCallback implements FaceResultCallback {
        public abstract void handleFaceResult(MTFaceResult mTFaceResult);
        public TaskQueue worker = new TaskQueue(3);

        @Override
        public final void onFaceResult(MTAiEngineFrame mTAiEngineFrame, final MTFaceResult mTFaceResult) {
            this.worker.post(new Runnable() {
                @Override
                public final void run() {
                    AsyncFaceResultCallback.this.handleFaceResult(mTFaceResult);
                }
            });
        }
    }

    public interface FaceResultCallback {
        long getOptionFlags();

        void onFaceResult(MTAiEngineFrame mTAiEngineFrame, MTFaceResult mTFaceResult);
    }

    @Override
    public final boolean fillEnableOption(MTAiEngineFrame mTAiEngineFrame, MTAiEngineEnableOption mTAiEngineEnableOption) {
        // Refreshing first means a changed option starts re-registration, and this frame is then
        // skipped because moduleReady is false.
        refreshModule();
        if (!this.moduleReady.get()) {
            return false;
        }
        MTFaceOption mTFaceOption = mTAiEngineEnableOption.faceOption;
        ArrayList<FaceResultCallback> arrayList = this.callbacks;
        if (arrayList != null) {
            Iterator<FaceResultCallback> it = arrayList.iterator();
            while (it.hasNext()) {
                // Flags are ORed into the per-frame option from the enable option, not into
                // this.faceOption, so they only add bits and never clear ones already set.
                mTFaceOption.option |= it.next().getOptionFlags();
            }
        }
        ArrayList<ExtendedSource> sources = extensionRegistry.sources;
        if (sources != null) {
            Iterator<ExtendedSource> sourceIterator = sources.iterator();
            while (sourceIterator.hasNext()) {
                ExtendedSource source = sourceIterator.next();
                if (source instanceof FaceResultSource) {
                    mTFaceOption.option = (((FaceResultSource) source).getFaceOptionFlags()) | mTFaceOption.option;
                }
            }
        }
        // When this bit is set, faceActionIndependent is forced true; nothing here sets it back to
        // false.
        if ((mTFaceOption.option & 0x80000L) != 0) {
            mTFaceOption.faceActionIndependent = true;
        }
        mTFaceOption.maxFaceNum = this.maxFaceNum;
        // Returns false when nothing asked for a face flag, so no face detection is requested for
        // this frame.
        return mTFaceOption.option != 0;
    }

    @Override
    public final void onConfigChanged(AiEngineDetectProvider aiEngineDetectProvider, BackgroundHandler detectConfig) {
        super.onConfigChanged(aiEngineDetectProvider, detectConfig);
        refreshModule();
    }

    @Override
    public final void releaseModule() {
        this.aiEngine.unregisterModule(this.faceOption.detectorType());
        MakeupUtils2.refreshTimeIfEnabled();
    }

    // Re-registers the face module on the engine executor when the requested option changed.
    public final void refreshModule() {
        // While aiEngine is null, faceOption.option is left unchanged, so a later call after the
        // engine is set still sees the difference and registers the module.
        if (this.option == this.faceOption.option || this.aiEngine == null) {
            return;
        }
        this.moduleReady.set(false);
        // The option is updated before the task is queued, so repeated calls made before the
        // executor runs do not queue duplicate registrations.
        this.faceOption.option = this.option;
        this.engineExecutor.execute(new Runnable() {
            @Override
            public final void run() {
                FaceDetectProcessor.this.aiEngine.registerModule(FaceDetectProcessor.this.faceOption.detectorType(), FaceDetectProcessor.this.faceOption);
                MakeupUtils2.refreshTimeIfEnabled();
                FaceDetectProcessor.this.moduleReady.set(true);
            }
        });
    }

    public final void addCallback(FaceResultCallback faceResultCallback) {
        if (this.callbacks == null) {
            this.callbacks = new ArrayList<>();
        }
        this.callbacks.add(faceResultCallback);
    }

    @Override
    public final void dispatchResult(MTAiEngineFrame mTAiEngineFrame, MTAiEngineResult mTAiEngineResult) {
        // Callbacks are still called when the engine result is null and must accept a null face
        // result.
        MTFaceResult mTFaceResult = mTAiEngineResult == null ? null : mTAiEngineResult.faceResult;
        ArrayList<FaceResultCallback> arrayList = this.callbacks;
        if (arrayList != null) {
            Iterator<FaceResultCallback> it = arrayList.iterator();
            while (it.hasNext()) {
                it.next().onFaceResult(mTAiEngineFrame, mTFaceResult);
            }
        }
        ArrayList<ExtendedSource> sources = extensionRegistry.sources;
        if (sources != null) {
            Iterator<ExtendedSource> sourceIterator = sources.iterator();
            while (sourceIterator.hasNext()) {
                ExtendedSource source = sourceIterator.next();
                if (source instanceof FaceResultSource) {
                    ((FaceResultSource) source).onFaceResult(mTFaceResult);
                }
            }
        }
    }

    /**
     * faceOption.option starts at its own default while option holds the request, so the first
     * refreshModule with an engine registers the module unless the two already match.
     */
    public FaceDetectProcessor(long option) {
        MTFaceOption mTFaceOption = new MTFaceOption();
        this.faceOption = mTFaceOption;
        this.faceOption.mode = 8;
        this.option = option;
    }
}
