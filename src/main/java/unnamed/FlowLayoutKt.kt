/*
 * Lays out children in wrapping lines with optional overflow indicators, and adds measuring
 * helpers. IndicatorLayout remembers an overflow state from the clip style, a FlowMeasurePolicy
 * and a list of content slots, then hands them to a multi-content Layout. measureItems walks
 * intrinsic measurables one item ahead, asking FlowLayoutBuildingBlocks where each line and the
 * container end, and returns the total cross-axis size and the number of items walked.
 * calculateItemPosition measures one child or, when it is weighted, reads its intrinsic sizes.
 */
package unnamed

import androidx.collection.IntIntPair
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints

/**
 * Cross-axis alignment given to the measure policy IndicatorLayout builds, aligning items to the
 * top of their line.
 */
val defaultIndicator = CrossAxisAlignment.VerticalCrossAxisAlignment(
    Alignment.Top
)

private val startCrossAxisAlignment = CrossAxisAlignment.HorizontalCrossAxisAlignment(
    Alignment.Start
)

@Composable
fun IndicatorLayout(
    modifier: Modifier = Modifier,
    overflowIndicatorStart: Arrangement.Horizontal = Arrangement.Start,
    overflowIndicatorEnd: Arrangement.Vertical = Arrangement.Top,
    maxLines: Int = Int.MAX_VALUE,
    maxItems: Int = Int.MAX_VALUE,
    clipStyle: ClipBehavior = ClipBehavior.Default,
    content: @Composable () -> Unit
) {
    // Keyed on clipStyle only, so recompositions with the same style keep the overflow state and a
    // new style gets a fresh one.
    val overflowState = remember(clipStyle) {
        FlowLayoutOverflowState(
            clipStyle.type,
            clipStyle.minLines,
            clipStyle.minCrossAxis
        )
    }
    val measurePolicy = remember(
        overflowIndicatorStart,
        overflowIndicatorEnd,
        maxLines,
        maxItems,
        overflowState
    ) {
        // Each arrangement's own spacing is passed beside it as the main-axis and cross-axis
        // spacing.
        FlowMeasurePolicy(
            overflowIndicatorStart,
            overflowIndicatorEnd,
            overflowIndicatorStart.spacing,
            defaultIndicator,
            overflowIndicatorEnd.spacing,
            maxLines,
            maxItems,
            overflowState
        )
    }
    // The content first, then the overflow indicators the overflow type asks for.
    val contents = remember(clipStyle, content) {
        val list = mutableListOf<@Composable () -> Unit>()
        list.add { content() }
        // Both indicator lambdas receive the same overflowState the measure policy holds; a null
        // factory adds no slot.
        val expandIndicatorSlot = clipStyle.expandIndicator?.invoke(overflowState)
        val collapseIndicatorSlot = clipStyle.collapseIndicator?.invoke(overflowState)
        // Other overflow types keep only the content slot. Slot positions shift with what is
        // present: with ExpandOrCollapseIndicator and no expand indicator, the collapse indicator
        // becomes the second slot.
        when (clipStyle.type) {
            FlowLayoutOverflow.OverflowType.ExpandIndicator -> {
                if (expandIndicatorSlot != null) {
                    list.add(expandIndicatorSlot)
                }
            }
            FlowLayoutOverflow.OverflowType.ExpandOrCollapseIndicator -> {
                if (expandIndicatorSlot != null) {
                    list.add(expandIndicatorSlot)
                }
                if (collapseIndicatorSlot != null) {
                    list.add(collapseIndicatorSlot)
                }
            }
            else -> {}
        }
        list
    }
    // Layout with a list of contents gives the measure policy one list of measurables per slot, in
    // the order built above.
    Layout(
        contents = contents,
        modifier = modifier,
        measurePolicy = measurePolicy
    )
}

/**
 * Estimates from intrinsics alone how far the flow extends on the cross axis at availableWidth.
 * crossAxisSize is asked first with availableWidth, then mainAxisSize with that cross size; both
 * also get the item index.
 */
fun measureItems(
    items: List<IntrinsicMeasurable>,
    mainAxisSize: IntrinsicMeasurable.(Int, Int) -> Int,
    crossAxisSize: IntrinsicMeasurable.(Int, Int) -> Int,
    availableWidth: Int,
    mainAxisSpacing: Int,
    crossAxisSpacing: Int,
    maxItems: Int,
    maxLines: Int,
    overflow: FlowLayoutOverflowState,
): IntIntPair {
    // Empty input gives zero size and zero items.
    if (items.isEmpty()) return IntIntPair(0, 0)
    val itemConstraints = Constraints(0, availableWidth, 0, Int.MAX_VALUE)
    val buildingBlocks = FlowLayoutBuildingBlocks(
        maxItems,
        overflow,
        itemConstraints,
        maxLines,
        mainAxisSpacing,
        crossAxisSpacing
    )
    val firstChild = items.getOrNull(0)
    // The first item is sized up front; afterwards the loop always holds the next item's sizes in
    // nextMainAxisSize and nextCrossAxisSize.
    var nextCrossAxisSize = firstChild?.crossAxisSize(0, availableWidth) ?: 0
    var nextMainAxisSize = firstChild?.mainAxisSize(0, nextCrossAxisSize) ?: 0

    var lineIndex = 0
    var totalCrossAxisSize = 0
    var currentCrossAxisSize = 0
    // Checks before the loop whether even the first item fits the container; if not, the result is
    // only the ellipsis size's second value, or 0 without one, and zero items.
    if (buildingBlocks.getWrapInfo(
            items.size > 1,
            0,
            IntIntPair(availableWidth, Int.MAX_VALUE),
            if (firstChild == null) null else IntIntPair(nextMainAxisSize, nextCrossAxisSize),
            0,
            0,
            0,
            false,
            false
        ).isLastItemInContainer
    ) {
        val ellipsisSize = overflow.ellipsisSize(0, 0, firstChild != null)
        return IntIntPair(ellipsisSize?.second ?: 0, 0)
    }

    val size = items.size
    var remaining = availableWidth
    var index = 0
    var lineStart = 0
    while (index < size) {
        // Consumes the current item's main size, which for items after the first already includes
        // one mainAxisSpacing.
        remaining -= nextMainAxisSize
        val nextIndex = index + 1
        currentCrossAxisSize = maxOf(currentCrossAxisSize, nextCrossAxisSize)
        val child = items.getOrNull(nextIndex)
        nextCrossAxisSize = child?.crossAxisSize(nextIndex, availableWidth) ?: 0
        // Spacing is folded into the look-ahead size so the wrap check compares gap plus item with
        // remaining. E.g. width 100, items 40 wide, spacing 10: remaining goes 100, 60, 10, and
        // the third item's look-ahead size is 50.
        nextMainAxisSize = if (child != null) {
            child.mainAxisSize(nextIndex, nextCrossAxisSize) + mainAxisSpacing
        } else {
            0
        }
        // True only when an item exists beyond the look-ahead child.
        val hasNext = index + 2 < items.size
        val indexInLine = nextIndex - lineStart
        index = nextIndex
        val wrapInfo = buildingBlocks.getWrapInfo(
            hasNext,
            indexInLine,
            IntIntPair(remaining, Int.MAX_VALUE),
            if (child == null) null else IntIntPair(nextMainAxisSize, nextCrossAxisSize),
            lineIndex,
            totalCrossAxisSize,
            currentCrossAxisSize,
            false,
            false
        )
        if (wrapInfo.isLastItemInLine) {
            // Each finished line adds its tallest item plus one crossAxisSpacing; the surplus gap
            // is taken off at return.
            totalCrossAxisSize += currentCrossAxisSize + crossAxisSpacing
            val ellipsisInfo = buildingBlocks.getWrapEllipsisInfo(
                wrapInfo,
                child != null,
                lineIndex,
                totalCrossAxisSize,
                remaining,
                indexInLine
            )
            // The item after a break opens a new line, so it loses the leading gap added when it
            // was sized.
            nextMainAxisSize -= mainAxisSpacing
            lineIndex++
            if (wrapInfo.isLastItemInContainer) {
                // An ellipsis kept off the last content line takes a line of its own, adding its
                // height and one gap.
                if (ellipsisInfo != null && !ellipsisInfo.placeEllipsisOnLastContentLine) {
                    totalCrossAxisSize += ellipsisInfo.ellipsisSize.second + crossAxisSpacing
                }
                break
            }
            // New line: full width again, it starts at the look-ahead item, and its height
            // tracking restarts.
            remaining = availableWidth
            lineStart = index
            currentCrossAxisSize = 0
        }
    }
    return IntIntPair(totalCrossAxisSize - crossAxisSpacing, index)
}

/**
 * Returns a child's main and cross size. Unweighted children are measured, the placeable goes to
 * storePlaceable and the policy reads its sizes; weighted children are not measured, and their max
 * intrinsic width at unbounded height with the min intrinsic height at that width are returned
 * instead.
 */
fun calculateItemPosition(
    target: Measurable,
    measurePolicy: FlowMeasurePolicy,
    constraints: Constraints,
    storePlaceable: (Placeable) -> Unit
): IntIntPair = if (target.rowColumnParentData.weight == 0f) {
    target.rowColumnParentData
    val placeable = target.measure(constraints)
    storePlaceable(placeable)
    IntIntPair(
        measurePolicy.mainAxisSize(placeable),
        measurePolicy.crossAxisSize(placeable)
    )
} else {
    val width = target.maxIntrinsicWidth(Int.MAX_VALUE)
    IntIntPair(
        width,
        target.minIntrinsicHeight(width)
    )
}

/**
 * Only IndexOutOfBoundsException becomes null; any other exception from next() still propagates.
 */
fun Iterator<Measurable?>.safeNext(): Measurable? = try {
    next()
} catch (ex: IndexOutOfBoundsException) {
    null
}
