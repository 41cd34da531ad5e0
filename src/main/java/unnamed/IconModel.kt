package unnamed

import androidx.compose.runtime.Composable

/**
 * Colours are composable lambdas read during composition; optional display fields default to null.
 */
data class IconModel(
    val iconId: Int?,
    val iconColor: @Composable () -> Color2,
    val iconBackgroundColor: @Composable () -> Color2,
    val title: UiText? = null,
    val messageCardData: MessageCardData? = null,
    val hyperLinkResourceMap: Map<Int, AppHyperLink>? = null
)
