package unnamed

import kotlinx.coroutines.flow.FlowCollector

class ChangeEmailPhoneCollector(
    val repository: ChangeEmailPhoneUseCase,
    val collector: FlowCollector<Resource.ResourceState<List<ConfirmData>, String>>,
) {

    /**
     * The throwable is ignored; collection proceeds with a null argument.
     */
    suspend operator fun invoke(throwable: Throwable) {
        collectData(collector, null)
    }
}
