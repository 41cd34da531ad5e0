/*
 * Renders one list row, looking it up by index and giving it a remembered click action.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

class ItemContent(
    private val list: List<SelectableCurrencyUiModel>,
    private val function: (SelectableCurrencyUiModel) -> Unit
) {
    @Composable
    fun Content(index: Int) {
        val item = list[index]
        val modifier: Modifier = Modifier

        val function: (SelectableCurrencyUiModel) -> Unit = function
        // Keyed on both callback and item, so the same ClickAction is reused across recompositions
        // while neither changes.
        val onClick = remember(function, item) {
            ClickAction(function, item)
        }
        SelectableItem(
            modifier,
            item,
            onClick
        )
    }
}
