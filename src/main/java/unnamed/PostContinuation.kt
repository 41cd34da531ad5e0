/*
 * Continuation for an event bus post. On each resume it stores the result, sets the top bit of
 * label and calls emitEvent again with a null event and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata

/**
 * Internal continuation for posting events
 */
@DebugMetadata(
    className = "com.belvirel.bundle.domain.eventBus.EventBus",
    sourceFile = "EventBus.kt",
    lineNumbers = [16],
    methodName = "post-gIAlu-s",
)
class PostContinuation(val bus: EventBusDispatcher, completion: ContinuationImpl?) : ContinuationImpl(completion) {
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Integer.MIN_VALUE
        val response = bus.emitEvent(null, this)
        // The suspension marker is passed through unchanged, and any other response is wrapped in
        // a successful Result.
        return if (response === COROUTINE_SUSPENDED) response else Result.success<Any?>(response)
    }
    var result: Any? = null
    var label = 0
}
