/*
 * Makes a 12-slot SimplePool usable from several threads by guarding acquire and release with one
 * lock.
 */
package unnamed

class SynchronizedPool<T : Any> : SimplePool<T>(12) {
    val lock = Any()

    override fun release(instance: T): Boolean {
        synchronized(lock) {
            return super.release(instance)
        }
    }

    override fun acquire(): T? {
        synchronized(lock) {
            return super.acquire()
        }
    }
}
