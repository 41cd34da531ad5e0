/*
 * Sends the given payment accuracy request unchanged and turns the repository's result into a
 * resource state.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

/** Saves the payment accuracy (the under/over-payment a merchant accepts, in percent). */
class SetPaymentAccuracyUseCase(
    private val repository: ApiRepository
) : PaginatedUseCaseBase<Unit, Any, MerchantPaymentAccuracyRequest>() {

    override suspend fun factory(
        collector: FlowCollector<Resource.ResourceState<Unit, Any>>,
        params: MerchantPaymentAccuracyRequest
    ) {
        // On success the use case emits Unit. On failure, businessError is passed on as it is,
        // without a cast.
        when (val result = repository.sendPayload(params)) {
            is Result2.Success -> emitValue(collector, Unit)
            is Result2.Failed -> emitData(collector, result.businessError)
        }
    }
}
