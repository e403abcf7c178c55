/*
 * Base class for host-owned components with two one-shot initialization paths. initializeIfNeeded
 * completes only when performInit returns false, while forceInitialize always runs the
 * onInitialize hook and completes. Either path throws once initialization has completed, and both
 * notify the host before setting the flag; checkInitialized throws until then.
 */
package unnamed;

public abstract class InitializableComponent extends HostedComponentBase {
    public boolean initialized;

    public InitializableComponent(ComponentHost owner) {
        super(owner);
        // Registers this component with its host.
        host.componentCount++;
    }

    public abstract boolean performInit();

    public void onInitialize() {
    }

    /**
     * A true result from performInit leaves the component uninitialized, so the call can be
     * repeated without throwing.
     */
    public final void initializeIfNeeded() {
        if (this.initialized) {
            throw new IllegalStateException("Can't initialize twice");
        } else if (!performInit()) {
            host.onComponentInitialized();
            this.initialized = true;
        }
    }

    public final void forceInitialize() {
        if (this.initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        // The hook runs before the host is notified, so a subclass finishes its setup before the
        // host counts the component as initialized.
        onInitialize();
        host.onComponentInitialized();
        this.initialized = true;
    }

    public final void checkInitialized() {
        if (!isInitialized()) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public final boolean isInitialized() {
        return this.initialized;
    }
}
