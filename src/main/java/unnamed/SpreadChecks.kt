/*
 * Decides whether a row of positioned items runs more horizontally than vertically. It pairs each
 * item with the next to build absolute x and y gaps, sums those gaps component-wise into one
 * Offset, and compares the two totals.
 */
@file:JvmName("SpreadChecks")

package unnamed

import androidx.compose.ui.geometry.Offset
import kotlin.math.abs

/**
 * Sums the absolute gaps between neighbouring items and returns true when the vertical
 * total is smaller than the horizontal one. Fewer than two items count as true.
 */
fun isWithinSpread(cells: ArrayList<PositionedItem>): Boolean {
    if (cells.size < 2) return true

    // Example: items at (0,0), (10,2) and (20,1) give gaps (10,2) and (10,1), which sum to (20,3),
    // so the function returns true.
    val offsets =
        if (cells.size == 0 || cells.size == 1) emptyList<Offset>()
        else {
            val destination = ArrayList<Offset>()
            var current: PositionedItem = cells[0]
            // Each step measures against the previous item, so n items yield n-1 gaps in list
            // order.
            for (i in 1..cells.lastIndex) {
                val next: PositionedItem = cells[i]
                destination.add(
                    Offset(
                        abs(current.placement().offset().x - next.placement().offset().x),
                        abs(current.placement().offset().y - next.placement().offset().y)
                    )
                )
                current = next
            }
            destination
        }

    // A single gap is used as it is; longer lists are folded by adding the gaps component-wise.
    val spread = if (offsets.size == 1) offsets[0]
    else {
        val list = offsets
        val destinationAccumulator: Offset
        if (list.isEmpty()) throw UnsupportedOperationException("Empty collection can't be reduced.")
        else {
            var accumulator: Offset = list[0]
            val lastIndex = list.lastIndex
            for (i in 1..lastIndex) accumulator = accumulator + list[i]
            destinationAccumulator = accumulator
        }
        destinationAccumulator
    }

    // The comparison is strict, so equal totals, such as items stepping along a perfect diagonal,
    // return false.
    return spread.y < spread.x
}
