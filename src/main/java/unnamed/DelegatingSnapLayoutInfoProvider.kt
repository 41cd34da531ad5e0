/*
 * Supplies snap offsets to a snapping fling by passing the snap calculation through to the wrapped
 * lazy provider.
 */
package unnamed

import androidx.compose.foundation.gestures.snapping.SnapLayoutInfoProvider

class DelegatingSnapLayoutInfoProvider(private val delegate: LazySnapLayoutInfoProvider) : SnapLayoutInfoProvider {
    override fun calculateApproachOffset(velocity: Float, decayOffset: Float): Float {
        // Returning zero means the fling does no approach travel before snapping.
        return 0F
    }

    override fun calculateSnapOffset(velocity: Float): Float {
        return delegate.calculateSnapOffset(velocity)
    }
}
