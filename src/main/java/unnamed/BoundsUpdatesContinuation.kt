/*
 * Holds the saved state of a suspended boundsUpdatesEventLoop call on the given manager.
 * invokeSuspend stores the result, flags the label and calls the loop again with this object, so
 * the loop picks up from these fields.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import androidx.compose.ui.contentcapture.AndroidContentCaptureManager
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class BoundsUpdatesContinuation(
    private val manager: AndroidContentCaptureManager,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var ownerManager: AndroidContentCaptureManager? = null
    var job: Any? = null
    var result: Any? = null
    public var label: Int = 0
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit marks a resumption of the suspended loop
        label = label or Int.MIN_VALUE
        // The casts let the suspend function reference be called as a plain function that takes
        // this continuation.
        return (manager::boundsUpdatesEventLoop as (Continuation<Unit>) -> Any?)(this as Continuation<Unit>)
    }
}
