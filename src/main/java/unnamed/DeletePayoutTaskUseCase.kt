/*
 * Runs the delete request through the repository and turns its result into flow states: Unit on
 * success, the business error on failure.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

/** Deletes one auto-withdrawal address (payout task). */
class DeletePayoutTaskUseCase(
    private val repository: CategoryRepository
) : UseCase<Unit, String?, DeletePayoutTaskUseCaseData>() {

    override suspend fun factory(
        flowCollector: FlowCollector<Resource.ResourceState<Unit, String?>>,
        param: DeletePayoutTaskUseCaseData
    ) {
        // The task is chosen by param.uuid alone, and a failure passes the business error on as it
        // is, without reading a message out of it.
        when (val result = repository.deleteTask(param.uuid)) {
            is Result2.Success -> emitValue(flowCollector, Unit)
            is Result2.Failed -> emitData(flowCollector, result.businessError)
        }
    }
}
