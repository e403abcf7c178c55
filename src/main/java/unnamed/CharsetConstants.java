package unnamed;

import java.nio.charset.Charset;

public final class CharsetConstants {

    /**
     * Always 0, assigned in the static block.
     */
    public static final int ZERO;

    static {
        ZERO = 0;
        // Resolves the UTF-8 charset when the class is loaded
        Charset.forName("UTF-8");
    }

}
