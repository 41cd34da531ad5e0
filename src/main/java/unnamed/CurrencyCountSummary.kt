package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Only enabled coins are counted. Percent above zero counts as a discount and below zero as a
 * commission. Zero or null counts in neither.
 */
@Composable
fun CurrencyCountSummary(settings: SettingsState2) {
    val currencies = settings.currencies
    CoinSettingsCard(
        false,
        Modifier,
        allCount = currencies.count { it.enabled == true },
        discountsCount = currencies.count { (it.percent ?: 0) > 0 && it.enabled == true },
        commissionCount = currencies.count { (it.percent ?: 0) < 0 && it.enabled == true },
    )
}
