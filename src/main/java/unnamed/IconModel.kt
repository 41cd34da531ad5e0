/*
 * Bundles an optional icon with colors resolved inside composition, plus an optional title, a
 * message card and hyperlinks keyed by integer.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

data class IconModel(
    val iconId: Int?,
    val iconColor: @Composable () -> Color,
    val iconBackgroundColor: @Composable () -> Color,
    val title: UiText? = null,
    val messageCardData: MessageCardData? = null,
    val hyperLinkResourceMap: Map<Int, AppHyperLink>? = null
)
