/*
 * Releases the owner as many times as refCount holds when releaseAll starts. The count is read
 * only once.
 */
package unnamed

internal class ReleaseAllRunnable(private val owner: PooledKeyEntry) : Disposable {

    override fun releaseAll() {
        for (i in 0 until owner.refCount.get()) {
            owner.release()
        }
    }
}
