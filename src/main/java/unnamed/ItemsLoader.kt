/*
 * Fetches confirm results from the repository and reports the outcome through the given flow
 * collector.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class ItemsLoader(private val repository: TransferRepository) : SuspendFunction<List<ConfirmResult>, String, Unit>() {

    override suspend fun factory(emitter: FlowCollector<Resource.ResourceState<List<ConfirmResult>, String>>, params: Unit) {
        load(emitter)
    }

    suspend fun load(emitter: FlowCollector<Resource.ResourceState<List<ConfirmResult>, String>>) {
        // Non-null success data goes to emitValue, a success without data calls emitData with
        // null, and a failure passes its business error to emitData.
        when (val response = repository.getConfirmResults()) {
            is Result2.Success -> {
                response.data?.let {
                    emitValue(emitter, it)
                }
                    ?: emitData(emitter, null)
            }

            is Result2.Failed -> emitData(emitter, response.businessError)
        }
    }
}
