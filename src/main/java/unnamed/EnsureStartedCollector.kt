/*
 * Drains a channel of Unit signals. For each signal it clears Timestamp.pendingFlag, checks under
 * Candidate.lock whether the current global registry's modifiedSet has entries, and then calls
 * Candidate.flushChanges if it does. The channel is cancelled when the loop ends. On failure, the
 * cause is wrapped in a CancellationException unless it already is one, and the original throwable
 * is rethrown.
 */
package unnamed

import java.util.concurrent.CancellationException

class EnsureStartedCollector(
    val channel: BufferedQueue<Unit>
) {
    suspend fun collect(scope: TaskScope) {
        val iterator = channel.Iterator()
        try {
            while (iterator.hasNext()) {
                iterator.next()

                Timestamp.pendingFlag.set(false)

                var hasChanges = false
                synchronized(Candidate.lock) {
                    val registry = Candidate.currentGlobal.get()
                    val ownedFlows = registry.modifiedSet
                    if (ownedFlows != null && ownedFlows.hasEntries()) {
                        hasChanges = true
                    }
                }
                // flushChanges runs after the synchronized block has exited, so Candidate.lock is
                // not held during the flush.
                if (hasChanges) {
                    Candidate.flushChanges()
                }
            }
        } catch (throwable: Throwable) {
            val consumptionError =
                throwable as? CancellationException
                    ?: CancellationException(
                        "Channel was consumed, consumer had failed"
                    ).apply {
                        initCause(throwable)
                    }

            channel.cancel(consumptionError)
            throw throwable
        }
        channel.cancel(null)
    }
}
