/*
 * Map of string keys to scores; putZero holds the object's monitor while it sets a key's score to
 * 0.0, replacing any earlier value.
 */
package unnamed;

import java.util.HashMap;

public final class ScoreMap
{
    public final HashMap scores = new HashMap();

    public final synchronized void putZero(String key) {
        scores.put(key, Double.valueOf(0.0D));
    }
}
