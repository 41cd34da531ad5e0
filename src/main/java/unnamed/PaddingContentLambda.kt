/*
 * Composable lambda that derives padding from insets and passes a Padding to content, replacing
 * top and bottom with fixed sizes when those are given.
 */
package unnamed

import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.runtime.Composer

class PaddingContentLambda(
    private val layoutState: IntrinsicSizeMeasurable,
    private val items: ComposableItemProvider,
    private val spacers: ArrayList<Any?>,
    private val spacingIndex: Int,
    private val lastIndex: ArrayList<Any?>,
    private val density: Int?,
    private val content: ComposableLambda,
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        with (composer) {
            // When the low two bits of changed are 0b10 and the composer is skipping, the group is
            // skipped and content is not invoked.
            if ((changed and 0b11) == 0b10 && skipping) skipToGroupEnd() else {
                val paddingValues = InsetsPaddingValues(inset = layoutState, insets = items)
                // Top uses the inset top padding only when spacers is empty; otherwise
                // spacingIndex is converted by items.toDp.
                val newSpacer = if (spacers.isEmpty()) {
                    paddingValues.calculateTopPadding()
                } else items.toDp(spacingIndex)
                // Bottom uses the fixed size only when lastIndex is non-empty and density is
                // non-null; either missing falls back to the inset bottom padding.
                val newDensity = if (lastIndex.isEmpty() || density == null) {
                    paddingValues.calculateBottomPadding()
                } else items.toDp(density)
                // Start and end are resolved with the layout direction, so they swap sides in
                // right-to-left layouts.
                val newStart = paddingValues.calculateStartPadding(items.getLayoutDirection())
                val newEnd = paddingValues.calculateEndPadding(items.getLayoutDirection())
                content(
                    Padding(start = newStart, top = newSpacer, end = newEnd, bottom = newDensity),
                    composer,
                    0
                )
            }
        }
    }
}
