/*
 * A one-argument function whose behavior is fixed by the variant given at construction. invoke
 * casts both its argument and the captured value to the types that branch expects, so a mismatched
 * pairing fails with ClassCastException. Variant 1 returns a list element, and every other branch
 * returns Unit after its side effect.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class ContentLambda8(
    private val captured: Any,
    private val variant: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(obj: Any?): Any? {
        return when (this.variant) {
            // Stores cursor handle info under handleInfoKey, stamped with the captured provider's
            // current timestamp and anchored in the middle.
            0 -> {
                (obj as PreferenceWriter2).set(
                    SelectionHandleDefaults.handleInfoKey,
                    HandleInfo(
                        HandleType.Cursor,
                        (this.captured as TimestampProvider).getTimestamp(),
                        HandleAnchor.Middle,
                        true
                    )
                )
                Unit
            }

            1 -> {
                // toInt truncates a fractional number, and an index outside the list's size throws
                // IndexOutOfBoundsException.
                val int = (obj as Number).toInt()
                (this.captured as List<ListItem>)[int]
            }

            2 -> {
                val drawScope = obj as ContentDrawer
                // The content is drawn first so the line paints over it.
                drawScope.drawContent()
                val lineState = this.captured as MutableState<LineStyle>
                val strokeWidth = drawScope.toPx(lineState.value.width)
                // Centring the stroke half its width above the bottom edge keeps it inside the
                // size: for a height of 100 and a stroke of 4, y is 98 and the stroke spans 96 to
                // 100.
                val y = SizeUtils.height(drawScope.size) - strokeWidth / 2
                ChartCanvas.drawLine(
                    drawScope,
                    lineState.value.brush,
                    Offsets.of(0.0f, y),
                    Offsets.of(SizeUtils.width(drawScope.size), y),
                    strokeWidth, 0, 0.0f, 496
                )
                Unit
            }

            else -> {
                PropertyWriters.writeText(
                    obj as PreferenceWriter2,
                    this.captured as String
                )
                PropertyWriters.writeKind(obj, 5)
                Unit
            }
        }
    }
}
