/*
 * Keeps the latest result and a label for the restartable routine. On resume it calls
 * androidx.compose.foundation.gestures.a.b with itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata

@DebugMetadata(
    c = "androidx.compose.foundation.gestures.AnchoredDraggableKt",
    f = "AnchoredDraggable.kt",
    l = [1111],
    m = "restartable"
)
class RestartableContinuation2<I>(
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var result: Result<Any?> = Result.success(null)

    @JvmField
    var label: Int = 0

    // Unusable constructor: always throws before the superclass is initialized
    constructor() : this(throw NullPointerException())

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // The result is stored before re-entering so that it can be read through this object
        // during that call.
        this.result = result
        label = label or Int.MIN_VALUE
        return androidx.compose.foundation.gestures.a.b(null, null, this)
    }
}
