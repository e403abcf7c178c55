/*
 * Base class for host-owned components that initialize at most once. initialize marks the
 * component done and notifies the host only when hasPendingWork returns false, and
 * checkInitialized guards later use.
 */
package unnamed;

public abstract class GuardedInitializer extends HostedComponent {
    public boolean initialized;

    public GuardedInitializer(ComponentHost owner) {
        super(owner);
        // Registers this component with its host.
        host.componentCount++;
    }

    public abstract boolean hasPendingWork();

    /**
     * A true hasPendingWork changes nothing, so the call can be retried later; only a completed
     * call makes the next one throw.
     */
    public final void initialize() {
        if (this.initialized) {
            throw new IllegalStateException("Can't initialize twice");
        } else if (!hasPendingWork()) {
            host.onComponentInitialized();
            this.initialized = true;
        }
    }

    public final void checkInitialized() {
        if (!this.initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }
}
