/*
 * Holds the suspended state for trySendSuccessOrError, and resuming re-enters that call with
 * itself as the continuation.
 */
package unnamed

import kotlin.coroutines.Continuation

class TrySendSuccessOrErrorContinuation(
    val trySendBlock: SaveableFlowUseCase<Any?, Any?, Any?>,
    completion: Continuation<in TrySendSuccessOrErrorContinuation>?,
) : InterceptedContinuation(completion) {
    var stateValue: Any? = null
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(obj: Any?): Any? {
        this.result = obj
        // This sets the highest bit of label before re-entering.
        label = label or Int.MIN_VALUE
        return trySendBlock.trySendSuccessOrError(null, null, this)
    }

}
