/*
 * Looks up results by the given code and emits them to the collector. A failed call emits its
 * business error instead.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class MerchantDeleteStep(
    val repository: ApiCallRepository
) : PaginatedUseCaseBase<List<ConfirmResult>, String, String>() {

    override suspend fun factory(collector: FlowCollector<Resource.ResourceState<List<ConfirmResult>, String>>, param: String) {
        when (val response = repository.fetchByCode(param)) {
            is Result2.Failed ->{

                emitData(collector,response.businessError)
            }
            is Result2.Success -> {

                // A success whose data is null emits nothing at all.
                response.data?.let {
                    emitValue(collector, it)
                }
            }
        }
    }

}
