package unnamed

import kotlinx.coroutines.flow.update

internal class BuySellInitCoroutine(private val viewModel: BuySellViewModel, private val params: LastPriceDataModel) {
        operator fun invoke() {
            viewModel._state.update { it.copy(lastPrice = params.price) }
            // Runs after lastPrice is stored, so any read of _state sees the new price.
            viewModel.recalcTotals()
        }
    }
