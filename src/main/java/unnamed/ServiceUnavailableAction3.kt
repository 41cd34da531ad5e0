/*
 * Bound function reference on a TradeViewModel. It opens a P2P account when sending is available
 * and otherwise shows a service-unavailable message.
 */
package unnamed

import com.belvirel.bundle.R

class ServiceUnavailableAction3(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : WN0(arity, receiver, owner, name, signature, flags), () -> Unit {

    override fun invoke() {
        val tradeViewModel = receiver as TradeViewModel
        // The cast throws ClassCastException if the current UI state is not a MarketState.
        val marketState = tradeViewModel.uiStateHolder.uiStateFlow.value as MarketState
        if (marketState.isSendAvailable) {
            tradeViewModel.onEvent(OpenAccountEvent(AccountType.P2P.id))
        } else {
            tradeViewModel.showMessage(UiText.resource(R.string.ui_errors_service_unavailable))
        }
    }
}
