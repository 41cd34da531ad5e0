/*
 * Sends one commission request built from the use-case parameters and reports the result to the
 * collector. Success data goes to collectData, and a failure's business error goes to emitData.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class OrderSubmissionFlow(val service: CoroutineApiClient) : SuspendFunction<CalcPriorityModel, CommissionErrorsModel, CalcCommissionUseCaseData>() {

    override suspend fun factory(collector: FlowCollector<Resource.ResourceState<CalcPriorityModel, CommissionErrorsModel>>, params: CalcCommissionUseCaseData) {
        // networkCode is sent as network; the other fields keep their names.
        val request = CommissionRequest(
            isSubtract = params.isSubtract,
            trustedAddress = params.trustedAddress,
            amount = params.amount,
            walletTypeFrom = params.walletTypeFrom,
            currency = params.currency,
            network = params.networkCode,
            memo = params.memo,
            address = params.address,
            comment = params.comment,
        )

        when (val result = service.performQuery(request)) {
            is Result2.Success -> collectData(collector, result.data)
            is Result2.Failed -> {
                // A failure without a business error still emits a default CommissionErrorsModel
                // instead of nothing.
                val error = result.businessError ?: CommissionErrorsModel()
                emitData(collector, error)
            }
        }
        
    }
}
