package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A batch of layer changes that PartLayerManager.applyUpdates carries out in order.
 */
public final class DecorationUpdate {
    public final List<DecorationOp> ops;

    public DecorationUpdate(DecorationUpdateBuilder builder) {
        this.ops = new ArrayList<>(builder.updates);
    }

    public static final class DecorationUpdateBuilder {
        public final ArrayList<DecorationOp> updates = new ArrayList<>();

        /** The part to take away; null takes nothing away. */
        public DecorationUpdateBuilder setOldDecoration(ARPlistDataBase decoration) {
            if (decoration != null) {
                updates.add(new DecorationOp.Remove(decoration));
            }
            return this;
        }

        /** The part to add; null adds nothing. */
        public DecorationUpdateBuilder setNewDecoration(ARPlistDataBase decoration) {
            if (decoration != null) {
                updates.add(new DecorationOp.Add(decoration));
            }
            return this;
        }

        public DecorationUpdate build() {
            return new DecorationUpdate(this);
        }
    }
}
