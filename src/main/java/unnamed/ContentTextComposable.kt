/*
 * Renders a UiText as body-style text in the theme's content colour, resolving the text each time
 * Content composes.
 */
package unnamed

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

class ContentTextComposable(
    private val contentSource: UiText
) {
    @Composable
    fun Content() {
        Text(
            text = contentSource.compose(),
            color = ThemeHost.systemBarsStyleLocal.current.content,
            style = LocalAppTypography.current.bodyStyle
        )
    }
}
