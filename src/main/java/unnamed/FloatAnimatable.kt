/*
 * Drag behavior backed by one float animatable that starts at 0. It snaps to each drag value,
 * animates to 0 when a drag starts and animates to 1 when it stops.
 */
package unnamed

internal class FloatAnimatable(
    val animatable: Animatable3<Float, Vi>,
) : DragBehavior {
    constructor() : this(Animatable3(0.0f, VectorConverters.floatConverter))

    override fun isEnabled(): Boolean = animatable.isRunning

    override suspend fun onDrag(drag: Float) {
        animatable.snapTo(drag)
    }

    /**
     * Reports the animatable's current value.
     */
    override val velocity: Float
        get() = animatable.value

    override suspend fun onDragStart() {
        animatable.animateTo(0.0f)
    }

    override suspend fun onDragStop() {
        animatable.animateTo(1.0f)
    }

    companion object {
        /**
         * Keeps only the current float, so a restored instance starts at that value.
         */
        @JvmField
        val Saver =
            ValueSaver(
                SaveFloatLambda,
                RestoreFloatLambda,
            )
    }
}
