/*
 * Places a tab row's contents. Tabs are laid left to right from startPadding, with their bounds
 * recorded in dp. The divider and indicator slots are then subcomposed and placed. Finally, the
 * row scrolls so that the selected tab sits centred, clamped to the scrollable range. The state's
 * tag remembers the last handled selectedIndex, so a scroll is considered only when the selection
 * changes.
 */
package unnamed

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

class TabLayoutLambda(
    val startPadding: Int,
    val placeables: ArrayList<PlacedItem>,
    val measureScope: ComposableItemProvider,
    val dividerContent: Function2<Composer, Int, Unit>,
    val state: ConfigHolder2,
    val selectedIndex: Int,
    val tabs: ArrayList<DpValue>,
    val constraints2: Long,
    val rowWidth: Int,
    val rowHeight: Int,
    val indicator: TriFunction<List<TabBounds>, Composer, Int, Unit>
) : Lambda<Unit>(1), Function1<PlacedItem.Scope, Unit> {
    override fun invoke(scope: PlacedItem.Scope) {
        val positions = ArrayList<TabBounds>()
        var currentX: Int = this.startPadding

        for (index in this.placeables.indices) {
            val placeable = this.placeables[index]
            // Each tab sits at y 0 and starts where the previous one ended, so widths 100 and 80
            // with startPadding 52 place tabs at 52 and 152.
            PlacedItem.Scope.put(scope, placeable, currentX, 0)

            val position = TabBounds(
                this.measureScope.toDp(currentX),
                this.measureScope.toDp(placeable.width),
                this.tabs[index].value
            )

            positions.add(position)

            currentX += placeable.width
        } // End of for

        val dividers = this.measureScope.subcompose(TabSlot.Divider, this.dividerContent)
        // Dividers are measured with constraints copied from constraints2 using rowWidth and
        // placed flush with the row's bottom edge, at rowHeight minus their height.
        for (measurable in dividers) {
            val placeable = measurable.measure(
                ConstraintsOps.copy(this.constraints2, this.rowWidth, this.rowWidth, 0, 0, 8)
            )
            PlacedItem.Scope.put(scope, placeable, 0, this.rowHeight - placeable.height)
        } // End of for

        val indicators = this.measureScope.subcompose(
            TabSlot.Indicator,
            KeyedLambda(true, 1734082948, IndicatorContent(this.indicator, positions))
        )
        for (measurable in indicators) {
            // A negative row size is reported through ArgumentChecks.fail and then
            // NullPointerException is thrown; otherwise each indicator gets rowWidth and rowHeight
            // as its bounds and is placed at the origin.
            if (this.rowWidth < 0 || this.rowHeight < 0) {
                ArgumentChecks.fail("width(" + this.rowWidth + ") and height(" + this.rowHeight + ") must be >= 0")
                throw NullPointerException()
            }
            PlacedItem.Scope.put(
                scope,
                measurable.measure(ConstraintBuilder.build(this.rowWidth, this.rowWidth, this.rowHeight, this.rowHeight)),
                0,
                0
            )
        } // End of for

        val tag = this.state.tag
        // The tag is updated before the index is looked up, so an out-of-range selectedIndex is
        // recorded once and then ignored.
        if (tag == null || tag != this.selectedIndex) {
            this.state.tag = this.selectedIndex
            val selected = CollectionUtils2.getOrNull(this.selectedIndex, positions)
            if (selected != null) {
                val last = CollectionUtils2.last(positions)
                // With density 1, three 100-wide tabs and startPadding 52, the last tab ends at
                // 352 and totalWidth is 404; a limit of 204 gives visibleWidth 200, and the tab at
                // 152 gets a centred offset of 152 minus (100 minus 50), which is 102.
                val totalWidth = this.measureScope.toPx(last.left + last.width) + this.startPadding
                val scrollState = this.state.first
                val visibleWidth = totalWidth - scrollState.limit.asInt()
                val centeredOffset = this.measureScope.toPx(selected.left) -
                    (visibleWidth / 2 - this.measureScope.toPx(selected.width) / 2)
                val available = totalWidth - visibleWidth
                // When the content is narrower than the viewport, available is negative and the
                // upper bound becomes 0, so target is at most 0.
                val target = RangeMath.clamp(centeredOffset, 0, if (available < 0) 0 else available)
                // A scroll is launched on state.second only when the current offset differs from
                // the target.
                if (scrollState.offset.asInt() != target) {
                    CoroutineLauncher.launch(this.state.second, null, null, TabScrollStep(this.state, target, null), 3)
                }
            }
        }
    }
}
