package unnamed;

import java.util.HashMap;

/**
 * The AR parts a BeautyEffectManager shows, one a data type.
 */
public final class DecorationStore {
    public final HashMap<PartDataType, ARPlistDataBase> decorations = new HashMap<>();
}
