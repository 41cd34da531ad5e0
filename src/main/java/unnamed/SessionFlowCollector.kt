/*
 * Turns one repository check of the request codes into a single emission: success with data emits
 * the data through emitValue, and anything else emits an error model through emitData.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

internal class SessionFlowCollector(private val source: CheckCodeRepository) :
    FlowUseCase<TransferCheckCodeModel, CodeConfirmErrorModel, CheckCodeRequest>() {
    override suspend fun factory(collector: FlowCollector<Resource.ResourceState<TransferCheckCodeModel, CodeConfirmErrorModel>>, request: CheckCodeRequest) {
        when (val response = source.check(request.codes)) {
            is Result2.Failed -> {
                val businessError = response.businessError
                emitData(collector, businessError ?: CodeConfirmErrorModel())
            }
            is Result2.Success -> {
                val data = response.data
                if (data != null) {
                    emitValue(collector, data)
                } else {
                    // A success without data is reported as an empty CodeConfirmErrorModel, the
                    // same as a failure without businessError.
                    emitData(collector, CodeConfirmErrorModel())
                }
            }
        }
    }
}
