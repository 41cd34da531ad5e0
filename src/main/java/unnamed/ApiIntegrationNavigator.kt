package unnamed

import com.belvirel.corenavigation.Screen

/** Navigation from a merchant's API integration settings: the payout API key screen. */
interface ApiIntegrationNavigator : NavigableView<Screen.SettingsMerchantApiIntegration> {
    fun selectPayoutApi()
}
