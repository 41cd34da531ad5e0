/*
 * Measures stacked children in two passes, sizes the layout to them and hands placement to
 * PlaceCellsAction. Children whose parent data is a DirectionalTransition.BooleanState with a true
 * state are measured first, and the last of them sets the lookahead size. All other children are
 * measured afterwards with the same constraints. Outside lookahead the layout takes the largest
 * child width and the largest child height, and it publishes that size to state.offsetState. Each
 * intrinsic size is the maximum over the children, or 0 when there are none.
 */
package unnamed

class LayoutMeasurePolicy(
    val state: DirectionalTransition<*>,
) : IntrinsicMeasurePolicy {

    override fun measure(bs: ComposeSizeFactory, list: List<MeasurableChild>, long: Long): MeasuredLayout {
        val itemsCount = list.size
        val placeables = arrayOfNulls<MeasuredChild?>(itemsCount)

        // Holds the packed size of the last active child measured. It stays 0 when no child is
        // active, which gives a 0x0 lookahead size.
        var tagCellSize = 0L

        // Сначала измеряются дочерние элементы с активным состоянием
        for (index in 0 until itemsCount) {
            val measurable = list[index]
            val measureScope = measurable.parentData()
            val state = (measureScope as? DirectionalTransition.BooleanState)
                ?.takeIf { it.state.value }
            if (state != null) {
                val w = measurable.measure(long)
                tagCellSize = IntPacking.pack(w.width, w.height)
                placeables[index] = w
            }
        }

        for (index in 0 until itemsCount) {
            val measurable = list[index]
            // Skips children the first pass already measured, so no child is measured twice.
            if (placeables[index] == null) {
                placeables[index] = measurable.measure(long)
            }
        }

        var layoutWidth = 0

        // During lookahead the size comes only from the active child, read back as upper 32 bits
        // for width and lower 32 for height. For example, an active 80x60 child beside a 100x40
        // one gives 80x60.
        if (bs.isLookingAhead()) {
            layoutWidth = (tagCellSize shr 32).toInt()
        } else {
            // Width and height are maximised separately. With children of 100x40 and 80x60, the
            // layout becomes 100x60, although no child has that size.
            var max: MeasuredChild? = placeables.getOrNull(0)
            var maxWidth = max?.width ?: 0
            for (index in 1 until itemsCount) {
                val newMax = placeables[index]
                val newWidth = newMax?.width ?: 0
                if (maxWidth < newWidth) {
                    maxWidth = newWidth
                    max = newMax
                }
            }
            layoutWidth = max?.width ?: 0
        }

        var layoutHeight: Int

        if (bs.isLookingAhead()) {
            layoutHeight = (tagCellSize and 0xffffffffL).toInt()
        } else {
            var max = placeables.getOrNull(0)
            var maxHeight = max?.height ?: 0

            for (index in 1 until itemsCount) {
                val newMax = placeables[index]
                val newHeight = newMax?.height ?: 0

                if (maxHeight < newHeight) {
                    maxHeight = newHeight
                    max = newMax
                }
            }

            layoutHeight = max?.height ?: 0
        }

        // Only the final, non-lookahead size is written to the shared state.
        if (!bs.isLookingAhead()) {
            val size = IntPacking.pack(layoutWidth, layoutHeight)
            state.offsetState.value = PackedSize(size)
        }

        return PlaceCellsAction(
            placeables = placeables,
            measurePolicy = this,
            contentWidth = layoutWidth,
            contentHeight = layoutHeight
        ).let { action ->
            bs.createLayoutWithAlignment(
                width = layoutWidth,
                height = layoutHeight,
                alignmentLines = mapOf(),
                block = action
            )
        }
    }

    override fun maxIntrinsicWidth(owner: LayoutDirectionOwner, list: List<IntrinsicItem>, available: Int): Int =
        list.maxOfOrNull { it.maxIntrinsicWidth(available) } ?: 0

    override fun maxIntrinsicHeight(owner: LayoutDirectionOwner, list: List<IntrinsicItem>, available: Int): Int =
        list.maxOfOrNull { it.maxIntrinsicHeight(available) } ?: 0

    override fun minIntrinsicWidth(owner: LayoutDirectionOwner, list: List<IntrinsicItem>, available: Int): Int =
        list.maxOfOrNull { it.minIntrinsicWidth(available) } ?: 0

    override fun minIntrinsicHeight(owner: LayoutDirectionOwner, list: List<IntrinsicItem>, available: Int): Int =
        list.maxOfOrNull { it.minIntrinsicHeight(available) } ?: 0

}
