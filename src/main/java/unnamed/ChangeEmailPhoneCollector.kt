package unnamed

import kotlinx.coroutines.flow.FlowCollector

class ChangeEmailPhoneCollector(
    val repository: ChangeEmailPhoneUseCase,
    val collector: FlowCollector<Resource.ResourceState<List<ConfirmData>, String>>,
) {

    /**
     * The throwable is not passed on; the collector receives a Failure with no message.
     */
    suspend operator fun invoke(throwable: Throwable) {
        FlowUseCase.emitData(collector, null)
    }
}
