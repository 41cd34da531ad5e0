package unnamed

/**
 * Adds an item count and a duration in nanoseconds to a statement binder.
 */
interface SizedSource: SqlStatementBinder {
    val count: Int

    val durationNanos: Long
} // End of SizedSource
