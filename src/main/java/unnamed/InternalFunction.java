/*
 * Implements two named functions in one class, chosen by the constructor. "internal.eventLogger"
 * appends a LoggedEvent built from three evaluated arguments to an EntryTree's children, and
 * "internal.appMetadata" calls a Callable and wraps its result. The constructor sets mode, which
 * selects the branch in invoke, and target holds the tree or the callable to match.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

public final class InternalFunction extends NamedFunction {

    public final Object target;
    public final int mode;

    public InternalFunction(Callable callable) {
        super("internal.appMetadata");
        this.mode = 1;
        this.target = callable;
    }

    public InternalFunction(EntryTree tree) {
        super("internal.eventLogger");
        this.mode = 0;
        this.target = tree;
    }

    @Override
    public CacheEntry invoke(Evaluator input, List list) {
        switch (mode) {
            case 0: // internal.eventLogger
                // The argument count is checked before anything is evaluated. The arguments are
                // then evaluated in order: name, time, params.
                FunctionArgs.checkArgCount(name, 3, list);
                String eventName = input.evaluate((CacheEntry) list.get(0)).zzi();
                long eventTime = (long) FunctionArgs.toInteger(input.evaluate((CacheEntry) list.get(1)).zzh());
                CacheEntry result = input.evaluate((CacheEntry) list.get(2));

                Map eventParams;
                // If the third argument evaluates to anything other than an ObjectEntry, the event
                // gets an empty parameter map instead of an error.
                if (result instanceof ObjectEntry) {
                    eventParams = FunctionArgs.toMap((ObjectEntry) result);
                } else {
                    eventParams = new HashMap<>();
                }

                EntryTree sendEvent = (EntryTree) target;
                LoggedEvent event = new LoggedEvent(eventName, eventTime, eventParams);
                sendEvent.children.add(event);

                return CacheEntry.UNDEFINED;

            default: // internal.appMetadata
                // Any exception from the callable, checked or not, is swallowed and turned into
                // UNDEFINED.
                try {
                    return ValueConverter.wrap(((Callable) target).call());
                } catch (Exception e) {
                    return CacheEntry.UNDEFINED;
                }
        }
    }
}
