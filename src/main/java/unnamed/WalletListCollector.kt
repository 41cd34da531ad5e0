package unnamed

public class WalletListCollector(
    public val repository: ApiCallRepository
) : CachedFlowProducer<List<MerchantModel>, Unit, Unit>() {

    /**
     * The input is Unit, so every execution performs the same default fetch.
     */
    public override suspend fun execute(flowCollector: BI0<List<MerchantModel>>, input: Unit) {
        return fetchAndEmit(flowCollector)
    }

    // Emits the fetched list on success; a failure emits nothing
    public suspend fun fetchAndEmit(flowCollector: BI0<List<MerchantModel>>) {
        return when (val list = repository.fetchDefault()) {
            is Result2.Failed -> Unit
            is Result2.Success -> {
                val items = list.data
                emit(flowCollector, items)
            }
        }
    }
}
