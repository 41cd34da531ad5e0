/*
 * Builds the settings card from three counts over enabled currencies: every enabled one, those
 * with a positive percent, and those with a negative percent.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun CurrencyCountSummary(settings: CoinSettingsState) {
    val currencies = settings.currencies
    CoinSettingsCard(
        false,
        Modifier,
        coinsCount = currencies.count { it.isEnabled == true },
        discountPercent = currencies.count { (it.percent ?: 0) > 0 && it.isEnabled == true },
        commission = currencies.count { (it.percent ?: 0) < 0 && it.isEnabled == true },
    )
}
