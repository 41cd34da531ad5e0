package unnamed

import com.belvirel.bundle.R
import kotlinx.coroutines.flow.update

internal class CancelOrderCollector(
  private val viewModel: OrderHistoryViewModel,
  private val orderId: String
) {

  /**
   * Loading and Failure are ignored. Success data must be a Boolean, or the cast throws.
   */
  suspend fun emit(value: Resource.ResourceState<Any?, *>) {
    when (value) {
      is Resource.ResourceState.Loading -> Unit
      is Resource.ResourceState.ResourceSuccess -> {
        // On success, the message is shown, navigation goes back, then orderToCancel is cleared.
        if (value.data as Boolean) {
          viewModel.showMessage(
            message = StringValues.resourceValueWithArgs(
              R.string.components_trading_message_order_cancel_success,
              orderId
            ),
            variant = AlertVariant.SUCCESS
          )
          viewModel.sendEffect(effect = SideEffect.NavigateBack)
          viewModel.stateFlow.update {
            it.copy(orderToCancel = null)
          }
        } else {
          viewModel.showMessage(message = UiText.somethingWentWrong)
        }
      }
      is Resource.ResourceState.Failure -> Unit
    }
  }
}
