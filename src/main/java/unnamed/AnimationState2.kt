package unnamed

/**
 * Animation state holding the current [value] and [velocityVector] of an animation.
 *
 * @param initialValue The initial value of the [AnimationState2].
 * @param initialVelocityVector The initial velocity vector of the animation. If unspecified, the
 *   vector converted from [initialValue] by [converter] is used after being reset.
 * @param lastFrameTimeNanos The last frame time of the animation.
 * @param finishedTimeNanos The time in nanos that the animation completes.
 * @param isRunning Whether the animation is running.
 */
class AnimationState2<T, V : AnimationVector>(
    val converter: AnimationScope<T, V>,
    initialValue: T,
    initialVelocityVector: V? = null,
    var lastFrameTimeNanos: Long = Long.MIN_VALUE,
    var finishedTimeNanos: Long = Long.MIN_VALUE,
    var isRunning: Boolean = false
) : ValueHolder5<T> {

    /**
     * Structural policy: assigning a value equal to the current one is not treated as a state
     * change.
     */
    val valueState = MutableStates.mutableStateOf(initialValue, StructuralPolicy.INSTANCE)

    /**
     * A given vector goes through AnimationVectors.copy instead of being stored directly;
     * otherwise initialValue is converted, then reset().
     */
    var velocityVector: V = initialVelocityVector?.let { AnimationVectors.copy(it) }
        ?: converter.convertToVector().invoke(initialValue).apply { reset() }

    override val value: T
        get() = valueState.value

    /**
     * Converted from velocityVector on every read; nothing is cached.
     */
    val velocityValue: T
        get() = converter.convertFromVector().invoke(velocityVector)

    override fun toString(): String {
        return "AnimationState(" +
            "value=${valueState.value}, " +
            "velocity=${velocityValue}, " +
            "isRunning=$isRunning, " +
            "lastFrameTimeNanos=$lastFrameTimeNanos, " +
            "finishedTimeNanos=$finishedTimeNanos)"
    }
}
