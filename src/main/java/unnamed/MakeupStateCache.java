/*
 * Caches makeup selection state, mainly two sparse maps keyed by int: timestamps holding longs and
 * indexMap holding ints, both filled by merging incoming maps. The first merge into an empty cache
 * clones the incoming map. Later merges overwrite existing keys with incoming values and keep all
 * other keys. toString prints the timestamp map, followed by the indexMap value for each of its
 * keys.
 */
package unnamed;

import android.util.SparseArray;
import android.util.SparseIntArray;

import com.landafen.makeupcore.bean.RecentMakeupConcrete;
import com.landafen.makeupcore.bean.ThemeMakeupCategory;
import com.landafen.makeupcore.bean.ThemeMakeupConcrete;

import java.util.HashMap;

public final class MakeupStateCache
{
    public SparseArray<Long> timestamps;
    public SparseArray<Long> pendingTimestamps;
    public SparseArray<Long> previousTimestamps;
    public ThemeMakeupConcrete lastConcrete;
    public RecentMakeupConcrete recentConcrete;
    public RecentMakeupConcrete previousRecentConcrete;
    public ThemeMakeupConcrete selectedConcrete;
    public ThemeMakeupCategory selectedCategory;
    public HashMap<String, Integer> concreteIndexByName;
    public SparseIntArray indexMap;
    public boolean changed = false;
    public boolean dirty = false;

    public final void mergeTimestamps(SparseArray<Long> timestamps2)
    {
        if (timestamps == null)
        {
            // The -2 to -1 normalization happens only on this first clone; later merges copy
            // incoming values unchanged, -2 included.
            timestamps = timestamps2.clone();
            // A stored -2 is normalized to -1
            for (int i = 0; i < timestamps.size(); i++)
            {
                long i2 = -1;
                int k = timestamps.keyAt(i);
                if (timestamps.get(k, i2).longValue() == -2L)
                {
                    // append on an existing key replaces its value in place, so the size stays the
                    // same and the index loop still reaches every entry.
                    timestamps.append(k, -1L);
                }
            }
            return;
        }
        for (int i = 0; i < timestamps2.size(); i++)
        {
            long i2 = -1;
            int k = timestamps2.keyAt(i);
            long value = timestamps2.get(k, i2);
            timestamps.append(k, value);
        }
    }

    public final void mergeIndexes(SparseIntArray indexes2)
    {
        if (indexMap == null)
        {
            indexMap = indexes2.clone();
            return;
        }
        for (int i = 0; i < indexes2.size(); i++)
        {
            int k = indexes2.keyAt(i);
            int value = indexes2.get(k);
            indexMap.append(k, value);
        }
    }

    @Override
    public final String toString()
    {
        StringBuilder builder = new StringBuilder();
        if (timestamps != null)
        {
            builder.append(timestamps.toString());
            if (indexMap != null)
            {
                for (int i = 0; i < timestamps.size(); i++)
                {
                    int index = timestamps.keyAt(i);
                    long startTime = timestamps.get(index, -1L);
                    int concreteIndex = indexMap.get(index, -1);
                    // Indexes are appended with no separator, and -1 is written where indexMap
                    // lacks the key; timestamps {3=100} with indexMap {3=7} print "{3=100}7".
                    builder.append(concreteIndex);
                }
            }
        }
        return builder.toString();
    }
}
