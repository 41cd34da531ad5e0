package unnamed

import com.belvirel.bundle.R

/**
 * The answer to cancelling order [orderId] from the orders screen: a cancelled order leaves the
 * open orders and its dialog closes with a message; an order the server no longer holds open gets
 * the generic error.
 */
internal class CancelOrderResultHandler(
    private val viewModel: OrdersPaginatedViewModel,
    private val orderId: String,
) {
    fun emit(value: Resource.ResourceState<Boolean, String>) {
        when (value) {
            is Resource.ResourceState.Loading -> Unit
            is Resource.ResourceState.ResourceSuccess -> {
                if (value.data) {
                    viewModel.openOrdersItems.value.items.firstOrNull { it.key == orderId }?.let {
                        viewModel.openOrdersPagination.removeItem(it)
                    }
                    viewModel.showMessage(UiText.resource(R.string.components_trading_message_order_cancel_success, orderId), AlertVariant.SUCCESS)
                    viewModel.handleIntent(TradeHistoryEvent.DialogDismissed)
                } else {
                    viewModel.showMessage(UiText.somethingWentWrong)
                }
            }
            is Resource.ResourceState.Failure -> Unit
        }
    }
}
