package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * One row of a list of operations as ListItemRow draws it: the icon on its colour, the title and
 * the network on the left, the amount with its coin (in [amountColor] when given) and its fiat
 * equivalent on the right; [isError] adds the error badge to the icon.
 */
data class TransactionCard(
    val icon: IconModel?,
    val isError: Boolean,
    val title: UiText,
    val networkCode: String?,
    val amountWithCoin: String?,
    val amountColor: (@Composable () -> Color)?,
    val amountFiat: String?,
)
