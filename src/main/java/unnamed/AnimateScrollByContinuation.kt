/*
 * Keeps a suspended animateScrollBy call's resumed result and step label, and on resume passes
 * itself back to ClientConfig.animateScrollBy.
 */
package unnamed

@DebugInfo(c = "androidx.compose.foundation.gestures.ScrollExtensionsKt", f = "ScrollExtensions.kt", l = [40], m = "animateScrollBy")
class AnimateScrollByContinuation : Continuation3 {
    @JvmField
    var scrollableState: ScrollableStateHolder? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    constructor() : this(throw NullPointerException())

    constructor(completion: ContinuationRef<Any?>?) : super(completion)

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Only the top bit is set and the rest is kept, so label 1 becomes Int.MIN_VALUE + 1.
        this.label = this.label or Int.MIN_VALUE
        return ClientConfig.animateScrollBy(null, 0.0f, null, this)
    }
}
