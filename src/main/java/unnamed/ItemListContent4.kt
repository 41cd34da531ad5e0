/*
 * Renders each merchant as an ItemAction row keyed by its id. Only the first row has rounded top
 * corners and only the last has rounded bottom corners. The subtitle shows today's turnover with
 * its currency. A long press stores the id as the selected key before calling the callback.
 */
package unnamed

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.key
import androidx.compose.ui.unit.dp

@Composable
private fun ItemListContent4(
  items: List<MerchantModel>,
  hasSelection: Boolean,
  onItemClick: (String) -> Unit,
  onItemLongClick: (String) -> Unit,
  selectedKey: MutableState<String>
) {
  items.forEachIndexed { index, currentMerchantModel ->
    key(currentMerchantModel.id) {
      val globalItemIndex = index
      // With one item, index 0 matches first, so only the top corners are rounded.
      val itemShape = when (globalItemIndex) {
        0 -> RoundedCornerShape(topStart = 18.dp, topEnd = 18.dp)
        items.lastIndex -> RoundedCornerShape(bottomEnd = 18.dp, bottomStart = 18.dp)
        else -> RoundedCornerShape(0)
      }

      val currency = currentMerchantModel.turnover?.today?.let { it.currency }
      // A missing or non-numeric amount, or one formatted as "0", becomes "0.00". For example,
      // "12.5" parses to 12.5 and is then formatted.
      val amount = currentMerchantModel.turnover?.today?.amount
        ?.toDoubleOrNull()
        ?.toString()
        ?.let { StringUtils.formatAmount(it) }
        ?.takeIf { it != "0" } ?: "0.00"

      val itemSubtitle = StringUtils.formatWithCurrency(currency, amount)

      // A row is marked selected only while hasSelection is true and the stored key matches its
      // id.
      var isSelected = hasSelection && selectedKey.value == currentMerchantModel.id

      ItemAction(
        null,
        title = currentMerchantModel.name,
        subtitle = itemSubtitle,
        onClick = { onItemClick(currentMerchantModel.id) },
        onLongClick = {
          selectedKey.value = currentMerchantModel.id
          onItemLongClick(currentMerchantModel.id)
        },
        shape = itemShape,
        selected = isSelected,
        status = currentMerchantModel.status
      )
    }
  }
}
