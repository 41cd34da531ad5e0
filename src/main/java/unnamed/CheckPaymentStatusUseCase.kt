package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The on-ramp payment's monitoring: the status of the order that the widget (its id) stands for at
 * the ramp; a failure emits its error. The widget screen's timer asks it as fetchWidgetInfo.
 */
class CheckPaymentStatusUseCase(
    private val repository: PayoutRepository,
) : SuspendFunction<CheckPaymentStatusResponse, Any, CheckPaymentStatusData>() {

    fun fetchWidgetInfo(id: String, rampName: String): Flow<Resource.ResourceState<CheckPaymentStatusResponse, Any>> =
        resultFlow(CheckPaymentStatusData(orderId = id, ramp = rampName))

    override suspend fun factory(collector: FlowCollector<Resource.ResourceState<CheckPaymentStatusResponse, Any>>, params: CheckPaymentStatusData) {
        when (val result = repository.checkPaymentStatus(params.orderId, params.ramp)) {
            is Result2.Success -> collectData(collector, result.data)
            is Result2.Failed -> emitData(collector, result.businessError)
        }
    }
}
