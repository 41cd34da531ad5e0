package unnamed

class OffsetLambda(
    val transition: DirectionalTransition<Any?>,
    val offsetTransform: (Int) -> Int
) : (Int) -> Int {

    // The offset is the current height minus the vertical position of a square of [fullSize]
    // aligned inside the current size.
    override fun invoke(fullSize: Int): Int {
        val state = transition
        val sizeState = state.sizeStates.get(state.transitionState.offsetState.value) as ReadableState<*>?
        val currentSize: Long = if (sizeState != null) {
            (sizeState.value as IntSize).packedValue
        } else {
            // With no recorded size for the current target, the size counts as zero.
            0L
        }
        val size = IntSizes.of(fullSize, fullSize)
        // The low 32 bits hold the height and the aligned y. For example, height 100 and aligned y
        // 30 give an offset of 70.
        val offset = -(state.alignment.align(size, currentSize, LayoutDirection.Ltr) and 0xffffffffL).toInt() +
                (currentSize and 0xffffffffL).toInt()
        return offsetTransform(offset)
    }
}
