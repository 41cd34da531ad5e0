package unnamed

import com.belvirel.corenavigation.Screen

interface CoinSettingsNavigator : NavigableView<Screen.CoinSettings> {
    /**
     * Opens the parameters screen for one merchant currency.
     */
    fun navigateToMerchantCurrencyParams(params: Screen.MerchantCurrencyParams)
}
