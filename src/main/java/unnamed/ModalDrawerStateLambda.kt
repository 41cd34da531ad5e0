/*
 * Suspending block that animates a drawer's anchored state to Closed, starting from the state's
 * last recorded velocity. It runs as a two-step state machine keyed on label.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda

class ModalDrawerStateLambda(val drawerState: AnchoredDrawerState, completion: Continuation<Any?>?) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    var label: Int = 0

    /**
     * Each start builds a fresh instance, so label begins at 0.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return ModalDrawerStateLambda(this.drawerState, completion as Continuation<Any?>)
    }

    override fun invoke(coroutineScope: Any?, completion: Any?): Any? {
        return (create(coroutineScope, completion as Continuation<*>) as ModalDrawerStateLambda).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED
        return when (this.label) {
            0 -> {
                ResultUtils.unwrapAndThrow(result)
                // label is set before the call, so that if the animation suspends, resuming enters
                // branch 1, which only checks the result.
                this.label = 1
                if (FlowUtils.animateTo(drawerState.anchoredState, SheetValue.Closed, drawerState.anchoredState.lastVelocity.floatValue, this) === coroutineSuspended) {
                    return coroutineSuspended
                }
                Unit
            }
            1 -> {
                ResultUtils.unwrapAndThrow(result)
                Unit
            }
            else -> {
                // Reached only if label holds any value other than 0 or 1.
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }
    }
}
