/*
 * Measures one string in a given style and draws it at an offset on a chart canvas, reusing a
 * cached layout when possible. drawTextLayout first derives packed constraints, from either an
 * explicit size or the canvas space left after the offset, and builds a TextMeasureInput from
 * them. It then looks that input up in the holder's LRU cache. A miss, or a hit with stale fonts,
 * measures a new paragraph and stores it. Finally it translates the canvas, clips on visual
 * overflow, paints and restores the draw context.
 */
package unnamed

import androidx.compose.ui.geometry.Offset

object TextLayoutPainter {

    @JvmStatic
    fun drawTextLayout(
        indication: ChartCanvas,
        onDrawStart: LimitedCacheHolder,
        shouldLimitCache: String,
        onDrawEnd: Offset,
        variant: TextStyleHolder,
        next: Long,
        onTextMeasured: Int
    ) {
        // Bit 0x80 of the defaults mask selects the packed unspecified size
        val effectiveNext = if (onTextMeasured and 0x80 != 0) 9205357640488583168L else next

        val translatedText = StyledText(6, shouldLimitCache, null)

        val maxWidth: Int
        val minWidth: Int
        // A sentinel or NaN width means no width was requested, so the text may use anything from
        // 0 up to the canvas width minus offset x, rounded up. For example, canvas 300 and x 120.4
        // give a max of 180. Otherwise min and max both equal the requested width rounded up,
        // which fixes the width.
        if (effectiveNext == 9205357640488583168L || java.lang.Float.isNaN(PackedSize.width(effectiveNext))) {
            maxWidth = java.lang.Math.round(
                java.lang.Math.ceil((PackedSize.width(indication.size()) - onDrawEnd.x).toDouble()).toFloat()
            )
            minWidth = 0
        } else {
            minWidth = java.lang.Math.round(
                java.lang.Math.ceil(PackedSize.width(effectiveNext).toDouble()).toFloat()
            )
            maxWidth = minWidth
        }

        val maxHeight: Int
        val minHeight: Int
        // Height follows the same rule on its own, using the canvas height minus offset y, so the
        // width can be fixed while the height stays free.
        if (effectiveNext == 9205357640488583168L || java.lang.Float.isNaN(PackedSize.height(effectiveNext))) {
            maxHeight = java.lang.Math.round(
                java.lang.Math.ceil((PackedSize.height(indication.size()) - onDrawEnd.y).toDouble()).toFloat()
            )
            minHeight = 0
        } else {
            minHeight = java.lang.Math.round(
                java.lang.Math.ceil(PackedSize.height(effectiveNext).toDouble()).toFloat()
            )
            maxHeight = minHeight
        }

        // These packed constraints serve both as the measure input's constraints and as part of
        // the cache key.
        val measureCacheKey = ConstraintPacking.pack(minWidth, maxWidth, minHeight, maxHeight)
        val layoutDir = indication.getLayoutDirection()
        val placeholders = emptyList<Nothing>()
        // The holder supplies the font family resolver used both in the cache key and for
        // measuring.
        val fontFamilyResolver = onDrawStart.factory

        val measureInput = TextMeasureInput(
            translatedText,
            variant,
            placeholders,
            1,
            true,
            1,
            indication,
            layoutDir,
            fontFamilyResolver,
            measureCacheKey
        )

        val cache = onDrawStart.cache
        var cachedResult: MeasuredTextLayout?
        if (cache != null) {
            val key = CacheKey(measureInput)
            // A hit whose paragraph reports stale fonts is discarded, so the text is measured
            // again with the current fonts.
            cachedResult = (cache.entries as LruMap).get(key) as MeasuredTextLayout?
            if (cachedResult == null || cachedResult.paragraph.intrinsics.hasStaleFonts()) {
                cachedResult = null
            }
        } else {
            cachedResult = null
        }

        val layoutResult: MeasuredTextLayout
        if (cachedResult != null) {
            val paragraph = cachedResult.paragraph
            // On a hit the cached paragraph is reused as it is. Only its size, rounded up, is
            // clamped to the new constraints.
            val constrained = ConstraintPacking.constrain(
                measureCacheKey,
                IntSizePacking.pack(
                    java.lang.Math.ceil(paragraph.width.toDouble()).toFloat().toInt(),
                    java.lang.Math.ceil(paragraph.height.toDouble()).toFloat().toInt()
                )
            )
            layoutResult = MeasuredTextLayout(measureInput, paragraph, constrained)
        } else {
            val resolvedStyle = StyleDefaults.resolve(variant, layoutDir)
            val intrinsics = TextIntrinsics(translatedText, resolvedStyle, placeholders, indication, fontFamilyResolver)

            val minConstraintWidth = ConstraintValues.minWidth(measureCacheKey)
            val hasLimit = ConstraintValues.hasBoundedWidth(measureCacheKey)
            // When min and max width differ, the layout width shrinks to the text's max intrinsic
            // width, rounded up and kept inside the range. For example, a range of 0 to 180 with
            // intrinsic 75.2 gives 76, so short text does not fill the whole space.
            var widthLimit = if (hasLimit) ConstraintValues.maxWidth(measureCacheKey) else Int.MAX_VALUE
            if (minConstraintWidth != widthLimit) {
                widthLimit = java.lang.Math.ceil(intrinsics.maxIntrinsicWidth().toDouble()).toFloat().toInt()
                    .coerceIn(minConstraintWidth, widthLimit)
            }
            val constrainedMaxHeight = ConstraintValues.maxHeight(measureCacheKey)

            // 262142 is the largest width that still leaves room for the height in packed constraints
            val minWidth2 = java.lang.Math.min(0, 262142)
            // An unbounded width stays unbounded, and a bounded one is capped at the limit above.
            val maxWidth2 = if (widthLimit == Int.MAX_VALUE) Int.MAX_VALUE else java.lang.Math.min(widthLimit, 262142)
            // The height bound depends on the width actually packed. When the width is unbounded,
            // the minimum width of 0 decides it.
            val maxAllowedHeight = ConstraintPacking.maxAllowedForSize(if (maxWidth2 == Int.MAX_VALUE) minWidth2 else maxWidth2)
            // A finite height limit is capped at what the packing allows, and an unbounded one
            // stays unbounded.
            val maxHeight2 = if (constrainedMaxHeight != Int.MAX_VALUE) {
                java.lang.Math.min(maxAllowedHeight, constrainedMaxHeight)
            } else {
                Int.MAX_VALUE
            }
            val constraints = ConstraintPacking.pack(minWidth2, maxWidth2, java.lang.Math.min(maxAllowedHeight, 0), maxHeight2)

            // The paragraph is measured against these derived constraints rather than the original
            // key. Its size is clamped back to the key just below.
            val paragraph2 = MeasuredParagraph(intrinsics, constraints, 1, OverflowModes.same(1, 2))

            val constrained = ConstraintPacking.constrain(
                measureCacheKey,
                IntSizePacking.pack(
                    java.lang.Math.ceil(paragraph2.width.toDouble()).toFloat().toInt(),
                    java.lang.Math.ceil(paragraph2.height.toDouble()).toFloat().toInt()
                )
            )
            layoutResult = MeasuredTextLayout(measureInput, paragraph2, constrained)
            // Only freshly measured layouts are stored, keyed by the same input that was looked
            // up, so the next draw with an equal input hits.
            if (cache != null) {
                val key = CacheKey(measureInput)
                (cache.entries as LruMap).put(key, layoutResult)
            }
        }

        val stroke = indication.drawContext()
        // The current draw-context state is recorded so that the finally block can undo the
        // translation and clip even if painting throws.
        val mark = stroke.size()
        stroke.canvas().save()
        try {
            val transform = stroke.transform
            transform.translate(onDrawEnd.x, onDrawEnd.y)
            // The clip uses the layout's width and height, taken from the high and low 32 bits of
            // its packed size. It is applied only when the text overflows and the overflow mode is
            // not the one excluded here.
            if (layoutResult.hasVisualOverflow() && !OverflowModes.same(layoutResult.input.overflow, 3)) {
                val size = layoutResult.size
                transform.clipRect(0.0f, 0.0f, (size shr 32).toInt(), (size and 0xFFFFFFFFL).toInt(), 1)
            }
            MeasuredParagraph.paint(layoutResult.paragraph, indication.drawContext().canvas(), 0L, null, null, null, 3, 30)
        } finally {
            // Restoring in finally pops the save, so later drawing on the canvas is not shifted or
            // clipped.
            DrawContexts.restore(stroke, mark)
        }
    }
}
