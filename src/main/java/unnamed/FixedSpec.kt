/*
 * Spec whose behaviour comes only from delayMillis: transform builds a ThresholdSwitchEasing from
 * it.
 */
package unnamed

class FixedSpec<T>(val delayMillis: Int = 0) : MappableState<T> {
    /**
     * Runs transform with DefaultScope, building a new object on each call.
     */
    override fun getState(): SwipeableAnchorSpec = transform(DefaultScope)

    /**
     * Equality and hash depend only on delayMillis, whatever T is.
     */
    override fun equals(other: Any?): Boolean =
        other is FixedSpec<*> && other.delayMillis == delayMillis

    override fun hashCode(): Int = delayMillis

    override fun <V : AnimationVector> transform(scope: AnimationScope<T, V>): DelayedAnimationSpec<V> =
        ThresholdSwitchEasing(delayMillis)
}
