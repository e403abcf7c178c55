/*
 * Keeps one MakeupDownloadTask list per ThemeMakeupCategory.Type, prefilled so that every enum
 * constant maps to a non-null list from the start.
 */
package unnamed;

import com.landafen.makeupcore.bean.ThemeMakeupCategory;

import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ThemeMakeupListeners {

    public HashMap<ThemeMakeupCategory.Type, CopyOnWriteArrayList<MakeupDownloadTask>> tasksByType;

    public ThemeMakeupListeners() {
        ThemeMakeupCategory.Type[] types = ThemeMakeupCategory.Type.values();
        tasksByType = new HashMap<>(types.length);
        for (ThemeMakeupCategory.Type type : types) {
            tasksByType.put(type, new CopyOnWriteArrayList<MakeupDownloadTask>());
        }
    }

    public static final class Holder {
        /**
         * The JVM creates this instance once, on first access to Holder, through class
         * initialization.
         */
        public static final ThemeMakeupListeners INSTANCE = new ThemeMakeupListeners();
    }
}
