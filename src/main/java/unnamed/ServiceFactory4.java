/*
 * A Provider whose kind selects what get builds from the source's value. Kinds 0 to 3 build an
 * AdEventDispatcher, a SetWrapper, a TaskWrapper or RequestSettings, and any other kind returns a
 * ModeTracker without touching source. Each call builds a new object.
 */
package unnamed;

import java.util.Set;

public final class ServiceFactory4 implements Provider2 {
    public final int kind;
    public final Object source;

    public ServiceFactory4(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                // Here the source must be both a ComponentSource and a SetProvider, or the cast
                // throws.
                Set set0 = ((SetProvider)(ComponentSource)this.source).get();
                return new AdEventDispatcher(set0);
            case 1:
                Set set1 = (Set)((ComponentSource)this.source).get();
                return new SetWrapper(set1);
            case 2: TaskSource taskSource = (TaskSource)((ComponentSource)this.source).get();
                return new TaskWrapper(taskSource);
            case 3: RequestSource requestSource = (RequestSource)((ComponentSource)this.source).get();
                return new RequestSettings(requestSource);
        }
        // Any kind outside 0 to 3 falls through to this line.
        return new ModeTracker();
    }
}
