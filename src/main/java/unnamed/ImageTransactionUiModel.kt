package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * An operation whose row shows the picture at [imageUrl] where others show an icon: its title and
 * network, the amount with its coin in [amountColor], and its fiat equivalent.
 */
class ImageTransactionUiModel(
    val imageUrl: String?,
    val title: UiText,
    override val networkCode: String?,
    val amountWithCoin: String?,
    val amountColor: @Composable () -> Color,
    val amountFiat: String?,
) : TransactionModel()
