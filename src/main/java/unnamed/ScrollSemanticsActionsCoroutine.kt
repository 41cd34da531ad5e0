/*
 * Runs one suspend step as a two-argument coroutine. create and invoke each build a fresh instance
 * and copy into it the packed offset read from the IL1 argument's a field. invokeSuspend then runs
 * a two-state machine: in state 0 it rethrows any failure passed in, sets label to 1, and hands
 * node.C and the offset to m.a. If m.a suspends, COROUTINE_SUSPENDED is returned, and the later
 * resume lands in state 1.
 */
package unnamed

import kotlin.coroutines.Continuation

@gk0(
    c = "androidx.compose.foundation.gestures.ScrollableNode\$setScrollSemanticsActions\$2",
    f = "Scrollable.kt",
    l = [527],
    m = "invokeSuspend"
)
class ScrollSemanticsActionsCoroutine(
    @JvmField val node: androidx.compose.foundation.gestures.p,
    continuation: Continuation<in ScrollSemanticsActionsCoroutine>?
) : jO2(2, continuation as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    @JvmField
    var label: Int = 0

    /**
     * Copied from IL1.a by create or invoke; read only in state 0.
     */
    @JvmField
    var offset: Long = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val coroutine = ScrollSemanticsActionsCoroutine(node, completion as Continuation<in ScrollSemanticsActionsCoroutine>)
        coroutine.offset = (value as IL1).a
        return coroutine as Continuation<Unit>
    }

    override fun invoke(value: Any?, completion: Any?): Any? {
        val packedOffset = (value as IL1).a
        val coroutine = ScrollSemanticsActionsCoroutine(node, completion as Continuation<in ScrollSemanticsActionsCoroutine>)
        coroutine.offset = packedOffset
        return coroutine.invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        var outcome = result
        val suspended = V80.COROUTINE_SUSPENDED
        val label = this.label
        if (label != 0) {
            if (label != 1) {
                // Any label other than 0 or 1 means resume came before invoke started the machine.
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // On resume the incoming value is either rethrown as a failure or returned unchanged.
            ResultUtils.unwrapAndThrow(outcome)
        } else {
            ResultUtils.unwrapAndThrow(outcome)
            val offset = this.offset
            val scrollingLogic = node.C
            // Setting label before the call makes a resume take the state 1 branch instead of
            // calling m.a again.
            this.label = 1
            outcome = androidx.compose.foundation.gestures.m.a(scrollingLogic, offset, this)
            if (outcome === suspended) {
                return suspended
            }
        }
        return outcome
    }
}
