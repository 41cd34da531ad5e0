/*
 * Factory functions that build animation spec objects with preset defaults. Each one forwards its
 * arguments into the matching constructor; keyframes first runs the caller's init block on a fresh
 * builder and wraps that builder.
 */
package unnamed

object AnimationSpecs2 {

    fun <T> infiniteRepeatable(
        anims: MappableState,
        repeatMode: RepeatBehavior = RepeatBehavior.Restart,
    ): DelayedSpec<T> {
        // The third constructor argument is fixed at 0, and callers cannot change it through this
        // function.
        return DelayedSpec(anims, repeatMode, 0)
    }

    fun <T> keyframes(init: FrameSequenceSpec.Builder<T>.() -> Unit): FrameSequenceSpec<T> {
        return FrameSequenceSpec(FrameSequenceSpec.Builder<T>().apply(init))
    }

    fun <T> spring(
        dampingRatio: Float = 1.0f,
        stiffness: Float = 1500.0f,
        visibilityThreshold: T? = null,
    ): SizedValue<T> {
        return SizedValue(dampingRatio, stiffness, visibilityThreshold)
    }


    fun <T> tween(
        duration: Int = 300,
        delay: Int = 0,
        easing: FloatTransform = EasingDefaults.standard,
    ): PagingConfigHolder<T> {
        return PagingConfigHolder(duration, delay, easing)
    }

}
