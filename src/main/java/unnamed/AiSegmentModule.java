/*
 * Keeps the segmentation detector registered on the AI engine with the wanted option, and passes
 * its results to every SegmentListener in the extension registry. For each frame, fillEnableOption
 * ORs the listeners' flags, calls updateModule when needed and sets the frame's segment option.
 * dispatchResult then hands the engine result to the same listeners. updateModule registers the
 * detector on engineExecutor, and pending turns true only after that task finishes, so frames
 * handled before then run with segmentation off.
 */
package unnamed;

import com.landafen.mtlab.MTAiInterface.MTAiEngineResult;
import com.landafen.mtlab.MTAiInterface.MTSegmentModule.MTSegmentOption;
import com.landafen.mtlab.MTAiInterface.MTSegmentModule.MTSegmentResult;
import com.landafen.mtlab.MTAiInterface.common.MTAiEngineEnableOption;
import com.landafen.mtlab.MTAiInterface.common.MTAiEngineFrame;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public final class AiSegmentModule extends AiEngineProcessor implements CameraStateListener {
    public MTSegmentOption segmentOption;
    /**
     * Wanted option. updateModule re-registers whenever this differs from segmentOption.option,
     * which holds the option last registered.
     */
    public volatile long currentOption;
    public AtomicBoolean pending = new AtomicBoolean();

    public boolean hasInitialized;

    public final void updateModule() {
        if (aiEngine == null) return;
        if (currentOption != segmentOption.option) {
            // Cleared before the asynchronous registration, so fillEnableOption disables
            // segmentation until the new option is live.
            pending.set(false);
            segmentOption.option = currentOption;
            segmentOption.isFstFrameInit = false;
            engineExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    aiEngine.registerModule(segmentOption.detectorType(), segmentOption);
                    MakeupUtils2.refreshTimeIfEnabled();

                    pending.set(true);
                }
            });
        }
    }

    @Override
    public final void releaseModule() {
        aiEngine.unregisterModule(segmentOption.detectorType());
        // Resetting to 0 makes the next updateModule see a difference from currentOption and
        // register again.
        segmentOption.option = 0;
        pending.set(false);
        MakeupUtils2.refreshTimeIfEnabled();
    }

    @Override
    public final void onStart() {
        if (!hasInitialized) {
            updateModule();
        }
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final boolean fillEnableOption(MTAiEngineFrame outputFrame, MTAiEngineEnableOption enableOption) {
        boolean isEnable;
        final long[] flag = {0};
        ArrayList<ExtendedSource> listeners = extensionRegistry.sources;
        if (listeners != null) {
            for (ExtendedSource listener : listeners) {
                if (listener instanceof SegmentListener) {
                    SegmentListener listener1 = (SegmentListener) listener;
                    // Each listener's value is OR-ed in as a bit mask: values 1 and 4 give 5. If
                    // every value is zero, segmentation stays off unless a registration has
                    // already completed.
                    flag[0] |= listener1.getFrameTimestamp();
                }
            }
        }
        isEnable = flag[0] != 0;
        if ((pending.get() || isEnable)) {
            updateModule();
        }

        // Even when listeners ask for segmentation, the option stays 0 and false is returned until
        // registration has finished.
        if (pending.get()) {
            enableOption.segmentOption.option = flag[0];
        } else {
            isEnable = false;
            enableOption.segmentOption.option = 0;
        }
        return isEnable;
    }

    @Override
    public final void dispatchResult(MTAiEngineFrame outputFrame, MTAiEngineResult aiEngineResult) {
        // Listeners receive null when the engine returned no result.
        MTSegmentResult segmentResult = aiEngineResult == null ? null : aiEngineResult.segmentResult;
        ArrayList<ExtendedSource> listeners = extensionRegistry.sources;
        if (listeners != null) {
            for (ExtendedSource listener : listeners) {
                if (listener instanceof SegmentListener) {
                    SegmentListener listener1 = (SegmentListener) listener;
                    listener1.onSegmentResult(segmentResult);
                }
            }
        }
    }

    public AiSegmentModule() {
        segmentOption = new MTSegmentOption();
        segmentOption.mode = 1;
        // Bits 0 and 2, which is 5.
        currentOption = 1 << 0 | 1 << 2;
    }
}
