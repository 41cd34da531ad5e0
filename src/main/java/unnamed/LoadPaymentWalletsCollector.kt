package unnamed

import kotlinx.coroutines.flow.update

class LoadPaymentWalletsCollector(
    val instance: PaymentCurrencySelectionViewModel,
) : suspend (Operation.Status) -> Unit {

    /**
     * Only Running changes state; Success and Failure leave isLoading as it is, so it stays true
     * here.
     */
    override suspend fun invoke(result: Operation.Status) = when (result) {
        is Operation.Status.Running -> instance.uiState.update { it.copy(isLoading = true) }
        is Operation.Status.Success, is Operation.Status.Failure -> Unit
    }
}
