/*
 * Runnable that reports a module's completion code and message to its ModuleManager, logging
 * instead of throwing if that report fails.
 */
package unnamed;

import java.util.Objects;

public final class ModuleCompletionTask implements Runnable {
    public final ModuleManager owner;
    public final int code;
    public final String message;

    public ModuleCompletionTask(ModuleManager manager, int status, String message) {
        owner = manager;
        code = status;
        this.message = message;
    }

    @Override
    public final void run() {
        // A null owner throws here, outside the try, so it propagates instead of being logged.
        Objects.requireNonNull(this.owner);
        try {
            this.owner.notifyModuleCompleted(this.code, this.message);
        } catch (ModuleException e) {
            ModuleManager.logger.error("notifyModuleCompleted failed", e);
        }
    }
}
