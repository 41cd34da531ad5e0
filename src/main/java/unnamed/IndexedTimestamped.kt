/*
 * Read-only view of an item's timing, ordering and retry values.
 */
package unnamed

interface IndexedTimestamped {
    fun getTimestamp(): Long

    fun getIndex(): Int

    fun getRetryCount(): Int

    fun getDeadline(): Long

    fun getPriority(): Int
}
