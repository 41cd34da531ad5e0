/*
 * Runs a list query through the repository and turns its Result2 into flow states: the returned
 * data on success, otherwise a CodeConfirmErrorModel.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class ItemListLoader(
    val repository: ServiceClient
) : SuspendFunction<ListItemRequest, CodeConfirmErrorModel, ListQuery>() {

    override suspend fun factory(
        scope: FlowCollector<Resource.ResourceState<ListItemRequest, CodeConfirmErrorModel>>,
        params: ListQuery
    ) {
        // The query's items go to queryAll unchanged.
        val result = repository.queryAll(params.items)

        when (result) {
            is Result2.Success -> {
                val data = result.data
                if (data != null) {
                    emitValue(scope, data)
                } else {
                    // 数据为空：当作错误处理
                    emitData(scope, CodeConfirmErrorModel())
                }
            }

            is Result2.Failed -> {
                // A failure with no business error still emits an error state, using a default
                // CodeConfirmErrorModel.
                emitData(scope, result.businessError ?: CodeConfirmErrorModel())
            }

        }
    }
}
