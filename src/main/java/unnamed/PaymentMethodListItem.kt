/*
 * Renders one lazy-list row as a HubItemCard for the item at index i and passes that item to the
 * click handler. A missing title or subtitle shows as an empty string, and a badge color is parsed
 * only when the batch has a color.
 */
package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class PaymentMethodListItem(
    private val items: List<HubInfoModel>,
    private val onItemClick: (item: HubInfoModel) -> Unit,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        i: Int,
    ) {
        // The index must lie within items, or this lookup throws.
        val item = items[i]

        val modifier = Modifier.padding(horizontal = Dimens.SmallSpacing)
        // Every item after the first gets extra top spacing
        val itemModifier = if (i != 0) modifier.padding(top = 12.dp) else modifier

        HubItemCard(
            modifier = itemModifier,
            imageUrl = item.iconUrl,
            title = item.title ?: "",
            subtitle = item.subtitle ?: "",
            batchText = item.batch?.text,
            batchColor = item.batch?.color?.let { ColorParser.parse(it) },
            onClick = { onItemClick(item) },
        )
    }
}
