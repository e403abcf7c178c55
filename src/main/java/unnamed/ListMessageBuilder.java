/*
 * Builds a ListMessage with copy-on-write. Getters read the current instance. Each setter first
 * copies the instance if it has already been built, so a built message is not changed afterwards,
 * then applies the change through ListMessage's static mutators and returns this for chaining.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class ListMessageBuilder extends MessageBuilder implements MessageSchema {
    public ListMessageBuilder(DebugLog2 debugLog) {
        super(ListMessage.getDefaultInstance());
    }

    public final long getCreatedAt() {
        return ((ListMessage) this.instance).getCreatedAt();
    }

    public final long getUpdatedAt() {
        return ((ListMessage) this.instance).getUpdatedAt();
    }

    public final int getItemCount() {
        return ((ListMessage) this.instance).getItemCount();
    }

    public final ListItem getItem(int index) {
        return ((ListMessage) this.instance).getItem(index);
    }

    public final String getLabel() {
        return ((ListMessage) this.instance).getLabel();
    }

    /**
     * A read-only view, so callers cannot add items without going through the copy-on-write
     * setters.
     */
    public final List getItemsList() {
        return Collections.unmodifiableList(((ListMessage) this.instance).getItemsList());
    }

    public final ListMessageBuilder addItem(ListItemBuilder itemBuilder) {
        // After a build the instance may be shared, so it is copied before the first change; the
        // flag is then cleared so that later setters skip the copy.
        if (isBuilt) {
            copyOnWriteInternal();
            isBuilt = false;
        }
        // The item builder is built at this call, and its result is what gets appended.
        ListMessage.addItem((ListMessage) this.instance, (ListItem) itemBuilder.build());
        return this;
    }

    public final ListMessageBuilder setItem(int index, ListItem item) {
        if (isBuilt) {
            copyOnWriteInternal();
            isBuilt = false;
        }
        ListMessage.setItem((ListMessage) this.instance, index, item);
        return this;
    }

    public final ListMessageBuilder setVersion(int version) {
        if (isBuilt) {
            copyOnWriteInternal();
            isBuilt = false;
        }
        ListMessage.setVersion((ListMessage) this.instance, version);
        return this;
    }

    public final ListMessageBuilder setLabel(String label) {
        if (isBuilt) {
            copyOnWriteInternal();
            isBuilt = false;
        }
        ListMessage.setLabel((ListMessage) this.instance, label);
        return this;
    }

    public ListMessageBuilder() {
        super(ListMessage.getDefaultInstance());
    }
}
