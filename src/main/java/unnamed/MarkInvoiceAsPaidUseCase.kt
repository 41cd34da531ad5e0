package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * Marks the invoice with the given uuid as paid and emits the payment as the server now has it.
 */
class MarkInvoiceAsPaidUseCase(
    private val repository: ServiceCaller,
) : FlowUseCase<WalletPaymentModel, String, String>() {
    override suspend fun factory(collector: FlowCollector<Resource.ResourceState<WalletPaymentModel, String>>, params: String) {
        when (val result = repository.fetchTag(params)) {
            is Result2.Failed -> emitData(collector, result.businessError)
            is Result2.Success -> collectData(collector, result.data.result?.toWalletPaymentModel())
        }
    }
}
