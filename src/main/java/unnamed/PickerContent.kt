/*
 * Hands label and options to TextHighlighter.highlightMatches with small horizontal and bottom
 * padding and body typography in the theme's primary text color; the LinkedHashMap keeps options
 * in insertion order.
 */
package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun Ji.PickerContent(
    label: String,
    options: LinkedHashMap<String, String?>,
    onSelected: (String) -> Unit,
) {
    val modifier = Modifier
        .padding(horizontal = Dimens.SmallSpacing)
        .padding(bottom = Dimens.SmallSpacing)
    val style = ThemeHost.typography.body.copy(color = ThemeHost.colorsLocal.current.primaryTextColor())
    TextHighlighter.highlightMatches(modifier, label, options, style, onSelected)
}
