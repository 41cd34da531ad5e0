/*
 * Loads the account's payout tasks through the repository and turns the one result into one
 * emission: the task list on success, or the failure's business error text on failure.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

/** The account's auto-withdrawal addresses (payout tasks) as the server lists them. */
class LoadSettingsUseCase(
    private val repository: CategoryRepository
) : UseCase<List<PayoutTaskModel>, String?, Unit>() {

    /**
     * The UseCase base calls this with the collector for this run, and the parameter is always
     * Unit.
     */
    override suspend fun factory(
        flowCollector: FlowCollector<Resource.ResourceState<List<PayoutTaskModel>, String?>>,
        param: Unit
    ) {
        // The failure's businessError is a String? and goes to emitData even when it is null.
        when (val result = repository.loadTasks()) {
            is Result2.Success -> emitValue(flowCollector, result.data)
            is Result2.Failed -> emitData(flowCollector, result.businessError)
        }
    }
}
