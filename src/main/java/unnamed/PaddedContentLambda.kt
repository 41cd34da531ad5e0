/*
 * Builds the PaddingValues handed to a composable content lambda and then invokes the lambda with
 * them. Top padding comes from the inset padding only when primaryItems is empty; otherwise it is
 * zero. Bottom padding is spacing converted to Dp when secondaryItems is non-empty and spacing is
 * set; otherwise it is the inset bottom. Start and end follow the insets in the density's layout
 * direction.
 */
package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.unit.dp
import kotlin.jvm.internal.Lambda

class PaddedContentLambda(val scope: IntrinsicSizeMeasurable,
                          val density: ComposableItemProvider,
                          val primaryItems: ArrayList<*>,
                          val secondaryItems: ArrayList<*>,
                          val spacing: Int?,
                          val content: ComposableLambda
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // When the low two bits of changed equal 2 and the composer is skipping, the group is
        // skipped and content is not invoked.
        if ((changed and 0x00000003) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val paddingValues = InsetsPadding(scope, density)
            val top = if (primaryItems.isEmpty()) {
                paddingValues.calculateTopPadding()
            } else {
                0.dp
            }
            val spacing = this.spacing
            // For example, non-empty secondaryItems with spacing 24 gives a bottom of
            // density.toDp(24), while a null spacing falls back to the inset bottom.
            val bottom = if (secondaryItems.isNotEmpty() && spacing != null) {
                density.toDp(spacing)
            } else {
                paddingValues.calculateBottomPadding()
            }
            val start = paddingValues.calculateStartPadding(density.layoutDirection)
            val end = paddingValues.calculateEndPadding(density.layoutDirection)
            val padding = PaddingValues(
                start = start,
                top = top,
                end = end,
                bottom = bottom
            )
            content.invoke(padding, composer, 0)
        }
    }
}
