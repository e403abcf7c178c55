package unnamed;

import java.util.logging.Logger;

public final class Defaults {
    /**
     * NONE is a compile-time constant, so reading it never runs the static block.
     */
    public static final int NONE = 0;

    static {
        // The logger is created but not kept
        Logger.getLogger(Defaults.class.getName());
    }
}
