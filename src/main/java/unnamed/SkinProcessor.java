/*
 * Connects skin detection to the AI engine processor. refreshSkinModule copies lastOption into
 * skinOption whenever they differ and re-registers the module on engineExecutor. Until that task
 * finishes, fillEnableOption returns false. Otherwise it ORs bits from each SkinModule and each
 * TimedCallback source into the frame's skin option. dispatchResult sends the engine's skin result
 * to every module and calls onTimeout on every TimedCallback source.
 */
package unnamed;

import com.landafen.mtlab.MTAiInterface.MTAiEngineResult;
import com.landafen.mtlab.MTAiInterface.MTSkinModule.MTSkinOption;
import com.landafen.mtlab.MTAiInterface.MTSkinModule.MTSkinResult;
import com.landafen.mtlab.MTAiInterface.common.MTAiEngineEnableOption;
import com.landafen.mtlab.MTAiInterface.common.MTAiEngineFrame;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public final class SkinProcessor
extends AiEngineProcessor {
    /**
     * Starts false and is cleared whenever a re-registration is scheduled. It becomes true only
     * after the executor task has registered the module.
     */
    public AtomicBoolean initialized = new AtomicBoolean();
    public ArrayList skinModules;
    public MTSkinOption skinOption = new MTSkinOption();
    /**
     * Compared with skinOption.option on each refresh, and a new registration is scheduled only
     * when the two differ.
     */
    public volatile long lastOption = 0L;

    @Override
    public final boolean fillEnableOption(MTAiEngineFrame frame, MTAiEngineEnableOption enableOption) {
        // Refreshing first means a changed option is seen, and registration scheduled, before the
        // initialized check.
        this.refreshSkinModule();
        if (!this.initialized.get()) {
            return false;
        }
        MTSkinOption option = enableOption.skinOption;
        ArrayList modules = this.skinModules;
        if (modules != null) {
            for (SkinModule module : (ArrayList<SkinModule>) modules) {
                // Bits accumulate by OR onto the option already present in enableOption. Modules
                // returning 0x1 and 0x4 leave 0x5 set.
                option.option |= module.computeSkinOption(frame);
            }
        }
        ArrayList<ExtendedSource> callbacks = this.extensionRegistry.sources;
        if (callbacks != null) {
            for (ExtendedSource callback : callbacks) {
                if (!(callback instanceof TimedCallback)) continue;
                TimedCallback timedCallback = (TimedCallback) callback;
                option.option |= timedCallback.getTimeoutMillis();
            }
        }
        // False when neither the modules nor the callbacks set any bit.
        return option.option != 0L;
    }

    @Override
    public final void releaseModule() {
        // Unregisters by the same detectorType that the refresh task registered with.
        this.aiEngine.unregisterModule(this.skinOption.detectorType());
        MakeupUtils2.refreshTimeIfEnabled();
    }

    @Override
    public final void dispatchResult(MTAiEngineFrame frame, MTAiEngineResult result) {
        // A null engine result still reaches every module, as a null skin result.
        MTSkinResult skinResult = result == null ? null : result.skinResult;
        ArrayList modules = this.skinModules;
        if (modules != null) {
            for (SkinModule module : (ArrayList<SkinModule>) modules) {
                module.onFrameResult(frame, skinResult);
            }
        }
        ArrayList<ExtendedSource> callbacks = this.extensionRegistry.sources;
        if (callbacks != null) {
            for (ExtendedSource callback : callbacks) {
                if (!(callback instanceof TimedCallback)) continue;
                ((TimedCallback) callback).onTimeout();
            }
        }
    }

    @Override
    public final void onConfigChanged(AiEngineDetectProvider session, BackgroundHandler config) {
        super.onConfigChanged(session, config);
        this.refreshSkinModule();
    }

    public final void refreshSkinModule() {
        // Does nothing until an engine is present, and lastOption stays unapplied until then.
        if (this.aiEngine == null) {
            return;
        }
        if (this.lastOption == this.skinOption.option) {
            return;
        }
        // Cleared before the option changes, so fillEnableOption returns false from here until the
        // executor task sets it back to true.
        this.initialized.set(false);
        MTSkinOption mTSkinOption = this.skinOption;
        mTSkinOption.option = this.lastOption;
        this.engineExecutor.execute(new Runnable(){

            @Override
            public final void run() {
                SkinProcessor skinProcessor = SkinProcessor.this;
                // Registration runs on engineExecutor, not on the calling thread, with the option
                // that was copied just before.
                skinProcessor.aiEngine.registerModule(skinProcessor.skinOption.detectorType(), SkinProcessor.this.skinOption);
                MakeupUtils2.refreshTimeIfEnabled();
                SkinProcessor.this.initialized.set(true);
            }
        });
    }

    public static interface SkinModule {
        public void onFrameResult(MTAiEngineFrame frame, MTSkinResult result);

        public long computeSkinOption(MTAiEngineFrame frame);
    }

}
