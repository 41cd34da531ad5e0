/*
 * Runs fetchById for the string parameter and reduces its outcome to success or failure.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

public class SetCurrencyUseCase(
    private val repository: RemoteSource,
) : SuspendFunction<Unit, String, String>() {

    override suspend fun factory(
        collector: FlowCollector<Resource.ResourceState<Unit, String>>,
        param: String,
    ) {
        // Success emits Unit, while Failed emits null through emitData; the cast throws for any
        // result that is not a Result2.
        return when (repository.fetchById(param) as Result2<*, *>) {
            is Result2.Failed<*> -> emitData(collector, null)
            is Result2.Success<*> -> emitValue(collector, Unit)
        }
    }
}
