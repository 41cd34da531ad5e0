/*
 * Turns vertical scroll deltas into an offset on a ScrollOffsetState: consumeScroll moves the
 * offset by each y delta and returns 0L, reporting nothing consumed, and does nothing while
 * canScroll is false.
 */
package unnamed

internal class DraggableScrollState(
    override val state: ScrollOffsetState,
    private val canScroll: () -> Boolean
) : ProgressHolder {

    inner class ScrollDeltaHandler : ScrollConnection {
        override fun consumeScroll(source: Int, available: Long, velocity: Long): Long {
            if (!canScroll()) return 0L

            val yAvailable = Offsets.y(available)
            val yVelocity = Offsets.y(velocity)

            // E.g. available y 0 with velocity y 120 sets the offset to 0, while available y -15
            // on an offset of 40 gives 25.
            if (yAvailable == 0.0f && yVelocity > 0.0f) {
                state.setOffset(0f)
            } else {
                val current = state.offset.value
                state.setOffset(current + Offsets.y(available))
            }

            return 0L
        }
    }

    override fun progressFlow(): ProgressSpec<Float>? = null
    override fun progressState(): Transformer<Float>? = null
    override val isRunning: Boolean = true

    val consumer: ScrollDeltaHandler = ScrollDeltaHandler()
}
