package unnamed

import kotlinx.coroutines.flow.FlowCollector

import kotlin.Unit

class SubmitRequestAction(
    val gateway: WalletDataSource3,
) : PaginatedUseCaseBase<Unit, CodeConfirmErrorModel, SubmitRequestParams>() {

    /**
     * A Success with null data is emitted as an empty CodeConfirmErrorModel, not as Unit.
     */
    override suspend fun factory(collector: FlowCollector<Resource.ResourceState<Unit, CodeConfirmErrorModel>>, params: SubmitRequestParams) {
        when (val outcome = gateway.submit(params.id, params.code, params.items)) {
            is Result2.Failed -> emitData(collector, CodeConfirmErrorModel(errorMessage = outcome.businessError?.errorMessage, queueCode = outcome.businessError?.queueCode))
            is Result2.Success -> if (outcome.data != null) emitValue(collector, Unit) else emitData(collector, CodeConfirmErrorModel())
        }
    }
}
