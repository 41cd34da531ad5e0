/*
 * Reads a stored user id from the default shared preferences into memory once. A volatile flag
 * gives a fast exit, and a write lock lets only one thread do the read.
 */
package unnamed

import android.preference.PreferenceManager
import java.util.concurrent.locks.ReentrantReadWriteLock

object AnalyticsUserIdStore {
    val TAG: String = AnalyticsUserIdStore::class.java.simpleName
    val lock = ReentrantReadWriteLock()

    @Volatile
    var loaded = false
    var userId: String? = null
    fun loadUserId() {
        if (loaded) {
            return
        }

        lock.writeLock().lock()
        try {
            // Checked again under the lock, so a thread that waited for the lock skips a read that
            // is already done.
            if (!loaded) {
                val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(ContextProvider.applicationContext())
                userId = sharedPreferences.getString("com.facebook.appevents.AnalyticsUserIDStore.userID", null)
            }
            loaded = true
        } finally {
            lock.writeLock().unlock()
        }
    }
}
