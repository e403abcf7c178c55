package unnamed;

import java.util.ArrayList;

/**
 * The parts of the photo editor's part bar, in their order.
 */
public final class PartRegistry {
    public ArrayList<MakeupPart> parts;

    public static final class Holder {
        public static final PartRegistry INSTANCE = new PartRegistry();
    }

    /**
     * The part was opened: its "new" tag goes.
     */
    public final void markPartShown(int partId) {
        MakeupPart part = MakeupPart.getPartEntity(partId);
        if (part != null) {
            part.setIsSelect(false);
        }
    }
}
