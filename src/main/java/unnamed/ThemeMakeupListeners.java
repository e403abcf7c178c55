package unnamed;

import com.landafen.makeupcore.bean.ThemeMakeupCategory;

import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ThemeMakeupListeners {

    public HashMap<ThemeMakeupCategory.Type, CopyOnWriteArrayList<MakeupDownloadTask>> listenersByType;

    /**
     * Every Type gets an empty list up front, so a lookup by any Type never returns null.
     */
    public ThemeMakeupListeners() {
        ThemeMakeupCategory.Type[] types = ThemeMakeupCategory.Type.values();
        listenersByType = new HashMap<>(types.length);
        for (ThemeMakeupCategory.Type type : types) {
            listenersByType.put(type, new CopyOnWriteArrayList<MakeupDownloadTask>());
        }
    }

    /**
     * The holder class creates the instance on first access to it, and class initialisation makes
     * that creation thread-safe.
     */
    public static final class SingletonHolder {
        public static final ThemeMakeupListeners instance = new ThemeMakeupListeners();
    }
}
