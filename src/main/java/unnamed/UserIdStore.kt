/*
 * Loads a user id once from the default shared preferences under a fixed key, using double-checked
 * locking: the volatile flag skips the lock after loading, and the write lock guards the single
 * read.
 */
package unnamed

import android.preference.PreferenceManager
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.withLock

object UserIdStore {
    val lock = ReentrantReadWriteLock()

    /**
     * Set before isLoaded, so a thread that sees the volatile flag true also sees the id; it stays
     * null if the key is absent.
     */
    var userId: String? = null
    @Volatile
    var isLoaded = false

    @JvmStatic
    fun loadUserId() {
        if (isLoaded) {
            return
        }
        lock.writeLock().withLock {
            // Rechecked under the lock so that concurrent first callers read preferences only
            // once.
            if (isLoaded) {
                return
            }
            userId =
                PreferenceManager.getDefaultSharedPreferences(AppContext2.getApplicationContext())
                    .getString("com.facebook.appevents.AnalyticsUserIDStore.userID", null)
            isLoaded = true
        }
    }
}
