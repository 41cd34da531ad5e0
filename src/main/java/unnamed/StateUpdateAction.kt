/*
 * Holds the inputs for one animation update and applies them each time it is invoked.
 */
package unnamed

/**
 * Restarts the animation of [value2] when its start or end value has changed.
 */
class StateUpdateAction(
    private val value: Number,
    private val value2: AnimatedValue<Any, Any>,
    private val valueVector: Number,
    private val valueVector2: DelayedSpec<Any>
) : () -> Unit {
    override operator fun invoke() {
        val currentValue = value
        // Unchanged start and end leave the running animation alone; otherwise a fresh
        // TargetAnimation is built and the host is set playing.
        if (currentValue == value2.start && valueVector == value2.end) return
        value2.start = currentValue
        value2.end = valueVector
        value2.onChange = valueVector2
        value2.animation =
            TargetAnimation(
                valueVector2,
                value2.typeConverter,
                currentValue,
                valueVector,
                null
            )
        value2.host.isPlaying.value = true
        value2.isDone = false
        value2.isInitialized = true
    }
}
