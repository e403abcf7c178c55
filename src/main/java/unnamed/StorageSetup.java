/*
 * Builds a DataBlock from the given context and creates several empty local collections, none of
 * which outlive the constructor.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class StorageSetup {
    public StorageSetup(Context context, Extractor extractor){
        // None of the objects created here is kept.
        DataBlock dataBlock = new DataBlock(context);
        HashMap<String, ?> dbRecords = new HashMap<>();
        Set<String> dbKeysPresent = new HashSet<>();

        Map<String, ?> aggregatedRecords = new HashMap<>();
        aggregatedRecords.clear();
    }
}
