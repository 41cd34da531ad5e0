package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * The coin row of a transaction's details: the coin, the amount with it and its equivalent;
 * [colorProvider] gives the amount's colour (null: the default text colour).
 */
data class CoinRow(
    val coinIcon: String?,
    val coinAmount: String,
    val coinText: String?,
    val colorProvider: @Composable () -> Color?,
)
