/*
 * Renders one clickable text row per option, keyed by the description at the same index. The row
 * whose index matches the selection uses the primary text colour and all others use the secondary
 * colour. Each row's click handler is an OptionClickAction built from the style, callback, index
 * and selection.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

@Composable
fun OptionListContent(
    options: List<String>,
    descriptions: List<String>,
    selectionButtonsStyle: g50,
    selectedOption: Dl0,
    onOptionSelected: (OrdersTab) -> Unit
) {
    for ((index, elem) in options.withIndex()) {
        // descriptions needs an entry for every index in options, or this lookup throws.
        key(descriptions[index]) {
            // Remembering keeps the same handler instance across recompositions until the style,
            // selection, index or callback changes.
            val onClick = remember(selectionButtonsStyle, selectedOption, index, onOptionSelected) {
                OptionClickAction(selectionButtonsStyle, onOptionSelected, index, selectedOption)
            }
            Text(
                text = elem,
                modifier = Modifier
                    .clickable(onClick = onClick)
                    .padding(top = 4.dp, bottom = Dimens.SmallSpacing),
                color = if (selectedOption.j() == index) ThemeHost.systemBarsStyleLocal.current.textPrimary
                else ThemeHost.systemBarsStyleLocal.current.textSecondary,
                textAlign = TextAlign.Center,
                maxLines = 1,
                style = ThemeHost.contextLocal.current.labelLarge
            )
        }
    }
}
