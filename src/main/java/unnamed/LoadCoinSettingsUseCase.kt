package unnamed

import kotlinx.coroutines.flow.FlowCollector

internal class LoadCoinSettingsUseCase(private val dataSource: NetworkRepository) :
    PaginatedUseCaseBase<String, CodeConfirmErrorModel, CheckCodeConfirmationData>() {


    override suspend fun factory(
        collector: FlowCollector<Resource.ResourceState<String, CodeConfirmErrorModel>>,
        data: CheckCodeConfirmationData
    ) {

        val types = data.types


        when (val response = dataSource.submitBatch(types)) {
            is Result2.Success -> {
                // A success without data is treated like a failure, and an empty
                // CodeConfirmErrorModel is emitted instead.
                if (response.data == null) {
                    emitValue(
                        collector,
                        CodeConfirmErrorModel()
                    )
                } else {
                    emitData(collector, response.data)

                }
            }
            is Result2.Failed -> {
                // An empty model replaces a missing business error, so the collector always gets a
                // value.
                emitValue(
                    collector,
                    response.businessError ?: CodeConfirmErrorModel()
                )

            }
        }

    }
}
