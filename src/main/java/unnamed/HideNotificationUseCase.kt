/*
 * Sends the notification id through apiRequestExecutor.requestByDate and reports the outcome to
 * the collector: a failed result is passed to emitData with null, and a successful one to
 * emitValue with Unit.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

import unnamed.Resource.ResourceState

class HideNotificationUseCase(private val apiRequestExecutor: ApiRequestExecutor) :
    PaginatedUseCaseBase<Unit, String, String>() {
    override suspend fun factory(collector: FlowCollector<Resource.ResourceState<Unit, String>>, notificationId: String) {
        when (apiRequestExecutor.requestByDate(notificationId)) {
            is Result2.Failed<*> -> emitData(collector, null)
            is Result2.Success<*> -> emitValue(collector, Unit)
        }
    }
}
