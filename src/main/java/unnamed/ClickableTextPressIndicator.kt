/*
 * Suspendable pointer-input block that listens for presses on laid-out text and reports which
 * character was pressed. create copies the captured layout state and callback into a fresh
 * instance bound to the pointer scope, and invoke runs it at once. invokeSuspend is a two-state
 * machine: in state 0 it hands a PressOffsetHandler to PressGestures.detect. If detection
 * suspends, the block later resumes in state 1, where it only rethrows a failure.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

@DebugMetadata(
    className = "androidx.compose.foundation.text.ClickableTextKt\$ClickableText\$pressIndicator\$1\$1",
    sourceFile = "ClickableText.kt",
    lineNumbers = [87],
    methodName = "invokeSuspend"
)
class ClickableTextPressIndicator(
    completion: Continuation<Any?>?,
    val indicatorState: MutableState<MeasuredTextLayout?>,
    val onPressed: Function1<Int, Unit>
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * Resume point: 0 before the gesture call and 1 after it. Any other value means resume was
     * called before invoke.
     */
    var label: Int = 0
    /**
     * Receiver given to create. It is read as the PointerInputScope in state 0.
     */
    var scope: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val outer = ClickableTextPressIndicator(completion as Continuation<Any?>, indicatorState, onPressed)
        outer.scope = value
        return outer
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as ClickableTextPressIndicator).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutineSuspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.getOrThrow()
                val scope = this.scope as PointerInputScope?

                val pressGestureHandler = PressOffsetHandler(indicatorState, onPressed)

                // Set before the call so that a resumption after suspension lands in branch 1
                // instead of restarting detection.
                label = 1
                val detected = PressGestures.detect(scope, null, pressGestureHandler, this, 7)
                if (detected === coroutineSuspended) return coroutineSuspended
            }
            1 -> result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
