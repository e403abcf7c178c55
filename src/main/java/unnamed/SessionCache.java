/*
 * Keeps one process-wide, thread-safe map of DownloadRecord entries, keyed by the concatenated
 * project and config strings.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class SessionCache {
  public static final String LOG_TAG =  LogTagBuilder.appendClassName(SessionCache.class, EnableListener.newStringBuilder("Debug_"));
  public ConcurrentHashMap<String, DownloadRecord> sessions = new ConcurrentHashMap<>();

  /**
   * The same key must be used to store an entry that removeEntry is expected to find.
   */
  public final String buildKey(String project, String config) {
    return EnableListener.concat(project, config);
  }

  public static void removeEntry(final SessionCache context, DownloadRecord entry) {
    // The key is rebuilt from the entry's own fields; removing a key that is absent leaves the map
    // unchanged.
    context.sessions.remove(context.buildKey(entry.project, entry.config));
  }

  public static final class Holder {
    /**
     * The instance is created on first access to Holder, because Java initializes the nested class
     * lazily.
     */
    public static final SessionCache INSTANCE = new SessionCache();
  }
}
