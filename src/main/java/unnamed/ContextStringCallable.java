/*
 * Captures a context and two strings at construction so that CacheLoader2.load can run later, for
 * example on an executor thread, with them in that fixed order; exceptions from the load escape
 * call().
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Callable;

// Callable that passes the stored context and strings to CacheLoader2.load
public final class ContextStringCallable implements Callable {
    public final Context context;
    public final String key;
    public final String tag;
    
    public ContextStringCallable(Context context, String key, String tag) {
        this.context = context;
        this.key = key;
        this.tag = tag;
    }
    
    @Override
    public final Object call() throws Exception {
        return CacheLoader2.load(context, key, tag);
    }
}
