package unnamed

import com.belvirel.corenavigation.Screen

interface CoinSettingsNavigator : NavigableView<Screen.CoinSettings> {
    /**
     * Opens the parameters screen for one merchant currency.
     */
    fun navigateToMerchantCurrencyParams(params: Screen.MerchantCurrencyParams)

    /** The coin settings view model's effects: a currency's (or all currencies') parameters open. */
    fun handleEffect(effect: NavDestination) {
        if (effect is ChangeCurrencyParams) navigateToMerchantCurrencyParams(effect.config)
    }
}
