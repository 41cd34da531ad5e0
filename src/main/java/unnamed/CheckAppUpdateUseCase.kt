/*
 * Asks the update repository about an app update for the given status and passes the outcome on
 * through the UseCase emit helpers.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class CheckAppUpdateUseCase(
    private val updateRepository: UpdateRepository
) : UseCase<AppUpdateCheckModel, String?, String>() {

    override suspend fun factory(collector: FlowCollector<Resource.ResourceState<AppUpdateCheckModel, String?>>, status: String) {
        // A success with null data still emits a model whose three fields are null, while a
        // failure emits null data.
        when (val result = updateRepository.checkAppUpdate(status)) {
            is Result2.Success -> emitValue(collector, result.data ?: AppUpdateCheckModel(null, null, null))
            is Result2.Failed -> emitData(collector, null)
        }
    }
}
