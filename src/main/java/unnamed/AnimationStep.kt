/*
 * Declares one animation step, started from a scroll source with an optional initial value and
 * velocity.
 */
package unnamed

internal interface AnimationStep<T, V: AnimationVector> {
    fun animate(
        source: ScrollSource,
        initialValue: Float?,
        initialVelocity: Float?,
        builder: AnimationCollector.Builder,
        callback: AnimationCallback
    ): Any?
}
