package unnamed

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow base with a final collect, so subclasses emit only through collectSafely.
 */
abstract class h0<T> : Flow<T> {

    final override suspend fun collect(collector: FlowCollector<T>) {
        // Collect through a wrapper bound to the caller's context, released once collection ends.
        val safeCollector = Xk2(collector, coroutineContext)
        try {
            collectSafely(safeCollector)
        } finally {
            // Runs in finally so release also happens when collection throws or is cancelled.
            safeCollector.releaseIntercepted()
        }
    }

    abstract suspend fun collectSafely(collector: FlowCollector<T>)
}
