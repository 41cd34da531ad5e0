package unnamed

import kotlinx.coroutines.flow.FlowCollector

class StatusUseCase(
    private val repository: TransferRepository
) : FlowUseCase<SettingsModel, String, Unit>() {

    override suspend fun factory(
        collector: FlowCollector<Resource.ResourceState<SettingsModel, String>>,
        params: Unit,
    ) {
        // Success emits the settings as returned; any failure emits an error with a null value and
        // drops its detail.
        when (val status = repository.getSettings()) {
            is Result2.Failed -> emitData(collector, null)
            is Result2.Success -> emitValue(collector, status.data)
        }
    }
}
