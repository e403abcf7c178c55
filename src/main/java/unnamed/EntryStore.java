/*
 * String-keyed store of CacheEntry values with lookup, presence check and insertion.
 */
package unnamed;

@SuppressWarnings("unused")
public interface EntryStore {
  CacheEntry get(String key);

  boolean contains(String key);

  void put(String key, CacheEntry entry);
}
