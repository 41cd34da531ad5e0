/*
 * Caches text measurement state for one piece of formatted text: a resolved paragraph, one
 * measured width and height pair, and the density they were built for. Callers set the density
 * through updateDensity, which clears cached results when the density changes. layoutInput then
 * reuses or rebuilds the paragraph for a layout direction and derives final constraints, a line
 * limit and an ellipsis flag. layout turns that input into a size clamped to the constraints.
 * intrinsicHeight stores one width-to-height result on top of layoutInput.
 */
package unnamed

import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.constrain
import kotlin.math.min

class TextLayoutCache(
    text: FormattedText,
    style: TextStyleHolder,
    fontFamilyResolver: FontFamily.Resolver,
    overflow: TextOverflow,
    softWrap: Boolean,
    maxLines: Int,
    minLines: Int,
    placeholders: List<FormattedText.Range<Placeholder>>?,
) {
    var text = text

    var style = style

    var fontFamilyResolver = fontFamilyResolver

    var overflow = overflow

    var softWrap = softWrap

    var maxLines = maxLines

    var minLines = minLines

    /**
     * A null placeholder list is stored as an empty list, so later reads never see null.
     */
    var placeholders: List<FormattedText.Range<Placeholder>> = placeholders ?: emptyList()

    var intrinsicsCache: ParagraphIntrinsicsHolder? = null

    var layoutResult: LayoutResultHolder? = null

    var density: Density? = null

    var layoutDirection: LayoutDirection? = null

    var paragraph: ParagraphHolder? = null

    /**
     * Holds density and fontScale packed into one Long, used to detect a density change. packedNan
     * stands for having no density.
     */
    var cachedDensityKey: Long = PackedFloats.packedNan

    /**
     * A cachedWidth of -1 means no height is cached.
     */
    var cachedWidth = -1
    var cachedHeight = -1

    fun intrinsicHeight(width: Int, layoutDirection: LayoutDirection): Int {
        val lastWidth = cachedWidth
        val lastHeight = cachedHeight
        // Only one width is remembered. For example, asking for 200 and then 300 measures twice,
        // and asking for 300 again returns the stored height.
        if (width == lastWidth && lastWidth != -1) return lastHeight

        val height = ceilToInt(layoutInput(Constraints(maxWidth = width), layoutDirection).height)
        cachedWidth = width
        cachedHeight = height
        return height
    }

    fun layoutInput(constraints: Constraints, layoutDirection: LayoutDirection): ParagraphLayoutInput {
        val resolved = resolveParagraph(layoutDirection)
        val finalConstraints = OffsetFactory.constrain(constraints, softWrap, overflow, resolved.maxIntrinsicWidth)

        // Without soft wrap an ellipsized text is laid out on a single line.
        val lines = maxLines
        // A maxLines below 1 is raised to 1. For example, maxLines 0 with softWrap on gives 1
        // line. With softWrap off and Ellipsis overflow, the result is 1 whatever maxLines is.
        val visibleLines = if (softWrap || overflow != TextOverflow.Ellipsis) (if (lines < 1) 1 else lines) else 1

        val ellipsis = overflow == TextOverflow.Ellipsis
        return ParagraphLayoutInput(resolved, finalConstraints, visibleLines, ellipsis)
    }

    fun updateDensity(density: Density?) {
        val previous = this.density
        val densityKey: Long = if (density != null) {
            PackedFloats.packFloats(density.density, density.fontScale)
        } else PackedFloats.packedNan
        // When no density was stored before, the new one is only recorded and no caches are
        // cleared.
        if (previous == null) {
            this.density = density
            cachedDensityKey = densityKey
        } else if (density == null || cachedDensityKey != densityKey) {
            // A changed density invalidates the cached paragraph, layout and height.
            this.density = density
            cachedDensityKey = densityKey
            paragraph = null
            layoutResult = null
            cachedHeight = -1
            cachedWidth = -1
        }
    }

    fun resolveParagraph(layoutDirection: LayoutDirection): ParagraphHolder {
        var current = paragraph
        // The paragraph is rebuilt when it is missing, when the layout direction differs from the
        // last one used, or when it reports itself stale. Otherwise the same instance is returned.
        if (current == null || layoutDirection != this.layoutDirection || current.isStale()) {
            this.layoutDirection = layoutDirection

            val resolvedStyle = ColorToken.resolve(style, layoutDirection)

            current = ParagraphHolder(text, resolvedStyle, placeholders, density, fontFamilyResolver)
        }
        paragraph = current
        return current
    }

    fun layout(layoutDirection: LayoutDirection, constraints: Constraints, input: ParagraphLayoutInput): LayoutResultHolder {
        // The width is the smaller of the text's widest line and the width from the input. Both
        // this width and the input height are rounded up and then clamped into the constraints.
        val width = min(input.paragraph.maxIntrinsicWidth, input.width)

        val spec = ParagraphSpec(
            text, style, placeholders, maxLines, softWrap, overflow, density, layoutDirection, fontFamilyResolver,
            constraints,
        )

        val size = constraints.constrain(IntSize(ceilToInt(width), ceilToInt(input.height)))
        return LayoutResultHolder(spec, input, size)
    }
}
