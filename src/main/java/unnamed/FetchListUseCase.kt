/*
 * Fetches the confirm results for the flag in the params from the category repository and emits
 * them.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class FetchListUseCase(
    private val repository: CategoryRepository
) : UseCase<List<ConfirmResult>, String?, FetchListParams>() {

    override suspend fun factory(
        flowCollector: FlowCollector<Resource.ResourceState<List<ConfirmResult>, String?>>,
        param: FetchListParams
    ) {
        when (val result = repository.fetchList(param.flag)) {
            is Result2.Success -> {
                val data = result.data
                // A success without data reaches emitData with null, while a failure passes along
                // the repository's business error instead.
                if (data != null) {
                    emitValue(flowCollector, data)
                } else {
                    emitData(flowCollector, null)
                }
            }
            is Result2.Failed -> emitData(flowCollector, result.businessError)
        }
    }
}
