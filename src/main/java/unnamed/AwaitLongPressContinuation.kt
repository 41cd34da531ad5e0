/*
 * Resumable state for awaitLongPressOrCancellation: its fields carry the gesture scope, the
 * pending pointer change, the last resume result and an integer label between calls.
 */
package unnamed

@CoroutineDebugInfo(c = "androidx.compose.foundation.gestures.DragGestureDetectorKt", f = "DragGestureDetector.kt", l = [898], m = "awaitLongPressOrCancellation-rnUCldI")
class AwaitLongPressContinuation : ContinuationBase {
    @JvmField
    var scope: GestureScope? = null

    @JvmField
    var change: PointerChange? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    // This constructor always fails.
    constructor() : super(throw NullPointerException())

    constructor(completion: CoroutineContinuation<Any?>?) : super(completion)

    /**
     * Each resume stores the result, sets the sign bit of label while keeping its lower bits, and
     * re-enters the function with this object as its continuation.
     */
    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return DragGestureDetection.awaitLongPressOrCancellation(null, 0L, this)
    }
}
