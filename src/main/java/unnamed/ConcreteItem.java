package unnamed;

import com.landafen.makeupcore.bean.CustomMakeupConcrete;

/**
 * One custom look in the manager's grid, with its check state.
 */
public final class ConcreteItem {
    public final CustomMakeupConcrete concrete;
    public boolean selected;

    public ConcreteItem(CustomMakeupConcrete concrete) {
        this.concrete = concrete;
    }
}
