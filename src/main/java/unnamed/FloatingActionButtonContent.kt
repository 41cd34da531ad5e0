/*
 * Stacks two sections in a column, both colored from one palette. The top section shows the
 * caller's icon and text, centered vertically, and is padded by all the given insets. The bottom
 * section is aligned to the bottom, padded only by the secondary sides of those insets, and its
 * behavior is built from the progress holder. Together they are sized to fill totalHeight: the top
 * gets at least topHeight and the bottom at least the rest.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

@Composable
internal fun FloatingActionButtonContent(
    insets: IntrinsicSizeMeasurable,
    topHeight: Dp,
    palette: ColorPalette,
    topContent: ComposableLambda,
    topShape: ColorToken,
    topElevation: Float,
    topExpanded: Boolean,
    topIcon: @Composable () -> Unit,
    topText: ComposableLambda,
    totalHeight: Dp,
    progress: ProgressHolder,
    bottomContent: ComposableLambda,
    bottomShape: ColorToken,
    bottomElevation: Float,
    bottomAlignment: IntHolder,
    bottomExpanded: Boolean
) {
    Column {
        // A minimum only, so content taller than topHeight still grows the top section.
        val e2 = wrapModifier(insetsPadding(Modifier, insets))
            .defaultMinSize(minHeight = topHeight)
        // DefaultSectionBehavior is created anew on each recomposition, unlike the bottom's
        // remembered behavior.
        SectionLayout(
            e2,
            DefaultSectionBehavior(),
            palette.containerColor,
            palette.contentColor,
            palette.border,
            topContent,
            topShape,
            topElevation,
            Arrangement.Center,
            Arrangement.Start,
            0,
            topExpanded,
            topIcon,
            topText
        )
        // Example: a totalHeight of 120 dp and a topHeight of 56 dp give the bottom a minimum
        // height of 64 dp.
        val e5 = wrapModifier(insetsPadding(Modifier, LimitedInsets(insets, InsetSides.secondary)))
            .defaultMinSize(minHeight = totalHeight - topHeight)
        // Remembered per progress holder, so the behavior survives recomposition and is rebuilt
        // only when a different holder comes in.
        val behavior = remember(progress) { ProgressSectionBehavior(progress) }
        // The bottom uses the section defaults for icon and text, and takes bottomAlignment's
        // value where the top passes 0.
        SectionLayout(
            e5,
            behavior,
            palette.containerColor,
            palette.contentColor,
            palette.border,
            bottomContent,
            bottomShape,
            bottomElevation,
            Arrangement.Bottom,
            Arrangement.Start,
            bottomAlignment.value,
            bottomExpanded,
            SectionDefaults.icon,
            SectionDefaults.text
        )
    }
}
