package unnamed;

import com.landafen.makeupcore.bean.ThemeMakeupConcrete;

/**
 * The look last chosen in the selfie camera's looks panel; null when none (or the empty look) is
 * chosen.
 */
public final class SelectedConcreteRecord {
    public ThemeMakeupConcrete concrete;

    public final void reset() {
        concrete = null;
    }
}
