package unnamed

import kotlinx.coroutines.flow.FlowCollector

class MapperFlowCollector(
    val mapper: ServiceClient
) : PaginatedUseCaseBase<String, CodeConfirmErrorModel, CheckCodeDeleteWhitelistManagementUseCaseData>() {

    override suspend fun FlowCollector<Result2<String, CodeConfirmErrorModel>>.collect(
        params: CheckCodeDeleteWhitelistManagementUseCaseData
    ) {
        val response = mapper.queryList(params.type, params.types)

        when (response) {
            is Result2.Success -> {
                // A null items list emits an empty CodeConfirmErrorModel rather than a value.
                val list = response.data?.items
                if (list != null) {
                    // An empty list emits an empty string, not an error.
                    val data = list.firstOrNull() ?: ""
                    emitValue(this, data)
                } else {
                    emitData(this, CodeConfirmErrorModel())
                }
            }

            is Result2.Failed -> {
                // A failure without a business error falls back to a default
                // CodeConfirmErrorModel.
                emitData(this, response.businessError ?: CodeConfirmErrorModel())
            }
        }
    }
}
