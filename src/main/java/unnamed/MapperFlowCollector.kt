/*
 * Queries a list with the params' type and types; on success it emits the first item, or an empty
 * string for an empty list, through emitValue, and otherwise emits a CodeConfirmErrorModel through
 * emitData.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class MapperFlowCollector(
    val mapper: ServiceClient
) : PaginatedUseCaseBase<String, CodeConfirmErrorModel, CheckCodeDeleteWhitelistManagementUseCaseData>() {

    override suspend fun factory(
        collector: FlowCollector<Resource.ResourceState<String, CodeConfirmErrorModel>>,
        params: CheckCodeDeleteWhitelistManagementUseCaseData
    ) {
        val response = mapper.queryList(params.type, params.types)

        when (response) {
            is Result2.Success -> {
                val list = response.data?.items
                // A null items list, unlike an empty one, is reported as an error.
                if (list != null) {
                    val data = list.firstOrNull() ?: ""
                    emitValue(collector, data)
                } else {
                    emitData(collector, CodeConfirmErrorModel())
                }
            }

            is Result2.Failed -> {
                // A failure reports its business error, or a default model when that is null.
                emitData(collector, response.businessError ?: CodeConfirmErrorModel())
            }
        }
    }
}
