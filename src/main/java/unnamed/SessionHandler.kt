/*
 * Runs one batch request through contactRepository and maps its Result2 onto the collector. A
 * success with data goes out through emitValue, while null data and failures both go out through
 * emitData with a CodeErrors.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class SessionHandler(val contactRepository: ServiceCaller) :
    PaginatedUseCaseBase<CodeCheckResponse, CodeErrors, CancelPaymentCodeConfirmationUseCaseData>() {
    override suspend fun factory(
        collector: FlowCollector<Resource.ResourceState<CodeCheckResponse, CodeErrors>>,
        iData: CancelPaymentCodeConfirmationUseCaseData
    ) {
        @Suppress("UNCHECKED_CAST")
        val iResponse = contactRepository.fetchBatch(codesList = iData.types as ArrayList<BatchItem>)
        when (iResponse) {
            is Result2.Success -> {
                val data = iResponse.data
                // A success with null data is still reported as an error, using a default
                // CodeErrors.
                if (data != null) {
                    emitValue(collector, data)
                } else {
                    emitData(collector, CodeErrors())
                }
            }

            is Result2.Failed -> {
                // A failure without a business error still reports one, using a default
                // CodeErrors.
                val error = iResponse.businessError ?: CodeErrors()
                emitData(collector, error)
            }
        }
    }
}
