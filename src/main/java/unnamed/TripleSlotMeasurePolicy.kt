/*
 * Lays out five content slots in a row: leading content, a headline with optional overline and
 * supporting text, and trailing content. measure sizes the side slots first and then the text
 * slots in the width left between them. It then picks a one-, two- or three-line padding from what
 * the text actually measured, and hands every placeable to TripleSlotPlacement. The four intrinsic
 * queries share two helpers that apply the same width sum and line-count rule without measuring.
 */
package unnamed

import androidx.compose.ui.layout.FirstBaseline
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.LastBaseline
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.MultiContentMeasurePolicy
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.offset
import androidx.compose.ui.unit.sp
import kotlin.math.max

// Slots: 0 headline, 1 overline, 2 supporting, 3 leading, 4 trailing
internal class TripleSlotMeasurePolicy : MultiContentMeasurePolicy {

    override fun MeasureScope.measure(
        measurables: List<List<Measurable>>,
        constraints: Constraints
    ): MeasureResult {
        val headlineMeasurables = measurables[0]
        val overlineMeasurables = measurables[1]
        val supportingMeasurables = measurables[2]
        val leadingContentMeasurables = measurables[3]
        val trailingMeasurables = measurables[4]
        // Children may be smaller than the incoming minimums; only the outer layout's own size
        // honours them.
        val componentConstraints = constraints.copy(minWidth = 0, minHeight = 0)
        val startPadding = AppBarContent.contentPadding
        val endPadding = AppBarContent.endPadding
        // Start and end padding are summed once and reused for the width estimate, the padded
        // constraints and the final width.
        val horizontalPadding = (startPadding + endPadding).roundToPx()

        // For the early estimate, side widths are minimum intrinsic widths at the full available
        // height, and a missing slot counts as 0.
        val leadingMinWidth =
            leadingContentMeasurables.firstOrNull()?.minIntrinsicWidth(constraints.maxHeight) ?: 0
        val trailingMinWidth =
            trailingMeasurables.firstOrNull()?.minIntrinsicWidth(constraints.maxHeight) ?: 0
        val textConstraintWidth = componentConstraints.maxWidth
        // The estimated text width is what is left after both sides and the padding; for example,
        // max width 400 with sides 48 and 24 and padding 32 leaves 296. An unbounded width stays
        // Int.MAX_VALUE instead of being reduced.
        val supportingWidth = if (textConstraintWidth != Int.MAX_VALUE) {
            textConstraintWidth - (leadingMinWidth + trailingMinWidth + horizontalPadding)
        } else {
            textConstraintWidth
        }
        // Supporting text taller than one 30.sp line forces the three-line layout
        val showTwoRows =
            (supportingMeasurables.firstOrNull()?.minIntrinsicHeight(supportingWidth) ?: 0) > 30.sp.roundToPx()
        val notNullOverline = overlineMeasurables.firstOrNull() != null
        val notNullSupporting = supportingMeasurables.firstOrNull() != null

        // This first padding choice relies on the intrinsic estimate because no text has been
        // measured yet. The later choice at contentIconsHeight uses real placeables and can differ
        // from it.
        val containerHeight = if ((notNullOverline && notNullSupporting) || showTwoRows) {
            AppBarContent.smallPadding
        } else {
            AppBarContent.extraSmallPadding
        }

        // Padding is taken out of the constraints on both axes, with the vertical amount being the
        // chosen padding twice.
        val paddedConstraints = componentConstraints.offset(
            -horizontalPadding,
            -(containerHeight * 2f).roundToPx()
        )

        // Measuring order matters: leading goes first, then trailing in what leading left, then
        // headline in what both sides left. This way each text slot only gets the width between
        // the sides.
        val monoLeadingContentPlaceable = leadingContentMeasurables.firstOrNull()?.measure(paddedConstraints)
        val monoLeadingContentWidth = widthOrZero(monoLeadingContentPlaceable)
        val monoTrailingContentPlaceable =
            trailingMeasurables.firstOrNull()?.measure(paddedConstraints.offset(horizontal = -monoLeadingContentWidth))
        val startAndEndWidth = widthOrZero(monoTrailingContentPlaceable) + monoLeadingContentWidth

        val headlinePlaceable =
            headlineMeasurables.firstOrNull()?.measure(paddedConstraints.offset(horizontal = -startAndEndWidth))
        val headlineHeight = heightOrZero(headlinePlaceable)

        // Supporting text also gets only the height left under the headline, and overline the
        // height left under both. As a result the stacked text cannot ask for more than the padded
        // height.
        val supportingPlaceable =
            supportingMeasurables.firstOrNull()?.measure(paddedConstraints.offset(-startAndEndWidth, -headlineHeight))
        val supportingHeight = heightOrZero(supportingPlaceable) + headlineHeight
        // Differing first and last baselines mean the supporting text wrapped onto more than one
        // line.
        val isSupportingMultiline = supportingPlaceable != null &&
                supportingPlaceable[FirstBaseline] != supportingPlaceable[LastBaseline]

        val overlinePlaceable =
            overlineMeasurables.firstOrNull()?.measure(paddedConstraints.offset(-startAndEndWidth, -supportingHeight))

        val hasOverline = overlinePlaceable != null
        val hasSupporting = supportingPlaceable != null
        // textPadding is a line count: 3 with both overline and supporting text or with wrapped
        // supporting text, 1 with neither, and 2 with exactly one of them.
        val textPadding = if ((hasOverline && hasSupporting) || isSupportingMultiline) {
            3
        } else if (!hasOverline && !hasSupporting) {
            1
        } else {
            2
        }

        val contentIconsHeight = if (textPadding == 3) {
            AppBarContent.smallPadding
        } else {
            AppBarContent.extraSmallPadding
        }
        // The chosen vertical padding is counted twice for the height calculation.
        val bottomTextIconsPadding = contentIconsHeight * 2f

        val leadingWidth = widthOrZero(monoLeadingContentPlaceable)
        val trailingWidth = widthOrZero(monoTrailingContentPlaceable)
        val headlineWidth = widthOrZero(headlinePlaceable)
        val overlineWidth = widthOrZero(overlinePlaceable)
        val supportingTextWidth = widthOrZero(supportingPlaceable)

        // A fixed incoming width is used as it is. Otherwise the row is padding plus both sides
        // plus the widest of the three text slots, e.g. 32 + 40 + max(100, 60, 120) + 24 = 216.
        val totalWidth = if (constraints.hasFixedWidth) {
            constraints.maxWidth
        } else {
            horizontalPadding +
                    leadingWidth +
                    max(headlineWidth, max(overlineWidth, supportingTextWidth)) +
                    trailingWidth
        }
        // Height comes from AppBarContent.measureAppBarHeight, given every slot height, the line
        // count, the doubled vertical padding in pixels and the original constraints.
        val totalHeight = AppBarContent.measureAppBarHeight(
            this,
            heightOrZero(monoLeadingContentPlaceable),
            heightOrZero(monoTrailingContentPlaceable),
            heightOrZero(headlinePlaceable),
            heightOrZero(overlinePlaceable),
            heightOrZero(supportingPlaceable),
            textPadding,
            bottomTextIconsPadding.roundToPx(),
            constraints
        )

        val isThreeRows = textPadding == 3
        val startPaddingPx = startPadding.roundToPx()
        val endPaddingPx = endPadding.roundToPx()
        val verticalPaddingPx = contentIconsHeight.roundToPx()

        // No alignment lines are exported, and all positions are left to TripleSlotPlacement with
        // the measured placeables and the final size.
        return layout(
            totalWidth,
            totalHeight,
            emptyMap(),
            TripleSlotPlacement(
                monoLeadingContentPlaceable,
                monoTrailingContentPlaceable,
                startPaddingPx,
                isThreeRows,
                verticalPaddingPx,
                headlinePlaceable,
                overlinePlaceable,
                supportingPlaceable,
                totalHeight,
                totalWidth,
                endPaddingPx
            )
        )
    }

    /**
     * Each intrinsic query hands one IntrinsicMeasurable function to a shared helper, so the width
     * and height rules live in one place.
     */
    override fun IntrinsicMeasureScope.minIntrinsicWidth(measurables: List<List<IntrinsicMeasurable>>, height: Int): Int = intrinsicWidth(measurables, height, IntrinsicMeasurable::minIntrinsicWidth)



    override fun IntrinsicMeasureScope.maxIntrinsicWidth(measurables: List<List<IntrinsicMeasurable>>, height: Int): Int = intrinsicWidth(measurables, height, IntrinsicMeasurable::maxIntrinsicWidth)


    override fun IntrinsicMeasureScope.minIntrinsicHeight(measurables: List<List<IntrinsicMeasurable>>, width: Int): Int = intrinsicHeight(measurables, width, IntrinsicMeasurable::minIntrinsicHeight)


    override fun IntrinsicMeasureScope.maxIntrinsicHeight(measurables: List<List<IntrinsicMeasurable>>, width: Int): Int = intrinsicHeight(measurables, width, IntrinsicMeasurable::maxIntrinsicHeight)

    private fun IntrinsicMeasureScope.intrinsicHeight(
        measurables: List<List<IntrinsicMeasurable>>,
        width: Int,
        intrinsicMeasure: (IntrinsicMeasurable, Int) -> Int
    ): Int {
        val headlineMeasurables = measurables[0]
        val overlineMeasurables = measurables[1]
        val supportingMeasurables = measurables[2]
        val leadingContentMeasurables = measurables[3]
        val trailingMeasurables = measurables[4]
        val horizontalPadding = (AppBarContent.contentPadding + AppBarContent.endPadding).roundToPx()
        // remainingWidth starts as the width less padding, but Int.MAX_VALUE is kept as it is so
        // the unbounded marker never turns into a large finite number.
        var remainingWidth = if (width == Int.MAX_VALUE) width else width - horizontalPadding

        val leadingMeasurable = leadingContentMeasurables.firstOrNull()
        val leadingHeight: Int
        if (leadingMeasurable != null) {
            // A side slot's height is asked at the width before its own width is removed. Its
            // maxIntrinsicWidth at unbounded height is then subtracted for the text slots.
            leadingHeight = intrinsicMeasure(leadingMeasurable, remainingWidth)
            val leadingWidth = leadingMeasurable.maxIntrinsicWidth(Int.MAX_VALUE)
            if (remainingWidth != Int.MAX_VALUE) {
                remainingWidth -= leadingWidth
            }
        } else {
            leadingHeight = 0
        }

        val trailingMeasurable = trailingMeasurables.firstOrNull()
        val trailingHeight: Int
        if (trailingMeasurable != null) {
            trailingHeight = intrinsicMeasure(trailingMeasurable, remainingWidth)
            val trailingWidth = trailingMeasurable.maxIntrinsicWidth(Int.MAX_VALUE)
            if (remainingWidth != Int.MAX_VALUE) {
                remainingWidth -= trailingWidth
            }
        } else {
            trailingHeight = 0
        }

        // Overline and supporting heights are asked at the width left after both sides, and a slot
        // that reports 0 height is treated as absent.
        val overlineHeight = overlineMeasurables.firstOrNull()?.let { intrinsicMeasure(it, remainingWidth) } ?: 0
        val supportingHeight = supportingMeasurables.firstOrNull()?.let { intrinsicMeasure(it, remainingWidth) } ?: 0
        val isSupportingMultiline = supportingHeight > 30.sp.roundToPx()
        val hasOverline = overlineHeight > 0
        val hasSupporting = supportingHeight > 0
        // This uses the same line-count rule as measure, but wrapping is inferred from a height
        // above one 30.sp line instead of from baselines.
        val lineCount = if ((hasOverline && hasSupporting) || isSupportingMultiline) {
            3
        } else if (hasOverline || hasSupporting) {
            2
        } else {
            1
        }

        val headlineHeight = headlineMeasurables.firstOrNull()?.let { intrinsicMeasure(it, width) } ?: 0
        val verticalPadding = if (lineCount == 3) AppBarContent.smallPadding else AppBarContent.extraSmallPadding
        // Empty Constraints() are passed because an intrinsic query has no incoming constraints of
        // its own.
        return AppBarContent.measureAppBarHeight(
            this,
            leadingHeight,
            trailingHeight,
            headlineHeight,
            overlineHeight,
            supportingHeight,
            lineCount,
            (verticalPadding * 2).roundToPx(),
            Constraints()
        )
    }

    private fun IntrinsicMeasureScope.intrinsicWidth(
        measurables: List<List<IntrinsicMeasurable>>,
        height: Int,
        intrinsicMeasure: (IntrinsicMeasurable, Int) -> Int
    ): Int {
        val headlineMeasurables = measurables[0]
        val overlineMeasurables = measurables[1]
        val supportingMeasurables = measurables[2]
        val leadingContentMeasurables = measurables[3]
        val trailingMeasurables = measurables[4]
        // Each slot is asked for its width at the given height, and absent slots count as 0.
        val leadingWidth = leadingContentMeasurables.firstOrNull()?.let { intrinsicMeasure(it, height) } ?: 0
        val trailingWidth = trailingMeasurables.firstOrNull()?.let { intrinsicMeasure(it, height) } ?: 0
        val headlineWidth = headlineMeasurables.firstOrNull()?.let { intrinsicMeasure(it, height) } ?: 0
        val overlineWidth = overlineMeasurables.firstOrNull()?.let { intrinsicMeasure(it, height) } ?: 0
        val supportingWidth = supportingMeasurables.firstOrNull()?.let { intrinsicMeasure(it, height) } ?: 0
        val horizontalPadding = (AppBarContent.contentPadding + AppBarContent.endPadding).roundToPx()
        val constraints = Constraints()
        // Constraints() has minWidth 0 and an unbounded maxWidth, so hasFixedWidth is false here
        // and the padding-plus-widest-text sum is always returned.
        return if (constraints.hasFixedWidth) {
            constraints.maxWidth
        } else {
            horizontalPadding + leadingWidth + max(headlineWidth, max(overlineWidth, supportingWidth)) + trailingWidth
        }
    }

}
