/*
 * Handles a load result by keeping the preferences and remote config from its body, then creating
 * a session-info task and a size-chooser task, fed from the config when one is present, and adding
 * both as subtasks. isReady turns true once handleResult has succeeded. isConfigEnabled reads a
 * flag from the config whose key is built from the config's tag.
 */
package unnamed;

import java.util.Objects;

public final class ConfigLoadTask extends BaseLoadTask {
    public CameraRemoteConfig configData;
    public Camera2Preferences settings;
    public SessionInfo sessionInfo;
    public CameraSizeChooser sourceInfo;

    @Override
    public final boolean handleResult(LoadResult result) {
        // With a missing result or body, no fields change and false is returned, so isReady stays
        // false if no call ever succeeds.
        if (result == null || result.body == null) {
            if (MakeupUtils2.timeEnabled) MakeupUtils2.updateTimeNow();
            return false;
        }
        if (MakeupUtils2.timeEnabled) MakeupUtils2.refreshTimeIfEnabled();
        Objects.requireNonNull(result.body);
        LoadResultBody body = result.body;
        this.settings = body.preferences;
        this.configData = body.config;

        SessionInfo session = new SessionInfo();
        this.sessionInfo = session;
        CameraSizeChooser sizeChooser = new CameraSizeChooser();
        this.sourceInfo = sizeChooser;
        CameraRemoteConfig config = this.configData;
        // With no config the two subtasks are still created and added, just without config data.
        if (config != null) {
            sizeChooser.cacheStore = config.sizeConfig;
            session.config = config.sessionConfig;
        }

        // The session task is added before the size chooser.
        addSubTask(this.sessionInfo);
        addSubTask(this.sourceInfo);
        return true;
    }

    public final boolean isConfigEnabled() {
        CameraRemoteConfig config = this.configData;
        if (config != null) {
            // The key is the config's tag followed by configEnable, looked up with this task's
            // primary and secondary ids; a missing config or a null answer both give false.
            Boolean enabled = config.getBooleanWithFallback(config.tag + "configEnable", this.primaryId, this.secondaryId);
            if (enabled != null) {
                return enabled;
            }
        }
        return false;
    }

    public final boolean isReady() {
        return this.sessionInfo != null && this.sourceInfo != null;
    }

    public ConfigLoadTask(BaseLoadTask.Builder builder) {
        super(builder);
    }
}
