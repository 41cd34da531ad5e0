/*
 * Renders an AnchoredBadge whose title slot draws the given UiText through TitleText.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object ContentComposable2 {
  @Composable
  fun Content(modifier: Modifier, title: UiText, content: BadgeContent) {
    AnchoredBadge(modifier = modifier, title = { TitleText(title) }, content = content)
  }
}
