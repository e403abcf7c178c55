package unnamed;

import com.landafen.makeupcore.bean.ThemeMakeupCategory;
import com.landafen.makeupcore.bean.ThemeMakeupConcrete;

/**
 * The theme looks of the photo editor: the empty look ("-1", the photo as it is) and the category
 * of the user's recent looks.
 */
public final class ThemeMakeupManager {
    public ThemeMakeupCategory recentCategory;
    private ThemeMakeupConcrete emptyMakeup;

    public static final class Holder {
        public static final ThemeMakeupManager INSTANCE = new ThemeMakeupManager();
    }

    public final synchronized ThemeMakeupConcrete getEmptyMakeup() {
        if (emptyMakeup == null) {
            emptyMakeup = new ThemeMakeupConcrete();
            emptyMakeup.setMakeupId("-1");
        }
        return emptyMakeup;
    }

    public static boolean isEmptyMakeup(ThemeMakeupConcrete concrete) {
        return concrete == null || "-1".equals(concrete.getMakeupId());
    }
}
