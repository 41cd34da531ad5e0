/*
 * Layout modifier that lets content scroll vertically within its constraints. It measures the
 * child with unlimited height and reports a height capped at the incoming maximum. At placement it
 * computes the indicator rectangle for cursorOffset and passes it, with the visible and full
 * heights, to scrollerPosition.adjustOffset. It then places the child shifted up by the current
 * scroll offset. Equality and hashing cover all four constructor values, so an equal instance
 * describes the same layout.
 */
package unnamed

class VerticalScrollLayoutModifier(val scrollerPosition: ScrollState, val cursorOffset: Int, val transformedText: TransformedText, val textLayoutResultProvider: ResultSupplier<SelectionOffsetMapper>) : MeasureModifier {

    override fun measure(measureScope: ComposeSizeFactory, measurable: Measurable, constraints: Long): MeasuredLayout {
        // Measure with an unbounded max height so the text can scroll vertically
        val placeable = measurable.measure(
            LongSplitter.copy(
                constraints,
                0,
                0,
                0,
                Int.MAX_VALUE,
                7
            )
        )
        // Visible height: content 500 px tall under a 200 px maximum gives 200, leaving 300 px to
        // scroll through.
        val coerceAtMost = placeable.height.coerceAtMost(
            LongSplitter.maxHeight(constraints)
        )
        return measureScope.createLayoutWithAlignment(placeable.width, coerceAtMost, AnnotationFilter.empty) { placementScope ->
            val indicatorRect =
                IndicatorPositionKt.indicatorRect(
                    measureScope,
                    cursorOffset,
                    transformedText,
                    textLayoutResultProvider.invoke()?.layoutResult,
                    false,
                    placeable.width
                )
            scrollerPosition.adjustOffset(
                Orientation.Vertical,
                indicatorRect,
                coerceAtMost,
                placeable.height
            )
            // A negative y moves the content up. An offset of 40.6 places the child at y = -41.
            MeasuredBox.Placer.place(placementScope, placeable, 0, Math.round(-scrollerPosition.offset.floatValue()))
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VerticalScrollLayoutModifier) return false
        return scrollerPosition == other.scrollerPosition && cursorOffset == other.cursorOffset && transformedText == other.transformedText && textLayoutResultProvider == other.textLayoutResultProvider
    }

    override fun hashCode(): Int {
        return (transformedText.hashCode() + HashCombinerRef.a(
            cursorOffset,
            scrollerPosition.hashCode() * 31,
            31
        )) * 31 + textLayoutResultProvider.hashCode()
    }

    override fun toString(): String {
        return "VerticalScrollLayoutModifier(scrollerPosition=" + scrollerPosition + ", cursorOffset=" + cursorOffset + ", transformedText=" + transformedText + ", textLayoutResultProvider=" + textLayoutResultProvider + ")"
    }
}
