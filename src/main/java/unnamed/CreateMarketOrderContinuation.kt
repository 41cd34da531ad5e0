/*
 * Reflects the stages of a market order request in the buy/sell screen state: loading raises
 * isOrderLoading, and success or failure lowers it and shows a success or error message.
 */
package unnamed

import com.belvirel.bundle.R
import java.math.BigDecimal
import kotlinx.coroutines.flow.update
import unnamed.Resource.ResourceState

private fun BuySellViewModel.createMarketOrderContinuation(
    result: ResourceState<BigDecimal, *>
) {
    when (result) {
        is ResourceState.Loading -> {
            stateHolder.update { it.copy(isOrderLoading = true) }
        }

        is ResourceState.ResourceSuccess -> {
            stateHolder.update { it.copy(isOrderLoading = false) }

            showMessage(
                UiText.resource(
                    R.string.spot_order_snack_bar,
                    result.data
                ),
                MessageType.SUCCESS
            )
        }

        is ResourceState.Failure -> {
            showMessage(result.error.textOrEmpty())
            stateHolder.update { it.copy(isOrderLoading = false) }
        }
    }
}
