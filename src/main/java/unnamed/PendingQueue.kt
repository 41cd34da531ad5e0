/*
 * Bundles a lock, two untyped lists and an open flag, initially true.
 */
package unnamed

class PendingQueue {
    val lock = Any()
    var waiters = ArrayList<Any?>()
    var notifications = ArrayList<Any?>()
    var open: Boolean = true
}
