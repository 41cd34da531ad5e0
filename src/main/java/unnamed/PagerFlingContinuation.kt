/*
 * Continuation frame for PagerWrapperFlingBehavior.performFling. Resuming stores the result, flags
 * the label, re-enters performFling with null and 0f as its other arguments, and returns whatever
 * it gives back.
 */
package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata

@DebugMetadata(
    className = "androidx.compose.foundation.pager.PagerWrapperFlingBehavior",
    sourceFile = "LazyLayoutPager.kt",
    lineNumbers = [383],
    methodName = "performFling"
)
class PagerFlingContinuation(
    val outer: PagerWrapperFlingBehavior,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {

    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit tells performFling that this frame is being resumed.
        label = label or Int.MIN_VALUE
        return outer.performFling(null, 0f, this)
    }
}
