/*
 * Hands each emitted trade wallet model to the source's map call, together with the downstream
 * resource-state collector.
 */
package unnamed

internal class MappingCollector<T>(
    private val source: MappingSource,
    private val collector: FlowCollector<Resource.ResourceState<TradeWalletModel?, String>>
) : FlowCollector<TradeWalletModel> {

    override suspend fun emit(value: TradeWalletModel) {
        source.map(collector, value)
    }
}
