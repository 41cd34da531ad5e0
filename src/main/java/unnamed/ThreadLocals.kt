/*
 * Holds a shared zero index and four per-thread slots, each starting as null.
 */
package unnamed

@JvmField
val DEFAULT_INDEX: Int = 0

private val requestLegacyHeaders: Array<ThreadLocal<Any?>> = Array(4) { ThreadLocal() }
