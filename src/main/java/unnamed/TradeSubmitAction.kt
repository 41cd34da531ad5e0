/*
 * A no-argument action: when sending is available, it emits an effect with the trade account
 * type's value. Otherwise, including when availability is null, it shows a service-unavailable
 * message.
 */
package unnamed

import com.belvirel.bundle.R

class TradeSubmitAction(
    private val receiver: TradingOverviewViewModel,
) : () -> Unit {
    override fun invoke() {
        if (receiver.stateStore.uiState.value.isSendAvailable == true) {
            receiver.sendEffect(StringValue(AccountType.TRADE.value))
        } else {
            MessageDialogs.showMessage(
                viewModel = receiver,
                message = StringValues.resource(R.string.ui_errors_service_unavailable),
            )
        }
    }
}
