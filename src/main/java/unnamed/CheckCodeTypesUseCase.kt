package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * Checks the codes of an account deletion (v1/user/delete/check-code); success means the account
 * is deleted. A failure carries the server's message.
 */
class CheckCodeTypesUseCase(
    private val repository: RemoteSource,
) : SuspendFunction<Unit, String, CheckCodeTypes>() {

    override suspend fun factory(
        collector: FlowCollector<Resource.ResourceState<Unit, String>>,
        params: CheckCodeTypes,
    ) {
        when (val result = repository.saveAll(ArrayList(params.list)) as Result2<*, *>) {
            is Result2.Failed<*> -> emitData(collector, (result.businessError as? CodeErrors)?.message)
            is Result2.Success<*> -> emitValue(collector, Unit)
        }
    }
}
