/*
 * Shows the discount settings sheet using the max commission and max discount from the shared
 * settings state, passing an empty string for any null limit.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

class CoinSettingsHeader(val settings: MutableState<CoinSettingsState>) : ContentRenderer3 {
    @Composable
    override fun adAction() {
        val maxCommission = settings.value.maxCommission.orEmpty()
        val maxDiscount = settings.value.maxDiscount.orEmpty()
        DiscountSettingsSheet(maxCommission = maxCommission, maxDiscount = maxDiscount)
    }

}
