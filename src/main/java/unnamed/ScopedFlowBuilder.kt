/*
 * Coroutine body that runs block with its scope and collector as one suspending step. create makes
 * a fresh copy bound to a new completion and scope, and invoke creates that copy and starts it.
 * invokeSuspend moves label from 0 to 1 before calling block and returns Unit once block finishes.
 */
package unnamed

import kotlin.coroutines.Continuation

@gk0(c = "kotlinx.coroutines.flow.internal.FlowCoroutineKt\$scopedFlow\$1\$1", f = "FlowCoroutine.kt", l = [47], m = "invokeSuspend")
class ScopedFlowBuilder(
    val block: OI0,
    val collector: BI0<Any?>,
    completion: Continuation<*>?
) : jO2(2, completion), Function2<Any?, Any?, Any?> {
    var scope: Any? = null
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val copy = ScopedFlowBuilder(block, collector, completion)
        copy.scope = value
        return copy as Continuation<Unit>
    }

    override fun invoke(receiver: Any?, continuation: Any?): Any? {
        // The receiver must be a T80 and the continuation a Continuation, or the casts throw.
        return (create(receiver as T80, continuation as Continuation<*>) as ScopedFlowBuilder).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = V80.COROUTINE_SUSPENDED
        // Label 1 means block suspended earlier and is now resuming. Any other nonzero label
        // throws IllegalStateException.
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // On both paths the incoming result first goes through Wi2.b.
            Wi2.b(result)
        } else {
            Wi2.b(result)
            val s = this.scope as T80
            val collectorVal = this.collector

            // Set before the call so that a later resume enters the label 1 branch.
            this.label = 1
            if (block.invoke(s, collectorVal, this) === suspended) {
                return suspended
            }
        }
        return Unit
    }
}
