/*
 * Composable callable drawing items[index], which must be in range, as a CountryItem; a click
 * passes the chosen country to onSelect, then calls onCloseAction.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class SelectableListItem(
    private val items: List<Country>,
    private val onSelect: (Country) -> Unit,
    private val onCloseAction: () -> Unit
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val country = items[index]
        CountryItem(
            country = country,
            onClick = { selected ->
                onSelect(selected)
                onCloseAction()
            }
        )
    }
}
