/*
 * Composable content that draws each merchant commission as a clickable labeled row, with the
 * commission's value as trailing text and fixed paddings.
 */
package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class ItemListContent5(
    val items: List<MerchantCommissionUiModel>,
    val onItemClick: (MerchantCommissionUiModel) -> Unit
) : ComposableContent {
    @Composable
    override fun invoke(
        scope: WeightScope
    ) {
        items.forEach { commission ->
            key(commission.id) {
                LabeledIconContent(
                    modifier = Modifier.padding(horizontal = Dimens.SmallSpacing),
                    text = UiText.Str(commission.title.orEmpty()),
                    onClick = { onItemClick(commission) },
                    subtitle = commission.subtitle,
                    startPadding = 0.dp,
                    endPadding = 12.dp,
                    trailingText = commission.value,
                    trailingContent = null,
                    verticalPadding = 12.dp,
                    enabled = true
                )
            }
        }
    }
}
