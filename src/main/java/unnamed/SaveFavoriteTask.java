package unnamed;

import com.landafen.makeupcore.bean.ThemeMakeupConcrete;
import com.landafen.makeupeditor.db.concrete.ThemeMakeupConcreteQuery;

/**
 * Stores a look's favourite mark (set or cleared in the looks panel) in the database.
 */
public final class SaveFavoriteTask implements Runnable {
    public final ThemeMakeupConcrete concrete;

    public SaveFavoriteTask(ThemeMakeupConcrete concrete) {
        this.concrete = concrete;
    }

    @Override
    public void run() {
        ThemeMakeupConcreteQuery.updateConcrete(concrete);
    }
}
