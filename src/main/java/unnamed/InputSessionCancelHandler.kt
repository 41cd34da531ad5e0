/*
 * Runs when an input session is cancelled. While holding the session lock, it marks the session
 * disposed, disposes each connection that is still reachable and then empties the list.
 */
package unnamed

import java.lang.ref.WeakReference

class InputSessionCancelHandler(
    private val session: InputSessionState,
    private val host: ViewCoroutineHost
) : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        synchronized(session.lock) {
            session.disposed = true
            val connections = session.connections
            val size = connections.size
            if (size > 0) {
                val content = connections.content
                var i = 0
                do {
                    // A reference that has been cleared returns null and is skipped.
                    val connection = (content[i] as WeakReference<*>).get() as InputConnectionHandle?
                    connection?.dispose()
                } while (++i < size)
            }
            session.connections.clear()
        }
        // The input service is stopped after the lock is released. The thrown cause is ignored.
        host.mutex.inputService.stop()
    }
}
