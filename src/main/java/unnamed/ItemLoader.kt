/*
 * Submits the params' types through the repository and emits the result into the flow. A success
 * with non-null data goes to emitValue. A null payload, or any failure, goes to emitData as a
 * CodeConfirmErrorModel, and a default model is used when the business error is null.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class ItemLoader(
    private val repository: TransferRepository
) : SuspendFunction<String, CodeConfirmErrorModel, ConfirmPayoutTokenUseCaseData>() {

    override suspend fun factory(
        flow: FlowCollector<Resource.ResourceState<String, CodeConfirmErrorModel>>,
        params: ConfirmPayoutTokenUseCaseData
    ) {
        when (val result = repository.submit(params.types)) {
            is Result2.Success -> {
                val data = result.data
                if (data != null) {
                    emitValue(flow, data)
                } else {
                    emitData(flow, CodeConfirmErrorModel())
                }
            }

            is Result2.Failed -> {
                val error = result.businessError as CodeConfirmErrorModel?
                    ?: CodeConfirmErrorModel()
                emitData(flow, error)
            }
        }
    }
}
