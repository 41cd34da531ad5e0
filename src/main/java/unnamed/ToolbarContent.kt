/*
 * Emits only a small vertical spacer as a lazy list item's content.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class ToolbarContent(val scope: LayoutScope) {

    @Composable
    operator fun invoke(contentScope: LazyItemScope) {
        VerticalSpacer(Dimens.SmallSpacing)
    }
}
