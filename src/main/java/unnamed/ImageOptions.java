/*
 * Holds database setup values (context, name, helper factory, config, callbacks, two executors and
 * two flags), and isValid checks a from/to pair against the flags.
 */
package unnamed;

import android.content.Context;

import java.util.List;
import java.util.concurrent.Executor;

public final class ImageOptions {
    public final OpenHelper.Factory factory;
    public final Context context;
    public final String name;
    public final Database.Config config;
    public final List<Database.Callback> callbacks;
    public final Executor queryExecutor;
    public final Executor transactionExecutor;
    public final boolean allowMainThreadQueries;
    public final boolean multiInstanceInvalidation;

    public ImageOptions(
            Context context,
            String name,
            OpenHelper.Factory factory,
            Database.Config config,
            List callbacks,
            boolean allowMainThreadQueries,
            Database.JournalMode journalMode,
            Executor queryExecutor,
            Executor transactionExecutor,
            boolean multiInstanceInvalidation,
            boolean multiInstanceEnabled) {
        this.factory = factory;
        this.context = context;
        this.name = name;
        this.config = config;
        this.callbacks = callbacks;
        this.queryExecutor = queryExecutor;
        this.transactionExecutor = transactionExecutor;
        // The field allowMainThreadQueries takes the multiInstanceInvalidation argument, and the
        // field multiInstanceInvalidation takes multiInstanceEnabled.
        this.allowMainThreadQueries = multiInstanceInvalidation;
        this.multiInstanceInvalidation = multiInstanceEnabled;
    }

    public final boolean isValid(int from, int to) {
        boolean z = true;
        // Example: from 3 to 2 with multiInstanceInvalidation true gives false; any other case
        // returns the value of allowMainThreadQueries.
        if (from > to && multiInstanceInvalidation) {
            return false;
        }
        return !allowMainThreadQueries ? false : z;
    }
}
