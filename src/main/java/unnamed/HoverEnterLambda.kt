/*
 * Suspending function that emits one hover-enter interaction into a MutableInteractionSource and
 * then returns Unit. invoke builds a fresh copy through create and runs it, so every call starts
 * at label 0, and label tracks progress across a suspension.
 */
package unnamed

@DebugMetadata(
    c = "androidx.compose.foundation.AbstractClickableNode\$emitHoverEnter\$1\$1",
    f = "Clickable.kt",
    l = [1174],
    m = "invokeSuspend",
)
class HoverEnterLambda(
    val handler: MutableInteractionSource,
    val interaction: HoverEnterInteraction,
    p2: Continuation<Any?>?,
) : SuspendLambda(2, p2), Function2<Any?, Any?, Any?> {

    var label: Int = 0

    override fun create(p1: Any?, p2: Continuation<*>): Continuation<Unit> =
        HoverEnterLambda(handler, interaction, p2 as Continuation<Any?>)

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1 as CoroutineScope, p2 as Continuation<*>) as HoverEnterLambda).invokeSuspend(Unit)

    override fun invokeSuspend(p1: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                ResultUtils.unwrapAndThrow(p1)
                // Set before emitting so that a later resume lands in branch 1 instead of emitting
                // again.
                this.label = 1
                val tmp: Any? = handler.emit(this.interaction, this)
                if (tmp == suspended) return suspended
            }
            1 -> {
                // Resumed after emit suspended: rethrow its failure if there is one, otherwise
                // finish.
                ResultUtils.unwrapAndThrow(p1)
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
