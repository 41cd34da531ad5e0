/*
 * Turns a lookup by id into a resource emission: on success it sends Unit through collectData, and
 * on failure it sends null through emitData without the failure details.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class ClaimRewardsTransactionUseCase(
    val repository: ApiClient
) : PaginatedUseCaseBase<Unit, String, String>() {

    override suspend fun factory(collector: FlowCollector<Resource.ResourceState<Unit, String>>, id: String) {
        when (repository.fetchByIdentifier(id)) {
            is Result2.Success -> collectData(collector, Unit)
            is Result2.Failed -> emitData(collector, null)
        }
    }
}
