/*
 * Nested-scroll hook for a paged slider that stops a fling from leaving a page partway. Before a
 * scroll from source kind 2, any leftover delta on the slider's axis cancels the scroll by
 * throwing. Before a fling from source kind 1, while the page is off its resting position, the
 * axis value is clamped toward a page edge and sent raw to state.scrollableState. The negated
 * result replaces that axis in the returned packed Long.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlin.math.abs
import kotlin.math.sign

class ScrollConnection(
    val state: SliderSnapState,
    val orientation: Orientation,
) : NestedScrollConnection {

    override fun onPreScroll(
        source: Int,
        available: Long,
        consumed: Long,
    ): Long {

        // For source kind 2, any nonzero amount left unconsumed on this orientation's axis aborts
        // the scroll by throwing CancellationException.
        if (ScrollSource.matches(source, 2)) {
            val unconsumed = if (orientation == Orientation.Horizontal) {
                Offset.getX(available)
            } else {
                Offset.getY(available)
            }
            if (unconsumed != 0f) {
                throw CancellationException("Scroll cancelled")
            }
        }

        // Pre-scroll never consumes anything; it only throws or passes the scroll through.
        return 0L
    }

    override suspend fun onPostFling(
        consumed: Long,
        available: Long,
    ): FlingVelocity {

        val remaining = if (orientation == Orientation.Vertical) {
            FlingVelocity.copy(0f, 0f, 2, available)
        } else {
            FlingVelocity.copy(0f, 0f, 1, available)
        }
        return FlingVelocity(remaining)
    }

    override fun onPreFling(source: Int, available: Long): Long {
        if (ScrollSource.matches(source, 1)) {
            // A fraction within 1e-6 of zero counts as resting on a page, so nothing is consumed.
            val contentIsStationary = !(abs(state.offsetFraction()) > 1e-6)
            if (contentIsStationary) return 0L

            val multiplier = (state.layoutInfo().pageSize() + state.layoutInfo().pageSpacing())
            val spacingIndent = state.offsetFraction() * state.pageExtent()

            // For example, with page size 100, spacing 10, pageExtent 110 and offsetFraction 0.3,
            // the range is [-77, 33], so an axis value of 50 is clamped to 33.
            val minOffset = spacingIndent + (-multiplier * sign(state.offsetFraction()))
            val maxOffset = spacingIndent

            val unconsumed = -RangeUtils.coerceIn(
                if (orientation == Orientation.Horizontal) Offset.getX(available) else Offset.getY(available),
                if (state.offsetFraction() > 0f) minOffset else maxOffset,
                if (state.offsetFraction() > 0f) maxOffset else minOffset,
            )
            // The clamped amount is negated before it is dispatched, and the dispatch result is
            // negated again to give the consumed value.
            val velocity = -state.scrollableState.dispatchRawDelta(unconsumed)
            val x = if (orientation == Orientation.Horizontal) velocity else Offset.getX(available)
            val y = if (orientation == Orientation.Vertical) velocity else Offset.getY(available)
            // Packs x into the high and y into the low 32 bits
            return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
        }

        // Flings from other sources consume nothing.
        return 0L
    }
}
