/*
 * Holds state for resuming waitForFirstLayout: a saved LayoutContinuation, the resume result and a
 * label. invokeSuspend records the result, sets the label's sign bit and calls waitForFirstLayout
 * again with itself.
 */
package unnamed

// Continuation state for AwaitFirstLayoutModifier.waitForFirstLayout.
@CoroutineDebugInfo(c = "androidx.compose.foundation.lazy.layout.AwaitFirstLayoutModifier", f = "AwaitFirstLayoutModifier.kt", l = 35, m = "waitForFirstLayout")
class WaitForFirstLayoutContinuation(
    val modifier: AwaitFirstLayoutModifier,
    completion: BaseContinuation,
) : BaseContinuation(completion) {
    var savedState: LayoutContinuation? = null
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Marks the call as a resumption.
        label = label or Int.MIN_VALUE
        return modifier.waitForFirstLayout(this)
    }
}
