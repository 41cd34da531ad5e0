/*
 * Continuation state for SeekableTransitionState.waitForComposition. Each resume stores the
 * result, flags the label and calls waitForComposition again with this object so the wait
 * continues where it suspended.
 */
package unnamed

class WaitForCompositionContinuation(
    val owner: SeekableTransitionState<Any?>,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    var waitResult: Any? = null
    var seekableState: SeekableTransitionState<*>? = null
    var targetState: Any? = null
    var label: Int = 0

    override fun invokeSuspend(value: Any?): Any? {
        waitResult = value
        // The sign bit marks the continuation as resumed.
        label = label or Int.MIN_VALUE
        return owner.waitForComposition(this)
    }
}
