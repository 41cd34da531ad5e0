/*
 * Holds the suspended locals of SharedFlowImpl.collect: the flow, the collector, the slot, the
 * subscriber job, the result and the label. On resume, invokeSuspend stores the result, sets
 * label's sign bit and re-enters collect$suspendImpl with a null collector and this object as the
 * continuation.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector

@DebugMetadata(
    f = "SharedFlow.kt",
    l = [387, 394, 397],
    m = "collect\$suspendImpl",
    c = "kotlinx.coroutines.flow.SharedFlowImpl")
internal class SharedFlowCollectContinuation<T>(
    val sharedFlow: SharedFlowImpl<T>,
    completion: Continuation<Any?>
) : ContinuationImpl(completion) {
    var label: Int = 0
    var flow: SharedFlowImpl<*>? = null
    var collector: FlowCollector<*>? = null
    var slot: PendingTracker? = null
    var subscriber: Job? = null
    var result: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Integer.MIN_VALUE
        return SharedFlowImpl.`collect$suspendImpl`(sharedFlow, null, this)
    }
}
