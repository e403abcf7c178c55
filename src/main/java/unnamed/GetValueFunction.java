/*
 * Expression function getValue(key, default). It looks up a string in the map stored for the
 * context's id and falls back to the evaluated default when nothing is found.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public final class GetValueFunction extends NamedFunction {

    public final TaggedValue context;

    public GetValueFunction(TaggedValue context) {
        super("getValue");
        this.context = context;
    }

    @Override
    public final CacheEntry call(Evaluator evaluator, List list) {
        // Exactly two arguments are required. Both are evaluated before the lookup, so the default
        // is evaluated even when the key is found.
        ArgumentChecks.requireCount("getValue", 2, list);
        CacheEntry keyEntry = evaluator.evaluate((CacheEntry) list.get(0));
        CacheEntry defaultEntry = evaluator.evaluate((CacheEntry) list.get(1));
        String key = keyEntry.asString();
        TaggedValue value = context;
        String str = null;
        Map entries = (Map) value.callback.values.getOrDefault(value.id, null);
        if (entries != null && entries.containsKey(key)) {
            str = (String) entries.get(key);
        }
        return str != null ? new StringCacheEntry(str) : defaultEntry;
    }
}
