/*
 * Sends the request's types list to the data source's recovery-code check and emits the returned
 * payload string as a value. A success without a payload, or a failed response, emits a
 * CodeConfirmErrorModel instead.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

internal class LoadCoinSettingsUseCase(private val dataSource: NetworkRepository) :
    PaginatedUseCaseBase<String, CodeConfirmErrorModel, CheckCodeConfirmationData>() {


    override suspend fun factory(
        collector: FlowCollector<Resource.ResourceState<String, CodeConfirmErrorModel>>,
        data: CheckCodeConfirmationData
    ) {

        val types = data.types


        @Suppress("UNCHECKED_CAST")
        when (val response = dataSource.checkPasswordRecoveryCode(types as ArrayList<BatchItem>)) {
            is Result2.Success -> {
                // A success without a payload is treated like a failure, and an empty
                // CodeConfirmErrorModel is emitted instead.
                val payload = response.data.result?.payload
                if (payload == null) {
                    emitData(
                        collector,
                        CodeConfirmErrorModel()
                    )
                } else {
                    // Only a non-null payload reaches this branch, so the value emitted is never
                    // null.
                    emitValue(collector, payload)

                }
            }
            is Result2.Failed -> {
                // The message is null whenever businessError is null, giving the same empty error
                // model as a payload-less success.
                emitData(
                    collector,
                    CodeConfirmErrorModel(message = response.businessError?.message)
                )

            }
        }

    }
}
