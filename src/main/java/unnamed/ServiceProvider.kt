/*
 * Extends Closeable2 with getters returning ApplicationInfo and StateFlow2.
 */
package unnamed

interface ServiceProvider : Closeable2 {
    fun getStorage(): ApplicationInfo
    fun getAnalytics(): StateFlow2
}
