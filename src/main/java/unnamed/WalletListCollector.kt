/*
 * Supplies the merchant list to CachedFlowProducer. Each factory call fetches from the repository
 * once and emits the mapped list; a failed fetch ends without emitting.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

public class WalletListCollector(
    public val repository: ApiCallRepository
) : CachedFlowProducer<List<MerchantModel>, Unit, Unit>() {

    public override suspend fun factory(flowCollector: FlowCollector<Resource.ResourceState<List<MerchantModel>, Unit>>, input: Unit) {
        return fetchAndEmit(flowCollector)
    }

    // Emits the fetched list on success; a failure emits nothing
    public suspend fun fetchAndEmit(flowCollector: FlowCollector<Resource.ResourceState<List<MerchantModel>, Unit>>) {
        return when (val list = repository.fetchDefault()) {
            is Result2.Failed -> Unit
            is Result2.Success -> {
                // Items whose toModel gives null are dropped, so the emitted list can be shorter
                // than the response.
                val items = list.data.mapNotNull { it.toModel() }
                emitValue(flowCollector, items)
            }
        }
    }
}
