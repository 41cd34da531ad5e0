/*
 * Lockable whose lock and unlock cast the public lock field to Lock, so that field must hold a
 * Lock before either is called. The no-argument constructor fills it with a ReentrantLock.
 */
package unnamed

import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

open class LockAdapter : Lockable {
    @JvmField
    var lock: Any? = null

    constructor(lock: Any?) {
        this.lock = lock
    }

    constructor() {
        lock = ReentrantLock()
    }

    // Leaves [lock] unset.
    constructor(ignored: Int)

    override fun unlock() {
        (lock as Lock).unlock()
    }

    override fun lock() {
        (lock as Lock).lock()
    }
}
