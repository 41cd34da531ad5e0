/*
 * Builds a limit-convert request from the params, sends it through the repository's fetchByCode,
 * and reports the outcome to the collector: a failure emits its business error as data, and a
 * success collects Unit.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

internal class AddressWhitelistUseCase(
    private val repository: RemoteDataRepository,
) : PaginatedUseCaseBase<Unit, String, LimitConvertUseCaseData>() {
    public override suspend fun factory(
        collector: FlowCollector<Resource.ResourceState<Unit, String>>,
        params: LimitConvertUseCaseData,
    ) {
        val request = params.run {
            params.run {
                ConvertLimitRequest(
                    amount = amount,
                    from = from,
                    price = price,
                    to = to,
                )
            }
        }
        val result = repository.fetchByCode(request)
        when (result) {
            is Result2.Failed -> emitData(collector, result.businessError as String?)
            is Result2.Success -> collectData(collector, Unit)
        }
    }
}
