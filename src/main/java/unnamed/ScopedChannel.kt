/*
 * Pairs an unbounded channel with a QueueTracker and ties both to the scope. A CancellationHandler
 * runs when the scope's Job completes, and none is registered if the scope has no Job.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel

internal class ScopedChannel<T>(val scope: CoroutineScope, completionHandler: DataStoreCompletionHandler, cancelHandler: DataStoreCancelHandler, val onClose: DataStoreWriteAction
) {
    val channel = Channel<T>(Channel.UNLIMITED)
    val queue = QueueTracker()

    init {
        scope.coroutineContext[Job]?.invokeOnCompletion(CancellationHandler(completionHandler, this, cancelHandler))
    }
}
