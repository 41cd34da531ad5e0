/*
 * Fetches one key from the repository and hands the outcome to the paginated base: success data
 * goes to collectData and failure text goes to emitData.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class CreateNewMerchantsUseCase(val repository: ApiCallRepository) : PaginatedUseCaseBase<String, String, String>() {

    override suspend fun factory(
        collector: FlowCollector<Resource.ResourceState<String, String>>,
        param: String,
    ) {
        when (val result = repository.fetchByKey(param)) {
            is Result2.Failed -> {
                // Uses the business error when present, else a fixed generic message.
                emitData(
                    collector = collector,
                    data = result.businessError ?: "Something went wrong",
                )
            }

            is Result2.Success -> {
                collectData(
                    collector = collector,
                    data = result.data,
                )
            }
        }
    }
}
