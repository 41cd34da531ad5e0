package unnamed

import androidx.compose.foundation.MutatePriority

/**
 * State of a scrollable component: tells whether a scroll is in progress and consumes scroll deltas.
 */
interface ScrollableState {
    /**
     * Consumes the given scroll delta.
     *
     * @param delta delta for this scroll pass
     * @return amount of scroll consumed
     */
    fun dispatchRawDelta(delta: Float): Float

    /**
     * Runs [block] as a scroll with the given priority.
     *
     * @param scrollPriority priority of the scroll
     * @param block the action that performs the scrolling
     */
    suspend fun scroll(scrollPriority: MutatePriority, block: Function2<Any?, Any?, Any?>)

    /**
     * @return `true` when this component is currently scrolling, `false` otherwise
     */
    val isScrollInProgress: Boolean

    /**
     * @return false if no consumption in forward direction should happen and true otherwise
     */
    val canScrollForward: Boolean get() = true

    /**
     * @return false if no consumption in backward direction should happen and true otherwise
     */
    val canScrollBackward: Boolean get() = true
}
