/*
 * Restarts block for each emitted value. The previous job is cancelled and joined before the new
 * one starts undispatched. A block that finishes cancels the whole scope with
 * AnchoredDragFinishedSignal.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class RestartableCollector(
    private val scope: CoroutineScope,
    private val block: suspend (Any?) -> Unit
) : FlowCollector<Any?> {
    private var job: Job? = null
    override suspend fun emit(value: Any?) {
        job?.let {
            it.cancel(AnchoredDragFinishedSignal())
            it.join()
        }
        job = scope.launch(start = CoroutineStart.UNDISPATCHED) {
            block(value)
            scope.cancel(AnchoredDragFinishedSignal())
        }
    }
}
