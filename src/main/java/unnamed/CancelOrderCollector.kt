package unnamed

import com.belvirel.bundle.R
import kotlinx.coroutines.flow.update

internal class CancelOrderCollector(
  private val viewModel: OrderHistoryViewModel,
  private val orderId: String
) {

  /**
   * Loading and Failure are ignored. Success data tells whether the server cancelled the order.
   */
  suspend fun emit(value: Resource.ResourceState<Boolean, String>) {
    when (value) {
      is Resource.ResourceState.Loading -> Unit
      is Resource.ResourceState.ResourceSuccess -> {
        // On success the order leaves the open orders (no server pushes its change in this
        // version), the message is shown, navigation goes back, then orderToCancel is cleared.
        if (value.data) {
          viewModel.ticketFlow.value.items.firstOrNull { it.key == orderId }?.let { viewModel.ticketStore.removeItem(it) }
          viewModel.showMessage(
            StringValues.resourceValueWithArgs(
              R.string.components_trading_message_order_cancel_success,
              orderId
            ),
            AlertVariant.SUCCESS
          )
          viewModel.sendEffect(effect = SideEffect.NavigateBack)
          viewModel.stateFlow.update {
            it.copy(orderToCancel = null)
          }
        } else {
          viewModel.showMessage(UiText.somethingWentWrong)
        }
      }
      is Resource.ResourceState.Failure -> Unit
    }
  }
}
