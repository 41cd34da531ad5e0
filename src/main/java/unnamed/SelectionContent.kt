/*
 * Callable object that renders one lazy-list trade order as a TradeItemCard and reports taps
 * through onItemSelected.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

internal class SelectionContent(
    private val onItemSelected: (TradeOrderUiModel) -> Unit,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
        item: TradeOrderUiModel,
    ) {
        // Keyed on the callback and the item, so the card gets the same lambda across
        // recompositions until either changes.
        val onClick = remember(onItemSelected, item) {
            {
                onItemSelected(item)
            }
        }
        TradeItemCard(
            order = item,
            onClick = onClick
        )
    }
}
