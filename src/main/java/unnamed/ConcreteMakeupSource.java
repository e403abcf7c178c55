package unnamed;

import com.landafen.makeupcore.bean.CustomMakeupConcrete;
import com.landafen.makeupcore.bean.DatabaseManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The custom looks the panel lists: the "none" look first, then the saved ones, newest first.
 */
public final class ConcreteMakeupSource {
    public final CustomMakeupConcrete emptyConcrete = new CustomMakeupConcrete();

    public static final class Holder {
        public static final ConcreteMakeupSource INSTANCE = new ConcreteMakeupSource();
    }

    public CustomMakeupConcrete getNoneConcrete() {
        return emptyConcrete;
    }

    /**
     * Empty while nothing is saved, so the panel can show its empty view.
     */
    public List<CustomMakeupConcrete> loadConcreteList() {
        List<CustomMakeupConcrete> concretes = new ArrayList<>(CustomConcreteRepository.Holder.INSTANCE.loadAll());
        if (!concretes.isEmpty()) {
            concretes.add(0, emptyConcrete);
        }
        return concretes;
    }

    /**
     * Stores the finished download of a saved look.
     */
    public static void onConcreteDownloaded(CustomMakeupConcrete concrete) {
        DatabaseManager.getCustomMakeupConcreteDao().update(concrete);
    }
}
