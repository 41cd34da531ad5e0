package unnamed

import kotlinx.coroutines.flow.FlowCollector

class ItemLoader(
    private val repository: TransferRepository
) : SuspendFunction<String, CodeConfirmErrorModel, ConfirmPayoutTokenUseCaseData> {

    override suspend fun invoke(
        flow: FlowCollector<VirtualFileExportResult<String>>,
        params: ConfirmPayoutTokenUseCaseData
    ) {
        when (val result = repository.submit(params.types)) {
            is Result2.Success -> {
                val data = result.data
                // A success with null data is still reported as an error, using a default
                // CodeConfirmErrorModel.
                if (data != null) {
                    flow.emitValue(data)
                } else {
                    flow.emitData(CodeConfirmErrorModel())
                }
            }

            is Result2.Failed -> {
                // The business error must be a CodeConfirmErrorModel or null; null falls back to a
                // default model.
                val error = result.businessError as CodeConfirmErrorModel?
                    ?: CodeConfirmErrorModel()
                flow.emitData(error)
            }
        }
    }
}
