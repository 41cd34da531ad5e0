package unnamed

import kotlinx.coroutines.flow.FlowCollector

class SessionHandler(val contactRepository: PaymentGateway) :
    PaginatedUseCaseBase<PaymentModel, CodeConfirmErrorModel, CancelPaymentCodeConfirmationUseCaseData>() {
    override suspend fun processResponse(
        collector: FlowCollector<UseCaseResult<PaymentModel, CodeConfirmErrorModel>>,
        iData: CancelPaymentCodeConfirmationUseCaseData
    ) {
        val iResponse = contactRepository.fetchBatch(parameters = iData.types)
        when (iResponse) {
            is Success -> {
                val data = iResponse.data
                // A success with null data is still reported as an error, using a default
                // CodeConfirmErrorModel.
                if (data != null) {
                    collector.emitSuccess(data)
                } else {
                    collector.emitData(error = CodeConfirmErrorModel())
                }
            }

            is Failure -> {
                // Falls back to a default error model when the failure has no business error.
                val error = iResponse.businessError ?: CodeConfirmErrorModel()
                collector.emitData(error = error)
            }
        }
    }
}
