/*
 * Makes a fling on a lazy list end with an item aligned to a snap point. calculateApproachOffset
 * shortens the decay by one average item size. calculateSnapOffset then picks the nearest visible
 * item before or after the snap point, according to fling direction. Both read
 * listState.layoutInfo afresh on every call.
 */
package unnamed

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.snapping.SnapLayoutInfoProvider
import androidx.compose.foundation.lazy.LazyListState
import kotlin.math.abs
import kotlin.math.sign

class LazySnapLayoutInfoProvider(
    val listState: LazyListState,
    val snapOffsetCalculator: MC2
) : SnapLayoutInfoProvider {

    /**
     * The average uses integer division and is zero when no items are visible. The remainder is
     * clamped at zero, so a decay shorter than one item leaves all the work to snapping. Example:
     * decayOffset -500 with sizes 100 and 200 gives average 150, then 350, returned as -350.
     */
    override fun calculateApproachOffset(initialVelocity: Float, decayOffset: Float): Float {
        val absDecayOffset: Float = abs(decayOffset)
        val layoutInfo = listState.layoutInfo
        val averageItemSize =
            if (layoutInfo.visibleItemsInfo.isEmpty()) {
                0
            } else {
                layoutInfo.visibleItemsInfo.sumOf { it.size } / layoutInfo.visibleItemsInfo.size
            }
        val offsetToCoverDistance = (absDecayOffset - averageItemSize).coerceAtLeast(0f)
        return sign(decayOffset) * offsetToCoverDistance
    }

    override fun calculateSnapOffset(velocity: Float): Float {
        val layoutInfo = listState.layoutInfo
        var firstItemDistanceBeforeSnapTarget: Float = Float.NEGATIVE_INFINITY
        var firstItemDistanceAfterSnapTarget: Float = Float.POSITIVE_INFINITY
        for (item in layoutInfo.visibleItemsInfo) {
            val mainAxisViewportSize =
                    if (layoutInfo.orientation == Orientation.Vertical) {
                        layoutInfo.viewportSize.height
                    } else {
                        layoutInfo.viewportSize.width
                    }
            // A negative distance means the item starts before the point computed by
            // snapOffsetCalculator.d.
            val distance =
                    item.offset.toFloat() -
                            snapOffsetCalculator.d(
                                    mainAxisViewportSize,
                                    item.size,
                                    layoutInfo.viewportStartOffset,
                                    layoutInfo.viewportEndOffset
                            )
            // A distance of exactly 0 qualifies for both sides, so an already aligned item yields
            // 0 in every direction.
            if (distance <= 0 && distance > firstItemDistanceBeforeSnapTarget) {
                firstItemDistanceBeforeSnapTarget = distance
            }
            if (distance >= 0 && distance < firstItemDistanceAfterSnapTarget) {
                firstItemDistanceAfterSnapTarget = distance
            }
        }
        // 0: no fling, 1: forward fling, 2: backward fling
        val flingDirection =
                if (abs(velocity) < listState.f.value.h.E0(LC2.a)) {
                    0
                } else if (velocity > 0) {
                    1
                } else {
                    2
                }
        val finalDistance =
                when (flingDirection) {
                    // Without a fling the nearer side wins, and ties go to the item after the snap
                    // point. A fling picks the side in its direction even if that side is farther.
                    0 ->
                            if (abs(firstItemDistanceAfterSnapTarget) <=
                                            abs(firstItemDistanceBeforeSnapTarget)
                            ) {
                                firstItemDistanceAfterSnapTarget
                            } else {
                                firstItemDistanceBeforeSnapTarget
                            }
                    1 -> firstItemDistanceAfterSnapTarget
                    2 -> firstItemDistanceBeforeSnapTarget
                    else -> 0f
                }
        // A side still at infinity means no visible item lay there, or none were visible at all,
        // so the list does not move.
        return when {
            finalDistance == Float.POSITIVE_INFINITY -> 0f
            finalDistance == Float.NEGATIVE_INFINITY -> 0f
            else -> finalDistance
        }
    }
}
