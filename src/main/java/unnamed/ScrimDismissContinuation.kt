/*
 * Suspend block over a pointer input scope that starts tap detection with a callback that calls
 * onDismiss. create stores the scope in a new instance and invoke starts it. invokeSuspend is a
 * two-state machine: label 0 starts detection, and label 1 finishes after resumption.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Lambda
import kotlin.throwOnFailure

@DebugMetadata(
    className = "androidx.compose.material3.ModalBottomSheetKt\$Scrim\$dismissSheet\$1\$1",
    sourceFile = "ModalBottomSheet.kt",
    lineNumbers = [415],
    methodName = "invokeSuspend",
)
class ScrimDismissContinuation(
    val onDismiss: () -> Unit,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.throwOnFailure()

                val inputScope = scope as PointerInputScope
                val callback = DismissCallback(onDismiss)
                // label is set to 1 before the call, so a later resume goes to the second branch
                // instead of starting detection again.
                this.label = 1
                if (TapGestureHelpers.detectTaps(inputScope, null, callback, this, 7) === suspended) {
                    return suspended
                }
            }

            // On resume, only a failure is rethrown; otherwise the block completes with Unit.
            1 -> result.throwOnFailure()
            else -> error("call to 'resume' before 'invoke' with coroutine")
        }

        return Unit
    }

    /**
     * Checks that its argument is an Offset, then ignores it; any other type throws
     * ClassCastException.
     */
    class DismissCallback(val onDismiss: () -> Unit) :
        Lambda<Unit>(1),
        (Any?) -> Unit {
        override fun invoke(offset: Any?) {
            offset as Offset
            onDismiss.invoke()
        }

    }

    /**
     * The new instance keeps the same onDismiss and records the pointer input scope that label 0
     * reads.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return ScrimDismissContinuation(onDismiss, completion as Continuation<Any?>).also {
            it.scope = value
        } as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as PointerInputScope, p2 as Continuation<*>) as ScrimDismissContinuation)
            .invokeSuspend(Result.success(Unit))
    }

    var label = 0
    var scope: Any? = null

}
