package unnamed

import com.belvirel.corenavigation.Screen

/** Navigation from the business settings menu (ApiSettingsScreen) to the API whitelist, payout API key and auto-withdrawal. */
interface SettingsNavigator : NavigableView<Screen.BusinessSettings> {
    fun navigateToApiWhitelist()

    fun navigateToPayoutApi()

    fun navigateToAutoWithdrawalWhitelist()
}
