/*
 * String-keyed store of values, with a timestamp and extras recorded on each write.
 */
package unnamed;

public interface KeyValueStore {
    StoredValue get(String key);

    boolean isEnabled();

    boolean contains(String key);

    void put(String key, String value, long time, Extras extras);
}
