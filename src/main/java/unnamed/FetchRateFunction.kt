/*
 * Fetches a rate for the request's amount, currency and source and target wallet types, and emits
 * the outcome into the given collector.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class FetchRateFunction(
	@JvmField val service: RateService
) : PaginatedUseCaseBase<TransferDomainModel, String, TransferConfirmationUseCaseData>() {
	override suspend fun factory(
		scope: FlowCollector<Resource.ResourceState<TransferDomainModel, String>>,
		request: TransferConfirmationUseCaseData
	) {
		val outcome = service.fetchRate(
			request.amount, request.currency, request.fromWalletType, request.toWalletType
		)
		// A failure emits its business error, and a success passes its data to collectData.
		when (outcome) {
			is Result2.Failed -> emitData(scope, outcome.businessError)
			is Result2.Success -> collectData(scope, outcome.data)
		}
	}
}
