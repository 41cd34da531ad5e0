/*
 * Sends the domain-confirmation request to the repository. A Failed result emits null through
 * emitData, and a Success hands its data to collectData on the same flow collector.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class ConfirmDomainUseCase(
    private val source: ApiRepository
): PaginatedUseCaseBase<Unit, String, MerchantSendToConfirmDomainRequest>() {
    override suspend fun factory(
        scope: FlowCollector<Resource.ResourceState<Unit, String>>,
        request: MerchantSendToConfirmDomainRequest
    ) = when (val result = source.sendToConfirmDomain(request)) {
        is Result2.Failed -> emitData(scope, null)
        is Result2.Success -> collectData(scope, result.data)
    }
}
