package unnamed

class FixedSpec<T>(val size: Int = 0) : MappableState<T> {
    override fun getState(): SwipeableAnchorSpec = transform(DefaultScope)

    /**
     * Equality and hash depend only on size, whatever T is.
     */
    override fun equals(other: Any?): Boolean =
        other is FixedSpec<*> && other.size == size

    override fun hashCode(): Int = size

    override fun <V : AnimationVector> transform(scope: AnimationScope<T, V>): DelayedAnimationSpec<V> =
        ThresholdSwitchEasing(size)
}
