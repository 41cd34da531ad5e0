package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * Fetches the result for the request built from the given data and emits it,
 * or emits the error message if there is one.
 */
class SupportMessageMapper(val repository: ServiceCaller) : FlowUseCase<List<ConfirmResult>, String, CancelPaymentData>() {
    override suspend fun factory(collector: FlowCollector<Resource.ResourceState<List<ConfirmResult>, String>>, cancelPaymentData: CancelPaymentData) {
        when (val result = repository.fetchMedia(
            request = CancelRecurrentPaymentRequest(uuid = cancelPaymentData.uuid)
        )) {
            is Result2.Success -> {
                // Only a success result is passed on as data: the confirmations the cancel asks for.
                collectData(collector, result.data.result?.map { it.toAuthorization() })
            }

            is Result2.Failed -> {
                // A failure without a business error passes nothing to the collector.
                result.businessError?.let {
                    emitData(collector, it.message)
                }
            }
        }
    }
}
