/*
 * Holds the tuning values and marker objects for a segment-based semaphore. The spin count and
 * segment size can be set through system properties, defaulting to 100 and 16.
 */
package unnamed

@JvmField
internal val maxSpinCycles = systemIntProperty("kotlinx.coroutines.semaphore.maxSpinCycles", 100)

@JvmField
internal val PERMIT = SentinelValue("PERMIT", 5)

@JvmField
internal val TAKEN = SentinelValue("TAKEN", 5)

@JvmField
internal val BROKEN = SentinelValue("BROKEN", 5)

@JvmField
internal val CANCELLED = SentinelValue("CANCELLED", 5)

@JvmField
internal val SEGMENT_SIZE = systemIntProperty("kotlinx.coroutines.semaphore.segmentSize", 16)
