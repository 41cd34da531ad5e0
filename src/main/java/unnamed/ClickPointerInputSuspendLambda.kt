/*
 * Suspending press handler for a CombinedClickNode. invoke builds a fresh instance that holds the
 * press scope and packed offset, then starts it. invokeSuspend runs ClickPressBlock through
 * runScoped only when the node is enabled and has an input handler. It returns COROUTINE_SUSPENDED
 * if that call suspends, and Unit otherwise.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

class ClickPointerInputSuspendLambda(
    val node: CombinedClickNode,
    completion: Continuation<Any?>?
) : SuspendLambda(3, completion), TriFunction<PressScope, Offset, Continuation<Unit>, Any?> {

    var label = 0
    var scope: PressScope? = null
    var pressPosition = 0L

    /**
     * Each call gets its own instance, so the scope and position of separate presses never mix.
     * The offset is stored as its packed Long.
     */
    override fun invoke(scope: PressScope, pressPosition: Offset, completion: Continuation<Unit>): Any? {
        val lambda = ClickPointerInputSuspendLambda(node, completion as Continuation<Any?>)
        lambda.scope = scope
        lambda.pressPosition = pressPosition.packedValue
        return lambda.invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        val label = this.label
        // Label 1 means a resume after runScoped suspended, and getOrThrow rethrows any failure
        // from that block. Any other nonzero label is an error.
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            result.getOrThrow()
        } else {
            result.getOrThrow()
            val scope = this.scope
            val pressPosition = this.pressPosition
            val node: EventNodeBase = this.node
            if (node.enabled) {
                // This is set before runScoped, so a later resume lands in the label 1 branch.
                this.label = 1
                val inputHandler = node.inputHandler
                var outcome: Any? = Unit
                if (inputHandler != null) {
                    outcome = runScoped(
                        ClickPressBlock(scope, pressPosition, inputHandler, node, null),
                        this
                    )
                    if (outcome !== suspended) {
                        outcome = Unit
                    }
                }
                if (outcome === suspended) {
                    return suspended
                }
            }
        }
        return Unit
    }
}
