package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * Sets the account's app language (v1/user/change-default-language) to the given code; a failure
 * carries the server's message when it gave one.
 */
class DefaultLanguageUseCase(
    private val repository: RemoteSource,
) : SuspendFunction<Unit, String, String>() {

    override suspend fun factory(
        collector: FlowCollector<Resource.ResourceState<Unit, String>>,
        params: String,
    ) {
        when (val result = repository.cancelItem(params) as Result2<*, *>) {
            is Result2.Failed<*> -> emitData(collector, (result.businessError as? ErrorBody)?.message)
            is Result2.Success<*> -> emitValue(collector, Unit)
        }
    }
}
