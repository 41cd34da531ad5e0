package unnamed

import com.belvirel.corenavigation.Screen

/** Navigation from a merchant's API integration settings: the payout API key screen. */
interface ApiIntegrationNavigator : NavigableView<Screen.SettingsMerchantApiIntegration> {
    fun selectPayoutApi()

    /** Shows what the view model asks for: the confirmation dialog on this screen's dialog host. */
    fun handleNavigationEvent(event: DialogEvent) {
        when (event) {
            is DialogEvent.ShowConfirmationDialog -> handleEffect(event.config)
            DialogEvent.Dismiss -> Unit
        }
    }
}
