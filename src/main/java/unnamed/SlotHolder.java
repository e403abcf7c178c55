/*
 * Holds one handle and two slot indexes on top of a manager that attaches, detaches and checks the
 * handle. release detaches, disposes the handle if present and resets both indexes to -1, their
 * unset value.
 */
package unnamed;

public class SlotHolder {
    public int pendingIndex = -1;
    public BuyProductListener handle;
    public int currentIndex = -1;
    public EglCore manager;

    public SlotHolder(EglCore manager) {
        this.manager = manager;
    }

    public final boolean load() {
        boolean needRemove = this.manager.attach(this.handle);
        // The time refresh runs only when attach returned false and timing is enabled.
        if (!needRemove && MakeupUtils2.timeEnabled) {
            MakeupUtils2.refreshTimeIfEnabled();
        }
        return needRemove;
    }

    public final void release() {
        this.manager.detach(this.handle);
        BuyProductListener t = this.handle;
        if (t != null) {
            t.dispose();
        }
        this.pendingIndex = -1;
        this.currentIndex = -1;
    }

    public final boolean isAvailable() {
        return this.manager.contains(this.handle);
    }
}
