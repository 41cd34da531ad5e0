package unnamed

/**
 * Forwards every query to a measurable held in observable state, so the target can be swapped.
 */
class LazyDelegate(initialMeasurable: IntrinsicSizeMeasurable = ZeroSizeMeasurable(0)) : IntrinsicSizeMeasurable {
    /**
     * The equality policy means assigning an equal measurable causes no invalidation. Readers
     * during measurement still see real swaps.
     */
    @JvmField
    val delegate = mutableStateOf(initialMeasurable, StatePolicies.equality)

    /**
     * Every query reads delegate.value afresh, so it always reaches the current target.
     */
    override fun maxIntrinsicWidth(density: ScreenDensity): Int =
        delegate.value.maxIntrinsicWidth(density)

    override fun maxIntrinsicHeight(density: ScreenDensity, direction: ReadingDirection): Int =
        delegate.value.maxIntrinsicHeight(density, direction)

    override fun minIntrinsicWidth(density: ScreenDensity): Int =
        delegate.value.minIntrinsicWidth(density)

    override fun minIntrinsicHeight(density: ScreenDensity, direction: ReadingDirection): Int =
        delegate.value.minIntrinsicHeight(density, direction)
}
