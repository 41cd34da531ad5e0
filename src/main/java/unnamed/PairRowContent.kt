/*
 * Draws one row of the pair list: the symbol, the formatted price and the signed change percent.
 * The row is highlighted when the quote's symbol equals the selected key, and a click reports the
 * row's item.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

@Composable
internal fun PairRowContent(index: Int, list: List<CurrencyPairItem>, onSelected: (CurrencyPairItem) -> Unit, selectedKey: String) {
    val pairItem = list[index]
    val quote = pairItem.quote
    // The sign is read from the string form, so a null change gives "null" and counts as positive,
    // like 0.0 or 1.5, while -1.5 gives "-".
    val signum = if (quote?.changePercent.toString().startsWith("-")) "-" else "+"
    // Only the currently selected pair gets a highlighted background
    val selectedBackground = LocalAppColors.current.selectedBackground.takeIf { quote?.symbol == selectedKey }
    // Remembered on the callback and the item, so the same click object is reused until either one
    // changes.
    val onClick = remember(onSelected, pairItem) { PairClickAction(onSelected, pairItem) }
    Row(
        Modifier
            .fillMaxWidth()
            .background(selectedBackground ?: Color.Transparent)
            .clickable(onClick = onClick)
            .padding(start = Dimens.SmallSpacing, end = Dimens.SmallSpacing),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Underscores become slashes, so A_B reads as A/B; a missing quote shows empty text.
        Text(
            text = quote?.symbol?.replace("_", "/") ?: "",
            modifier = Modifier.weight(2f),
            color = LocalAppColors.current.contextColor
        )
        Text(
            text = quote?.price?.formatDouble() ?: "",
            modifier = Modifier.weight(2f),
            color = LocalAppColors.current.contextColor
        )
        // A null percent is formatted from 0.0 and colored positive.
        Text(
            text = "$signum${formatDecimal(Int.MAX_VALUE, 2, (quote?.changePercent ?: 0.0).toString())}%",
            modifier = Modifier.weight(1f),
            color = if (quote?.changePercent.toString().startsWith("-")) {
                LocalAppColors.current.negative
            } else {
                LocalAppColors.current.positive
            }
        )
    }
}
