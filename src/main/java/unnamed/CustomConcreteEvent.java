package unnamed;

import com.landafen.makeupcore.bean.CustomMakeupConcrete;

/**
 * Posted on the EventBus when a saved look's download state or progress changes.
 */
public final class CustomConcreteEvent {
    public final CustomMakeupConcrete concrete;

    public CustomConcreteEvent(CustomMakeupConcrete concrete) {
        this.concrete = concrete;
    }
}
