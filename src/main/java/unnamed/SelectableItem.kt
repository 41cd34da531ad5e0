/*
 * Renders one tappable currency row from a SelectableCurrencyUiModel. The caller decides what a
 * tap does; the row only mirrors isSelected by drawing a check after the currency sign.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** One currency row: its code and sign, a check mark when it is the chosen one; a tap picks it. */
@Composable
fun SelectableItem(
    modifier: Modifier,
    item: SelectableCurrencyUiModel,
    onClick: () -> Unit,
) {
    val colors = LocalThemeColors.current
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = Dimens.screenPadding, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) on the code pushes the sign and the optional check to the right edge.
        Text(item.code, Modifier.weight(1f), style = LocalAppTypography.current.body, color = colors.textPrimary)
        // The sign is currencySymbol(item.code), so the code is the only input for both texts.
        Text(currencySymbol(item.code), style = LocalAppTypography.current.body, color = colors.secondaryText)
        if (item.isSelected) {
            // The 8 dp start padding spaces the check from the sign; when the row is not selected
            // nothing is drawn and the sign ends the row.
            DrawableIcon(Modifier.padding(start = 8.dp).size(20.dp), com.belvirel.bundle.R.drawable.ic_check, colors.textPrimary)
        }
    }
}
