/*
 * Collects balance results for the buy/sell form. On success it keeps the balance only if its
 * symbol matches the current pair. It then launches a coroutine that stores the balance, refreshes
 * the exchange rate and recalculates the form.
 */
package unnamed

import kotlinx.coroutines.launch

class BuySellSuccessCollector(private val viewModel: BuySellViewModel) : suspend (Resource.ResourceState<BalanceDataResponse, *>) -> Unit {

    override suspend fun invoke(result: Resource.ResourceState<BalanceDataResponse, *>) {
        when (result) {
            is Resource.ResourceState.Loading -> Unit
            is Resource.ResourceState.ResourceSuccess -> {
                val data = result.data.data
                // Balances for any symbol other than the current pair are ignored.
                if (data.symbol == viewModel.stateHolder.value.pair) {
                    viewModel.scope.launch {
                        viewModel.stateHolder.update { copy(balance = data) }
                        viewModel.getExchangeRate()
                        // In simple sell mode the output is recalculated from the typed input, and
                        // an input that isn't a number ends the coroutine with no recalculation.
                        if (viewModel.stateHolder.value.formType == FormType.SELL_SIMPLE) {
                            viewModel.updateOutputData(
                                viewModel.stateHolder.value.content.input.toDoubleOrNull() ?: return@launch,
                                onlyToReceive = false
                            )
                        } else {
                            viewModel.updateInputData(true)
                        }
                    }
                }
            }
            is Resource.ResourceState.Failure -> Unit
        }
    }
}
