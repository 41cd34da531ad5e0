/*
 * Handles one decay frame. It scrolls by the change in animated value since the last frame, then
 * stores the new value and velocity for FlingCoroutine to read.
 */
package unnamed

class FlingStepAction(
    val lastValue: FloatHolder,
    val scrollSource: ScrollHost.ScrollSource,
    val velocityRef: FloatHolder,
    val behavior: DecayFlingBehavior
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?): Unit {
        val v = p1 as DecayStepScope
        val deltaVelocity = (v.valueState.value as Number).toFloat() - lastValue.value
        val consumed = scrollSource.consumeScroll(deltaVelocity)
        lastValue.value = (v.valueState.value as Number).toFloat()
        velocityRef.value = (v.getValue() as Number).toFloat()
        // For example, if the value moves from 10 to 25, the delta is 15. If only 12 is consumed,
        // the leftover 3 exceeds 0.5, so resetAndInvoke runs.
        if (Math.abs(deltaVelocity - consumed) > 0.5f) {
            v.resetAndInvoke()
        }
        Unit
    }
}
