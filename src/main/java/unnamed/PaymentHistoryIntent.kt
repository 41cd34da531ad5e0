/*
 * Lists the actions a payment history screen can send: start with an optional config, refresh,
 * load more at scroll end, edit or toggle search, open filters with three option sets, select or
 * dismiss a payment, and reset filters.
 */
package unnamed

import com.belvirel.corenavigation.Screen

sealed interface PaymentHistoryIntent {
    data class ScreenStarted(val config: Screen.PaymentHistory?) : PaymentHistoryIntent
    data object RefreshPulled : PaymentHistoryIntent
    data object ScrollEndReached : PaymentHistoryIntent
    data class PaymentSearchUpdated(val value: String) : PaymentHistoryIntent
    data object SearchToggled : PaymentHistoryIntent
    data class FilterDialogFabClicked(
        val paymentTypeTitles: FilterOptions,
        val paymentStatusTitles: FilterOptions,
        val wallets: FilterOptions
    ) :
        PaymentHistoryIntent

    data class PaymentClicked(val payment: WalletPaymentUiModel) : PaymentHistoryIntent
    data object PaymentDetailsDismissed : PaymentHistoryIntent
    data object PaymentFiltersReset : PaymentHistoryIntent
}
