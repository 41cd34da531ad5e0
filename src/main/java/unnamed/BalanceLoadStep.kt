package unnamed

class BalanceLoadStep(val repository: BalanceRepository) :
    FlowUseCase<List<DetailValue>, String, CurrenciesQuery>() {
    override suspend fun execute(
        collector: DataCollector<List<DetailValue>?>,
        query: CurrenciesQuery,
    ) {
        // A failed fetch emits null instead of throwing, so collectors must handle a null list.
        when (val result =
            repository.fetchBalances(
                type = query.type,
                search = query.search
            )) {
            is Result2.Failed -> emitData(collector, null)
            is Result2.Success -> collectData(collector, result.data)
        }
    }
}
