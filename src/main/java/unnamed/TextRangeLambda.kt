/*
 * Measures a child with its minimum width and height raised to a size packed in state.density,
 * then places the child at its measured size.
 */
package unnamed

import kotlin.jvm.internal.Lambda

// synthetic.
class TextRangeLambda(val state: GestureState) : Lambda<Any?>(3),
    Function3<Any?, Any?, Any?, Any?> {
  override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
    val scope = p1 as ComposeSizeFactory
    val measurable = p2 as MeasurableNode
    val constraints = p3 as LongSplitter
    val size = state.density
    // Each packed value is clamped into the incoming bounds: a width of 100 against minWidth 0 and
    // maxWidth 80 yields minWidth 80, while the max bounds stay the same.
    val placeable = measurable.measure(
        constraints.copy(
            minWidth = (size shr 32).toInt().coerceIn(constraints.minWidth, constraints.maxWidth),
            minHeight = (size and 4294967295L).toInt().coerceIn(constraints.minHeight, constraints.maxHeight),
        )
    )
    return scope.createLayoutWithAlignment(placeable.width, placeable.height,
        emptyMap(), PlacementBlock(placeable))
  }
}
