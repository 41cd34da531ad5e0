/*
 * Builds a LazyListItem for one index. It reads the key from the item provider, measures the item
 * through the measure scope with the given Long, and copies the remaining arguments into the
 * matching fields.
 */
package unnamed

object ItemFactory {
    inline operator fun invoke(
        factory: LazyMeasureScope,
        index: Int,
        param: Long,
        param2: LazyListItemProvider,
        param3: Long,
        param4: LazyItemPlacement,
        param5: ItemAlignment.Horizontal,
        param6: ItemAlignment.Vertical,
        param7: LayoutDirection,
        param8: Boolean,
        param9: Int
    ): LazyListItem {
        val key = param2.getKey(index)
        // The fields do not follow the argument order: param9 becomes lineIndex and param3 the
        // main-axis spacing.
        return LazyListItem(
            index = index,
            lineIndex = param9,
            placeables = factory.measure(index, param),
            mainAxisSpacing = param3,
            key = key,
            placement = param4,
            horizontalAlignment = param5,
            verticalArrangement = param6,
            layoutDirection = param7,
            reverseLayout = param8
        )
    }
}
