/*
 * A closed set of actions for a commission screen, so a `when` over these events must handle every
 * case.
 */
package unnamed

import com.belvirel.corenavigation.Screen

sealed interface CommissionEvent {
    /**
     * The config is nullable, so this event can also carry null.
     */
    data class SetConfig(val config: Screen.MerchantDetails?) : CommissionEvent
    data object CommissionsClicked : CommissionEvent
    data object PaymentHistoryClicked : CommissionEvent
    data object PaymentByLinkClicked : CommissionEvent
    data object TurnoverClicked : CommissionEvent
    data object SettingsClicked : CommissionEvent
    data class PaymentClicked(val payment: WalletPaymentUiModel) : CommissionEvent
    data object PaymentDetailsDismissed : CommissionEvent
}
