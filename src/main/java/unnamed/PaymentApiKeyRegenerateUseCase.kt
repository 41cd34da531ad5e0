/*
 * Calls repository.loadProfile with the given string. It emits either the failure's business error
 * or the returned items mapped with toAuthorization.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import unnamed.Resource.ResourceState

class PaymentApiKeyRegenerateUseCase(private val repository: ApiRepository) :
    SuspendFunction<List<ConfirmResult>, String, String>() {

    override suspend fun factory(
        collector: FlowCollector<ResourceState<List<ConfirmResult>, String>>,
        parameters: String
    ) {

        // A null items list emits an empty list. A business error that is not a String emits null.
        return when (val result = repository.loadProfile(parameters)) {
            is Result2.Failed -> emitData(collector, result.businessError as? String)

            is Result2.Success ->
                emitValue(collector, result.data.items.orEmpty().map { it.toAuthorization() })
        }
    }
}
