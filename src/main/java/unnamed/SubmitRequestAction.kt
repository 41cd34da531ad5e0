/*
 * Sends id, code and items to the gateway and emits Unit on success or an error model.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

import kotlin.Unit

class SubmitRequestAction(
    val gateway: WalletDataSource3,
) : PaginatedUseCaseBase<Unit, CodeConfirmErrorModel, SubmitRequestParams>() {

    override suspend fun factory(collector: FlowCollector<Resource.ResourceState<Unit, CodeConfirmErrorModel>>, params: SubmitRequestParams) {
        // A CodeErrors business error is mapped by toRequest; other failures, and a success with
        // null data, emit a default CodeConfirmErrorModel.
        when (val outcome = gateway.submit(params.id, params.code, params.items) as Result2<*, *>) {
            is Result2.Failed -> emitData(collector, (outcome.businessError as? CodeErrors)?.let { toRequest(it) } ?: CodeConfirmErrorModel())
            is Result2.Success -> if (outcome.data != null) emitValue(collector, Unit) else emitData(collector, CodeConfirmErrorModel())
        }
    }
}
