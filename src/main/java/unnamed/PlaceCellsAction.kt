/*
 * Places each measured child at the offset that measurePolicy.state.alignment gives for the
 * child's size inside the content size, always aligning as left-to-right. The packed result is
 * split with x in the upper 32 bits and y in the lower 32.
 */
package unnamed

class PlaceCellsAction(
    val placeables: Array<MeasuredChild?>,
    val measurePolicy: LayoutMeasurePolicy,
    val contentWidth: Int,
    val contentHeight: Int,
) : Function1<MeasuredChild.Placer, Unit> {
    override fun invoke(scope: MeasuredChild.Placer) {
        for (placeable in placeables) {
            if (placeable == null) continue

            val itemSize = IntPacking.pack(placeable.width, placeable.height)
            val contentSize = IntPacking.pack(contentWidth, contentHeight)
            val alignment = measurePolicy.state.alignment.align(itemSize, contentSize, ReadingDirection.Ltr)
            val x = (alignment shr 32).toInt()
            val y = (alignment and 0xffffffffL).toInt()

            scope.place(placeable, x , y)
        }
    }
}
