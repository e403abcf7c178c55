package unnamed;

import com.landafen.makeupcore.bean.ThemeMakeupConcrete;
import com.landafen.makeupeditor.db.concrete.ThemeMakeupConcreteQuery;

/**
 * Stores that the look chosen in the looks panel is no longer new (its badge was cleared).
 */
public final class SaveConcreteNewStateTask implements Runnable {
    public final ThemeMakeupConcrete concrete;

    public SaveConcreteNewStateTask(ConcreteAdapterDelegate adapter) {
        this.concrete = adapter.selectedConcrete;
    }

    @Override
    public void run() {
        if (concrete != null) {
            ThemeMakeupConcreteQuery.updateConcrete(concrete);
        }
    }
}
